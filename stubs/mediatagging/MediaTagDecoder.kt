// Stand-in for media3's Id3Decoder.FramePredicate (renamed, not rebuilt).
package mediatagging

class MediaTagDecoder { interface MediaFrameFilter { fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean } }
