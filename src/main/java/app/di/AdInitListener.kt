/*
 * Logs the status of every ad adapter once ad initialization finishes. It then schedules a
 * dispatch of a "perform_action" intent whose "action" extra is "admob-init".
 */
package app.di

import android.content.Intent
import android.os.Handler
import android.util.Log

import com.oblavel.bitbak2024.app.App
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

import app.dispatch2.TaggedDispatchRunnableA

class AdInitListener(val app: App) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        for ((key, value) in initializationStatus.adapterStatusMap) {
            val status =
                String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    key, value.description, value.latency
                )
            Log.d("CCPK", status)
        }
        val actionIntent = Intent("perform_action")
        actionIntent.putExtra("action", "admob-init")
        // Handler() with no argument binds to the calling thread's Looper, so the runnable runs on
        // that thread 1000 ms later.
        val handler = Handler()
        handler.postDelayed(TaggedDispatchRunnableA(6, app, actionIntent), 1000)
    }
}
