/*
 * Callable command that forwards a buffer-end video event to the bridge's current impression.
 */
package ads.bridge

import logging.logException

class BufferEndCommand(val owner: NativeBridge) : () -> Unit {
    override fun invoke() {
        try {
            val impression = owner.impressionInterface
            if (impression != null) {
                (impression as VideoImpression).onVideoEvent(VideoEvent.BUFFER_END)
            } else {
                AdLogger.logError("NativeBridgeCommand", "Impression interface is missing in runBufferEnd")
            }
        } catch (e: Exception) {
            // A failed cast, when the impression is not a VideoImpression, is logged here and not
            // rethrown.
            logException("Invalid buffer end command: ", e, "NativeBridgeCommand")
        }
    }
}
