// Stand-ins for media3's DecoderCounters and DecoderReuseEvaluation (not rebuilt): types only.
package decoder

class DecoderStats
class ReuseEvaluation
