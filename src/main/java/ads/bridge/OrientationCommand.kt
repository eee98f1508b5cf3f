/*
 * Passes a set-orientation request from JSON params to the bridge's impression interface when
 * invoked. If params or keys are missing, it allows orientation changes and uses forceOrientation
 * "none". A missing interface or a thrown exception is only logged.
 */
package ads.bridge

import org.json.JSONObject
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OrientationCommand(val bridge: NativeBridge, val params: JSONObject?) :
    Lambda<Any>(0), Function0<Any> {

    override fun invoke() {
        try {
            // Set allowOrientationChange to true by default
            val allowOrientationChange: Boolean = params?.optBoolean("allowOrientationChange", true) ?: true
            val forceOrientation: String = params?.optString("forceOrientation", "none") ?: "none"

            // Stays null unless the run block executes, which records whether impressionInterface
            // was present.
            var callStatus: Unit? = null
            bridge.impressionInterface?.run {
                setOrientation(allowOrientationChange, forceOrientation)
                callStatus = Unit
            }
            if (callStatus == null) {
                AdLogger.logDebug("NativeBridgeCommand", "Impression interface is missing in setOrientation")
            }
        } catch (e: Exception) {
            AdLogger.logError("NativeBridgeCommand", "Invalid set orientation command")
        }
    }
}
