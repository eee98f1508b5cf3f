// Stand-ins for ExoPlayer extractor parts (renamed, not rebuilt): Extractor, ExtensionLoader's ConstructorSupplier and flags, SeekTimestampConverter, FlacStreamMetadata.
package extractor

import java.lang.reflect.Constructor

interface MediaExtractor

class ExtractorsRegistry {
    class PluginLoader {
        interface ConstructorSource { @Throws(Exception::class) fun loadConstructor(): Constructor<*>? }
    }
    companion object { @JvmField var loadFlags = 0 }
}

class Seeker { interface TimeConverter { fun computeOffset(time: Long): Long } }

class StreamInfo(val sampleRate: Int, val totalSamples: Long)
