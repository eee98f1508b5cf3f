/*
 * Checks how the two extension loaders behave when their extension cannot be used: the FLAC loader
 * returns null, while the MIDI loader lets ClassNotFoundException escape to the caller.
 */
package app.bundle

import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ExtensionLoadersTest {
    @Test
    fun flacGivesNullWhenItsNativeLibraryIsUnavailable() {
        // The test sources hold a FlacLibrary whose isAvailable() is false.
        assertNull(FlacExtractorLoader(0).loadConstructor())
    }

    @Test
    fun midiThrowsClassNotFoundWhenTheExtensionIsAbsent() {
        assertThrows(ClassNotFoundException::class.java) { MidiExtractorLoader(0).loadConstructor() }
    }
}
