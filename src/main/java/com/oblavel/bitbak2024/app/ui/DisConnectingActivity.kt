/*
 * Drives the screen shown while the VPN connection is shut down: it shows a native ad, offers an
 * exit dialog and plays a full-screen ad before closing. onCreate inflates the binding, posts
 * DispatchRunnable(this, 3) one second later, starts the native ad load and, if
 * AppPrefs.disconnectDelay is positive, posts loadAds after that many seconds. loadAds requests a
 * rewarded interstitial, else an interstitial after pushing consent settings to the mediation
 * SDKs, else checks at once whether the VPN transport is still up. finishWithAd, reached from the
 * action button, shows whichever loaded ad matches the enabled flags or finishes. The binding and
 * the shared main-looper handler live from onCreate to onDestroy, and onDestroy clears the handler
 * before nulling the binding.
 */
package com.oblavel.bitbak2024.app.ui

import analytics.AnalyticsLogger
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.preference.PreferenceManager
import binding.ActivityDisConnectingBinding
import app.ui.binding.NativeAdBinding
import app.ui.binding.TwoButtonPanelBinding
import com.applovin.mediation.AppLovinExtras
import com.applovin.mediation.ApplovinAdapter
import com.applovin.sdk.AppLovinPrivacySettings
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.privacy.model.CCPA
import com.chartboost.sdk.privacy.model.GDPR
import com.oblavel.bitbak2024.app.App
import com.oblavel.bitbak2024.app.R
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.ads.mediation.fyber.FyberMediationAdapter
import com.google.ads.mediation.inmobi.InMobiAdapter
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.ads.mediation.line.LineExtras
import com.google.ads.mediation.line.LineMediationAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.IronSource
import com.my.target.common.MyTargetPrivacy
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import com.vungle.mediation.VungleInterstitialAdapter
import dagger.hilt.android.AndroidEntryPoint
import logging.AppLogger
import org.json.JSONException
import org.json.JSONObject
import app.prefs.AppPrefs
import app.bundle.MiscUtils
import app.dispatch.DispatchRunnable

/**
 * Hilt entry point; the generated Hilt_DisConnectingActivity base handles injection before this
 * class's onCreate body runs.
 */
@AndroidEntryPoint
class DisConnectingActivity : Hilt_DisConnectingActivity(), OnUserEarnedRewardListener
{
    // Null until onCreate inflates it and again after onDestroy; every binding!! in this class
    // assumes it runs between those two points.
    private var binding: ActivityDisConnectingBinding? = null
    // Holds the native ad on screen so it can be destroyed when a newer one arrives or when the
    // activity is destroyed.
    private var nativeAd: NativeAd? = null
    private val logTag = DisConnectingActivity::class.java.simpleName
    private var adsLogTag = "GoogleAdsLog"
    // Runs the delayed network check and ad load; cleared in onDestroy.
    private val handler = Handler(Looper.getMainLooper())

    // interstialAds
    var interstitialAd: InterstitialAd? = null
    // Both full-screen ads stay null until a load result is stored; finishWithAd shows one only
    // when it is non-null, and onDestroy clears both.
    var rewardedInterstitialAd: RewardedInterstitialAd? = null

    // ~interstialAds

    companion object
    {
        const val initialValue = 0
    }



    // Needed because this activity is passed as the reward listener when the rewarded interstitial
    // is shown; the reward is ignored, so earning it changes nothing here.
    override fun onUserEarnedReward(rewardItem: RewardItem)
    {
    }

