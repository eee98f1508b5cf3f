/*
 * Defers one of the calls selected by tag 0 to 8, or a fallback for any other tag, on three
 * captured values that run() casts per tag and forwards to a single target. Every captured value
 * is kept untyped until run(), so a tag paired with the wrong values fails only when the task
 * executes. Most targets are static helpers that take all three values in the order they were
 * captured. No state is shared or changed by the runnable itself.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.media3.exoplayer.audio.AudioRendererEventListener

import com.applovin.impl.mediation.g_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinPostbackListener
import com.applovin.sdk.AppLovinUserService
import com.inmobi.media.g6_2
import com.ironsource.jn
import com.ironsource.kn
import com.ironsource.pn
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.core.properties.SdkProperties

import decoder.ReuseEvaluation
import interceptor.InterceptingDatabase
import interceptor.InterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Runs one of several small deferred tasks, chosen by [type], on the three captured values.
 */
class TaggedDispatchRunnableE(
    val type: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Runnable {

    override fun run() {
        when (type) {
            // Passes the format and the decoder reuse evaluation together, so the callee gets both
            // in one call.
            0 -> AudioRendererEventListener.EventDispatcher.j(first as AudioRendererEventListener.EventDispatcher?, second as androidx.media3.common.Format?, third as ReuseEvaluation?)
            1 -> {
                first as InterceptingDatabase
                val query = second as SupportSQLiteQuery
                third as InterceptorProgram
                query.sql
                throw NullPointerException()
            }
            // All three casts are nullable, so null values reach the helper unchanged.
            2 -> g_2.r(first as g_2?, second as MaxAdapterResponseParameters?, third as Activity?)
            3 -> com.applovin.impl.sdk.j_2.a(
                first as com.applovin.impl.sdk.j_2?,
                second as AppLovinUserService.OnConsentDialogDismissListener?,
                third as Activity?
            )
            4 -> com.applovin.impl.sdk.network.b_2.e(
                first as com.applovin.impl.sdk.network.b_2?,
                second as com.applovin.impl.sdk.network.d_2?,
                third as AppLovinPostbackListener?
            )
            // The helper sits on ImageViewUtils, yet its first argument is cast to the sdk k_2
            // type, followed by the bitmap and the target view.
            5 -> ImageViewUtils.d(first as com.applovin.impl.sdk.k_2?, second as Bitmap?, third as ImageView?)
            6 -> g6_2.c(first as g6_2?, second as String?, third as String?)
            // The context comes first here, followed by the kn and jn values.
            7 -> pn.e(first as Context?, second as kn?, third as jn?)
            // Forwards an initialization listener, an initialization error and a string to the
            // static helper; any tag above 8 takes the fallback after this.
            8 -> SdkProperties.a(
                first as IUnityAdsInitializationListener?,
                second as UnityAds.UnityAdsInitializationError?,
                third as String?
            )
            else -> com.vungle.ads.internal.network.e_2.a(
                first as com.vungle.ads.internal.network.e_2?,
                second as String?,
                third as String?
            )
        }
    }
}
