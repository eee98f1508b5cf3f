// Stand-ins for myTracker SDK internals (com.my.tracker.obfuscated, not rebuilt), as called under short names.
package com.my.tracker.obfuscated

import android.app.Activity
import android.content.Intent
import com.android.billingclient.api.BillingResult
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.appset.AppSetIdInfo

class a_2 {
    companion object {
        fun a(target: a_2?, activity: Activity?) {}
        @JvmStatic fun c(target: a_2?) {}
    }
}
class b_2 { companion object { fun a(target: b_2?, intent: Intent?) {} } }
class e_2 { companion object { @JvmStatic fun a(target: e_2?, data: r0_2?, info: AppSetIdInfo?) {} } }
class p_2 {
    class c_2
    companion object {
        fun f(target: p_2?, value: c_2?) {}
        fun v(target: p_2?, values: List<*>?) {}
    }
}
class r0_2
class t_2 { companion object { @JvmStatic fun e(result: BillingResult?, purchases: List<*>?) {} } }
class w { companion object { fun a(target: w?, details: ReferrerDetails?) {} } }
class w0_2 { companion object { @JvmStatic fun a(target: w0_2?) {} } }