    // Opens a two-button confirmation over this activity: the primary button only dismisses, the
    // secondary goes to DisconnectDialogClickListener with mode 0. The outer catch covers creating
    // the Dialog, the inner one the text, listeners, layout and show.
    private fun showExitDialog()
    {

        try
        {
            val dialog = Dialog(this@DisConnectingActivity)
            // Dims the activity behind to 40% and makes the window background transparent, so only
            // the panel's own layout is drawn.
            dialog.window?.setDimAmount(0.4F)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val twoButtonPanelBinding = TwoButtonPanelBinding.inflate(dialog.layoutInflater)
            try
            {
                twoButtonPanelBinding.textView.text = getString(R.string.you_might_lose_your_cast_progress)
                // DialogDismissListener dismisses for every mode, so passing 2 behaves the same as
                // 0.
                twoButtonPanelBinding.primaryButton.setOnClickListener(DialogDismissListener(dialog, 2))
                twoButtonPanelBinding.secondaryButton.setOnClickListener(
                    DisconnectDialogClickListener(
                        dialog = dialog,
                        activity = this@DisConnectingActivity,
                        0
                    )
                )
                // Panel width is 90% of the screen width, truncated to an int; for example, 1080
                // px gives 972 px.
                val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
                dialog.setContentView(twoButtonPanelBinding.root)
                val layoutParams: ViewGroup.LayoutParams = twoButtonPanelBinding.content.layoutParams
                layoutParams.width = width
                // The params object is assigned back because setting the layoutParams property
                // requests a new layout; changing its width field alone does not.
                twoButtonPanelBinding.content.layoutParams = layoutParams
                // Cancelable, so back or an outside tap closes the dialog the same way the primary
                // button does.
                dialog.setCancelable(true)
                dialog.show()
            } catch (ex: Exception)
            {
                AppLogger.logError(tag = logTag, method = "showExitDialog", message = "", ex = ex)
            }
        } catch (ex: Exception)
        {
            AppLogger.logError(tag = logTag, method = "showExitDialog", message = "", ex = ex)
        }
    }

    // Marks the screen as disconnected, then shows the rewarded interstitial if its flag, ad unit
    // and loaded ad are all present, else the interstitial under the same three conditions, else
    // finishes at once. When an ad is shown, this method does not finish the activity.
    fun finishWithAd()
    {
        // Hiding the action button keeps it from being tapped again from this screen once this
        // method has run.
        binding!!.actionButton.visibility = View.INVISIBLE
        binding!!.statusText.text = "Disconnected"

        if (AppPrefs.rewIntDisActive && AppPrefs.rewardInterstitialDisconnectAdUnit != null)
        {
            if (rewardedInterstitialAd != null)
            {
                // This activity is both the host and the reward listener, so onUserEarnedReward
                // receives the reward callback.
                rewardedInterstitialAd!!.show(this@DisConnectingActivity, this@DisConnectingActivity)
                return
            }
        }
        // Falls back to the interstitial when no rewarded interstitial is ready
        if (AppPrefs.intDisActive && AppPrefs.interstitialDisconnectAdUnit != null && interstitialAd != null)
        {
            interstitialAd?.show(this@DisConnectingActivity)

        } else
        {
            finish()
        }
    }

    // Registers each asset view with the NativeAdView, fills it from the ad, then binds the ad to
    // the view. A missing text asset or rating becomes INVISIBLE and keeps its space, while a
    // missing icon is GONE and frees it. Any exception is logged and leaves the view partly
    // filled.
    private fun populateNativeAdView(nativeAd: NativeAd, adBinding: NativeAdBinding)
    {
        try
        {
            // All asset views are assigned before setNativeAd, so the SDK knows which views belong
            // to the ad when it is bound.
            val adView: NativeAdView = adBinding.root
            adView.mediaView = adBinding.primary_contents
            adView.headlineView = adBinding.primary
            adView.bodyView = adBinding.ad_body
            adView.callToActionView = adBinding.ad_call_to_action
            adView.iconView = adBinding.ad_icon
            adView.priceView = adBinding.ad_price
            adView.starRatingView = adBinding.ad_stars_rating
            adView.storeView = adBinding.ad_store
            adView.advertiserView = adBinding.ad_advertiser

            adBinding.primary.text = nativeAd.headline
            val mediaContent = nativeAd.mediaContent
            // With no media content the media view is left empty but stays registered.
            if (mediaContent != null)
            {
                adBinding.primary_contents.setMediaContent(mediaContent)
            }

            if (nativeAd.body == null)
            {
                adBinding.ad_body.visibility = View.INVISIBLE
            } else
            {
                adBinding.ad_body.visibility = View.VISIBLE
                adBinding.ad_body.text = nativeAd.body
            }

            if (nativeAd.callToAction == null)
            {
                adBinding.ad_call_to_action.visibility = View.INVISIBLE
            } else
            {
                adBinding.ad_call_to_action.visibility = View.VISIBLE
                adBinding.ad_call_to_action.text = nativeAd.callToAction
            }

            if (nativeAd.icon == null)
            {
                adBinding.ad_icon.visibility = View.GONE
            } else
            {
                adBinding.ad_icon.setImageDrawable(nativeAd.icon?.drawable)
                adBinding.ad_icon.visibility = View.VISIBLE
            }

            if (nativeAd.price == null)
            {
                adBinding.ad_price.visibility = View.INVISIBLE
            } else
            {
                adBinding.ad_price.visibility = View.VISIBLE
                adBinding.ad_price.text = nativeAd.price
            }

            if (nativeAd.store == null)
            {
                adBinding.ad_store.visibility = View.INVISIBLE
            } else
            {
                adBinding.ad_store.visibility = View.VISIBLE
                adBinding.ad_store.text = nativeAd.store
            }

            if (nativeAd.starRating == null)
            {
                adBinding.ad_stars_rating.visibility = View.INVISIBLE
            } else
            {
                // starRating is a Double and the rating bar takes a Float; for example, 4.5
                // becomes 4.5f.
                adBinding.ad_stars_rating.rating = nativeAd.starRating!!.toFloat()
                adBinding.ad_stars_rating.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null)
            {
                adBinding.ad_advertiser.visibility = View.INVISIBLE
            } else
            {
                adBinding.ad_advertiser.text = nativeAd.advertiser
                adBinding.ad_advertiser.visibility = View.VISIBLE
            }

            // Binding comes after every asset view is set and filled, which is the order the
            // native ad API expects.
            adView.setNativeAd(nativeAd)

            val videoMediaContent = nativeAd.mediaContent
            val videoController = videoMediaContent?.videoController
            // Video callbacks are attached only when the media actually holds video; an image-only
            // ad skips the controller.
            if (videoController != null && videoMediaContent?.hasVideoContent() == true)
            {
                videoController.setVideoLifecycleCallbacks(DisconnectVideoLifecycleCallbacks())
            }
        } catch (ex: Exception)
        {
            AppLogger.logError(tag = logTag, method = "populateNativeAdView", message = "", ex = ex)
        }
    }

