/*
 * Answers false to every availability check, whatever the caller.
 */
package com.google.android.exoplayer2.ext.flac

/** A FLAC extension whose native library is not available (test data for FlacExtractorLoader). */
object FlacLibrary {
    @JvmStatic fun isAvailable() = false
}
