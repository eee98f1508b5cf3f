/*
 * Routes clicks by an integer tag to the kind of target it was built with. Tags 0 and 1 finish an
 * FAQActivity or a PerAppProxyActivity, while tags 2, 3 and any other value hand the clicked view
 * to routines on u7_2, m7_2 and v_2.
 */
package com.oblavel.bitbak2024.app.ui.faq

import android.view.View
import com.oblavel.bitbak2024.app.ui.perapp.PerAppProxyActivity
import com.inmobi.media.u7_2
import com.my.target.m7_2
import com.my.target.s7_2
import com.my.target.v_2

// Shared click listener; tag tells which kind of target it serves
class FaqClickListener(val target: Any, val tag: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        // The target's runtime type must match the tag; a mismatch throws ClassCastException from
        // the cast inside that branch.
        when (tag) {
            FAQActivity.TAG_CLOSE -> {
                val faq = target as FAQActivity
                faq.finish()
            }
            1 -> {
                val perApp = target as PerAppProxyActivity
                perApp.finish()
            }
            2 -> {
                val innerBanner = target as u7_2
                // Both the target and the clicked view, which may be null, are passed to the
                // static call.
                u7_2.a(innerBanner, view)
            }
            3 -> {
                val innerBanner = target as s7_2
                m7_2.a(innerBanner, view)
            }
            else -> {
                val interBanner = target as v_2
                interBanner.a(view)
            }

        }
    }
}
