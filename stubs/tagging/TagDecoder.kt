// Stand-in for ExoPlayer's Id3Decoder.FramePredicate (renamed, not rebuilt).
package tagging

class TagDecoder { interface FrameFilter { fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean } }
