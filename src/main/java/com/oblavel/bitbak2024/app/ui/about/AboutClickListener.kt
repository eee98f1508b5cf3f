package com.oblavel.bitbak2024.app.ui.about

import android.view.View
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity
import com.elvovia.ad.internal.layouter.a_2
import com.elvovia.ad.q_2
import com.oblavel.bitbak2024.app.ui.privacy.PrivacyActivity
import logging.AppLogger

// Shared click listener; tag tells which kind of target it serves
class AboutClickListener(val target: Any, val tag: Int) : View.OnClickListener {
    /**
     * target must match tag: 0 expects an AboutActivity, 1 a ServerActivity, 2 a PrivacyActivity,
     * and any other value an a_2. A mismatch throws ClassCastException.
     */
    override fun onClick(view: View?) {

        when (tag) {
            AboutActivity.TAG_CLOSE -> {
                val about = target as AboutActivity
                about.finish()
            }
            1 -> {
                val server = target as ServerActivity
                server.finish()
            }
            2 -> {
                val privacy = target as PrivacyActivity
                privacy.finish()
            }
            else -> {
                val innerLayouter = target as a_2

                try {

                    (innerLayouter.o as q_2).k.s()
                } catch (th: Throwable) {
                    // Failures in the else call are logged instead of the click dispatch.
                    AppLogger.logError("AboutClickListener", "onClick", "", th)
                }


            }

        }
    }
}