    // Picks one full-screen format from the preference flags: the rewarded interstitial first,
    // then the plain interstitial, and if neither is enabled with an ad unit it checks the VPN
    // state instead. Each request also logs an analytics event with a label and the detail
    // WithoutVPN.
    private fun loadAds()
    {
        if (AppPrefs.rewIntDisActive && AppPrefs.rewardInterstitialDisconnectAdUnit != null)
        {
            val adRequest = AdManagerAdRequest.Builder().build()

            // The ad unit's !! is covered by the null check in the condition above, and the load
            // callback receives this activity to deliver the result to.
            RewardedInterstitialAd.load(this, AppPrefs.rewardInterstitialDisconnectAdUnit!!, adRequest, DisConnectingRewardedInterstitialLoadCallback(this@DisConnectingActivity))

            val bundle = Bundle()
            bundle.putString("label", "RewardedInterstitialDisconnect")
            bundle.putString("detail", "WithoutVPN")
            AnalyticsLogger.logEvent(bundle, "RewIntDisReqload1.1")
        } else if (AppPrefs.intDisActive && AppPrefs.interstitialDisconnectAdUnit != null)
        {
            // Only defines the interstitial request, with one extras bundle per adapter class so
            // each mediation adapter reads just its own. It runs last inside onLoadAdMeta, after
            // the privacy settings are written.
            val onLoadAdMob = {
                val adRequest = AdManagerAdRequest.Builder()

                val vungleExtras = Bundle()
                vungleExtras.putString("userId", "myUserID")
                vungleExtras.putInt("adOrientation", 1)

                val fyberExtras = Bundle()
                fyberExtras.putInt("age", 20)
                fyberExtras.putBoolean("muteVideo", false)

                val lineExtrasBundle = LineExtras(true).build()

                val inMobiExtras = MiscUtils.bundleOf("AGE_GROUP", "BETWEEN_18_AND_24")
                val appLovinExtrasBundle = AppLovinExtras.Builder().setMuteAudio(false).build()

                adRequest.addNetworkExtrasBundle(VungleInterstitialAdapter::class.java, vungleExtras)
                adRequest.addNetworkExtrasBundle(FyberMediationAdapter::class.java, fyberExtras)
                adRequest.addNetworkExtrasBundle(LineMediationAdapter::class.java, lineExtrasBundle)
                adRequest.addNetworkExtrasBundle(InMobiAdapter::class.java, inMobiExtras)
                adRequest.addNetworkExtrasBundle(ApplovinAdapter::class.java, appLovinExtrasBundle)

                InterstitialAd.load(this, AppPrefs.interstitialDisconnectAdUnit!!, adRequest.build(), DisConnectingInterstitialLoadCallback(this@DisConnectingActivity))

                val bundle = Bundle()
                bundle.putString("label", "InterstitialDisconnect")
                bundle.putString("detail", "WithoutVPN")
                AnalyticsLogger.logEvent(bundle, "IntDisReqload1.1")

            }
            // Writes consent and privacy flags to each mediation SDK before the interstitial
            // request. The IronSource, Unity Ads, Chartboost, Vungle and Inneractive groups each
            // sit in their own try, so a failure in one still lets the rest and the ad load run.
            // The US privacy value is stored under the IAB-defined IABUSPrivacy_String key in
            // default shared preferences, where SDKs reading that standard key find it.
            val onLoadAdMeta = {

                try
                {
                    IronSource.setConsent(true)
                    IronSource.setMetaData("do_not_sell", "true")
                } catch (ex: Exception)
                {
                    // Logged and skipped; the remaining SDK settings and the ad load still run.
                    AppLogger.logError(tag = logTag, method = "loadAds", message = "IronSource settings", ex = ex)
                }

                try
                {
                    val metaData = MetaData(this)
                    //set the user consent values to true
                    metaData.set("gdpr.consent", true)
                    metaData.set("privacy.consent", true)
                    //commit the changes
                    metaData.commit()

                } catch (ex: Exception)
                {
                    AppLogger.logError(tag = logTag, method = "loadAds", message = "UnityAds settings", ex = ex)
                }

                try
                {
                    Chartboost.addDataUseConsent(this, GDPR(GDPR.GDPR_CONSENT.NON_BEHAVIORAL))
                    Chartboost.addDataUseConsent(this, CCPA(CCPA.CCPA_CONSENT.OPT_IN_SALE))
                } catch (ex: Exception)
                {
                    AppLogger.logError(tag = logTag, method = "loadAds", message = "ChartBoost settings", ex = ex)
                }


                try
                {
                    VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
                    VunglePrivacySettings.setCCPAStatus(true)
                } catch (ex: Exception)
                {
                    AppLogger.logError(tag = logTag, method = "loadAds", message = "Vungle settings", ex = ex)
                }


                try
                {
                    InneractiveAdManager.setGdprConsent(true)
                    InneractiveAdManager.setGdprConsentString("myGdprConsentString")
                    InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")
                } catch (ex: Exception)
                {
                }


                val gdprJsonObj = JSONObject()

                try
                {
                    gdprJsonObj.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
                    gdprJsonObj.put("gdpr", "1")
                } catch (e: JSONException)
                {
                    // On a JSONException the object keeps whatever was put before the failure and
                    // is still passed to InMobiConsent below.
                    e.printStackTrace()
                }

                InMobiConsent.updateGDPRConsent(gdprJsonObj)

                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("IABUSPrivacy_String", "1---").apply()


                MyTargetPrivacy.setUserConsent(true)
                MyTargetPrivacy.setUserAgeRestricted(false)
                MyTargetPrivacy.setCcpaUserConsent(true)

  
                AppLovinPrivacySettings.setHasUserConsent(true, this);
                AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this);
                AppLovinPrivacySettings.setDoNotSell(true, this);


                onLoadAdMob()
            }

            // Runs synchronously; when reached through the delayed post in onCreate, this is on
            // the main looper.
            onLoadAdMeta()

        } else
        {
            // With no full-screen ad enabled, the VPN state is checked right away instead of after
            // an ad.
            updateDisconnectState()
        }
    }

    // If the active network still reports the VPN transport, it shows the disconnect-failed state
    // with a red action button. With no active network, or when capabilities are null (the !!
    // throws into the inner catch), vpnStillUp stays false and the UI is left as is.
    fun updateDisconnectState()
    {
        try
        {
            val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var vpnStillUp = false
            connectivityManager.activeNetwork?.let { activeNetwork ->
                try
                {
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(activeNetwork)
                    // Below Lollipop the version test is false, so hasTransport is never called
                    // and vpnStillUp stays false.
                    vpnStillUp = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && capabilities!!.hasTransport(TRANSPORT_VPN)
                } catch (e: Exception)
                {
                }

            }// Network

            if (vpnStillUp)
            {
                // The failure state hides the progress view and shows the action button in red,
                // which runs finishWithAd when tapped.
                binding!!.statusText.text = getString(R.string.disconnect_failed)
                binding!!.progressView.visibility = View.GONE
                binding!!.actionButton.visibility = View.VISIBLE
                binding!!.actionButton.setTextColor(Color.RED)
            }
        } catch (ex: Exception)
        {
            AppLogger.logError(tag = logTag, method = "updateDisconnectState", message = "", ex = ex)
        }
    }

    // Sets up the layout, schedules the one-second runnable, wires both buttons, starts the native
    // ad load with an analytics event, and schedules loadAds after AppPrefs.disconnectDelay
    // seconds.
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // From Android P, WebView data directories cannot be shared between processes, so any
        // process other than the main one gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // Finds this process's name by matching its pid among the running app processes;
            // yields null if none matches.
            val processName = run {
                val manager = this.getSystemService(ACTIVITY_SERVICE) as ActivityManager
                for (process in manager.runningAppProcesses)
                {
                    if (process.pid == Process.myPid())
                    {
                        return@run process.processName
                    }
                }
                null
            }
            // The main process, whose name equals the package name, keeps the default directory; a
            // process named pkg:worker gets the suffix pkg:worker. The suffix must be set before
            // any WebView is created in the process.
            if (this.packageName != processName && processName != null)
            {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        binding = ActivityDisConnectingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        try
        {
            // Only API 26 is left unspecified, every other level is locked to portrait, and an
            // exception from the setter is logged instead of failing onCreate.
            requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (ex: Exception)
        {
            AppLogger.logError(tag = logTag, method = "OnCreate", message = "", ex = ex)
        }

        // DispatchRunnable with mode 3 runs on the main looper one second after creation;
        // onDestroy removes it if the activity goes first.
        handler.postDelayed(DispatchRunnable(this, 3), 1000)

        binding!!.actionButton.setOnClickListener { finishWithAd() }

        // The close button opens the exit dialog instead of finishing directly.
        binding!!.closeButton.setOnClickListener { showExitDialog() }

        // The native loader uses the rewarded-interstitial connect ad unit, and the !! requires
        // that preference to be set before this screen opens.
        val builder = AdLoader.Builder(this, AppPrefs.rewardInterstitialConnectAdUnit!!)

        // Each delivered ad destroys the previous one and is attached only while the activity is
        // alive and not being recreated for a configuration change.
        builder.forNativeAd { nativeAd ->
            if (!isDestroyed && !isFinishing && !isChangingConfigurations)
            {
                this@DisConnectingActivity.nativeAd?.destroy()
                this@DisConnectingActivity.nativeAd = nativeAd
                val adBinding = NativeAdBinding.inflate(layoutInflater)
                populateNativeAdView(nativeAd, adBinding)
                // Clearing the container first keeps exactly one ad view in it when a new ad
                // replaces an old one.
                binding!!.adContainer.removeAllViews()
                binding!!.adContainer.addView(adBinding.root)
                binding!!.adContainer.visibility = View.VISIBLE
            } else
            {
                // The activity is going away, so the ad is released instead of shown
                nativeAd.destroy()
            }
        }

        // Set ad loader options.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        // Native video starts muted through these options.
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        builder.withNativeAdOptions(adOptions)

        // NativeBannerAdListener receives the loader's load and failure events.
        val adLoader = builder.withAdListener(NativeBannerAdListener()).build()

        adLoader.loadAd(AdManagerAdRequest.Builder().build())

        val bundle = Bundle()
        bundle.putString("label", "NativeBanner")
        bundle.putString("detail", "")
        // Logged through FirebaseAnalytics with the application context, unlike the other
        // requests, which go through AnalyticsLogger.
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogReqloadAd1.1", bundle)



        // A delay of zero or less means loadAds is never called from here; a delay of 3, for
        // example, posts it 3000 ms after creation.
        if (AppPrefs.disconnectDelay > 0)
        {
            handler.postDelayed({

                loadAds()

            }, AppPrefs.disconnectDelay * 1000L)

        }


    }

    // Drops the pending checks, the view binding, the native ad and any loaded full-screen ads
    // along with the activity.
    override fun onDestroy()
    {
        // Removing every callback cancels both the one-second runnable and the delayed loadAds, so
        // neither runs against the nulled binding.
        handler.removeCallbacksAndMessages(null)
        // Releases the native ad currently shown; later ads that arrive after this point are
        // destroyed by the isDestroyed check in onCreate.
        nativeAd?.destroy()
        binding = null
        // Only the references are dropped here; the two full-screen ads are not otherwise
        // released.
        interstitialAd = null
        rewardedInterstitialAd = null
        super.onDestroy()
    }

    public override fun onPause()
    {
        super.onPause()
        // IronSource is told about pause and resume so its state follows this activity's
        // lifecycle.
        IronSource.onPause(this);

    }

    public override fun onResume()
    {
        super.onResume()
        IronSource.onResume(this);

    }
}
