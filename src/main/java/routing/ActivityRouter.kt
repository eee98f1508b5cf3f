/*
 * Handles both directions of the screen–service messages in one helper. Each message is a
 * broadcast inside the app, and its action tells screens from the service. The integer code goes
 * in key and any text in content.
 */
package routing

import android.content.Context
import android.content.Intent

/**
 * Messages between the screens and V2RayVpnService, as broadcasts within the app with the extras
 * "key" (the code) and "content".
 */
object ActivityRouter {
    const val ACTION_ACTIVITY = "com.pinarvpn.pinar2024.action.activity"
    const val ACTION_SERVICE = "com.pinarvpn.pinar2024.action.service"

    /** To the running service: 1 asks for the state (11 running, 12 not), 4 stops it, 6 measures the delay (61). */
    fun sendCommand(context: Context, code: Int) = send(context, ACTION_SERVICE, code, "")

    /** To the screens: 11/12 state, 31 started, 32 start failed, 41 stopped, 61 delay in ms (-1 failed). */
    fun sendMessage(context: Context, key: Int, content: String) = send(context, ACTION_ACTIVITY, key, content)

    private fun send(context: Context, action: String, key: Int, content: String) {
        // setPackage limits delivery to receivers in this app; commands always carry empty
        // content.
        context.sendBroadcast(Intent(action).setPackage(context.packageName).putExtra("key", key).putExtra("content", content))
    }
}
