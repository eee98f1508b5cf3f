// Stand-ins for ExoPlayer's Extractor and ExtractorsFactory (renamed, not rebuilt): types only.
package extraction

interface StreamExtractor
interface StreamExtractorFactory
