/*
 * Re-runs impression display for a tracker that is displayed but not yet impressed.
 */
package ads.bridge

internal class TemplateShowCommand(private val bridge: NativeBridge) : () -> Unit {
    override fun invoke() {
        bridge.impressionInterface?.let {
            // Assumes the interface is an `ImpressionView`; any other type throws a cast
            // exception.
            val tracker = (it as ImpressionView).impressionTracker
            if (tracker != null
                && tracker.status == ImpressionState.DISPLAYED
                && !tracker.isImpressed
            ) {
                // Reset before show, so display restarts from a fresh state.
                tracker.reset()
                tracker.show()
            }
        } ?: AdLogger.logDebug("NativeBridgeCommand", "Impression interface is missing in template show")
    }
}
