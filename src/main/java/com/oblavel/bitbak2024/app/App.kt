/*
 * Sets up preferences, storage and a device identifier when the process starts, then watches
 * activity starts to drive app open ads around the splash screen. onCreate must run first, because
 * it initializes AppPrefs and assigns appContext, which the later callbacks and the nested
 * AppOpenAdManager read. When the splash starts, AppPrefs.connectionStatus chooses between two
 * paths: loading an app open ad through AppOpenAdManager, or initializing the ad SDKs. A loaded ad
 * is later shown by showAdIfAvailable, and AppOpenAdCallback reports how it ended back to the
 * splash through OnAdFinishedListener.
 */
package com.oblavel.bitbak2024.app

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

import app.bundle.MiscUtils
import app.di.AdInitListener
import app.di.BaseApp
import app.dispatch2.TaggedDispatchRunnableB
import app.dispatch2.TaggedDispatchRunnableI
import app.prefs.AppPrefs
import logging.AppLogger
import bundles.BundleFactory
import analytics.AnalyticsLogger

import com.oblavel.bitbak2024.app.ui.splash.SplashActivity
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.tencent.mmkv.MMKV

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.TimeZone

/**
 * appOpenAdManager stays uninitialized until a splash start takes the ad loading path, so every
 * use checks isInitialized first.
 */
class App : BaseApp(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private lateinit var appOpenAdManager: AppOpenAdManager

    /**
     * Log tag used for the hashed device id and for the "Will show ad." message.
     */
    val adTag = "Admob App Open"
    companion object {
        /**
         * Assigned in onCreate, and being lateinit, reading it before that throws.
         */
        lateinit var appContext: App
        /**
         * Replaced in onCreate by the stored AppPrefs.languageLocale when that value is non-empty.
         */
        var language = "en"
        var defaultIndex = 0
    }
    /**
     * Asks for the full list of running services by passing Int.MAX_VALUE rather than a small cap.
     * A service only matches when both its class name and its package equal those of
     * V2RayVpnService in this app, ignoring case.
     */
    private fun isV2RayServiceRunning(): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (V2RayVpnService::class.java.name.equals(
                    service.service.className,
                    ignoreCase = true
                ) && service.service.packageName.equals(
                    packageName,
                    ignoreCase = true
                )
            ) {
                return true
            }
        }
        return false
    }
    /**
     * Each step sits in its own try block, so a failure in preferences, MMKV or the device data
     * still lets the remaining steps run.
     */
    override fun onCreate() {
        super.onCreate()
        try {
            // AppPrefs.init comes before any AppPrefs read or write below.
            AppPrefs.init(this)
            // When the VPN service is not running at process start, connectionStatus becomes true,
            // which makes a later splash start take the SDK initialization branch in
            // onActivityStarted.
            if (!isV2RayServiceRunning()) {
                AppPrefs.connectionStatus = true
            }

        } catch (e: Exception) {
            AppLogger.logError("App","onCreate","",e)
        }


        registerActivityLifecycleCallbacks(this)
        appContext = this
        try {
            MMKV.initialize(this)
        } catch (e: Exception) {
            AppLogger.logError("App","onCreate","MMKV.initialize(this)",e)
            // If MMKV fails to start, the user sees a long toast and startup continues.
            Toast.makeText(applicationContext, getString(R.string.mmkv_init_error), Toast.LENGTH_LONG).show()
        }
        try {
            // The Android ID is stored only once, and later launches keep the stored value.
            if (AppPrefs.uniqueDeviceId.isNullOrEmpty()) {
                AppPrefs.uniqueDeviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            }
            if (!AppPrefs.languageLocale.isNullOrEmpty()) {
                language = AppPrefs.languageLocale!!
            }
            val tz = TimeZone.getDefault()
            // iranianUser is recomputed on every launch. It is true only when the default time
            // zone id matches and the server-provided flag is also set; if either is false, the
            // result is false.
            if (tz.id == "Asia/Tehran" && AppPrefs.iranianUserByServer) {
                AppPrefs.iranianUser = true
            } else {
                AppPrefs.iranianUser = false
            }
        } catch (e: Exception) {
            AppLogger.logError("App","onCreate","",e)
        }
    }

    /**
     * Only starts of the splash activity do anything; other activities fail both comparisons.
     */
    override fun onActivityStarted(activity: Activity) {
        // A false connectionStatus selects the ad loading path, and a true one selects the SDK
        // consent and initialization path in the else-if below.
        if (activity.localClassName
            == "com.oblavel.bitbak2024.app.ui.splash.SplashActivity" && !AppPrefs.connectionStatus
        ) {
            if (AppPrefs.showAdmobAds) {
                if (AppPrefs.appOpenAdUnit != null && AppPrefs.appOpenActive) {
                    // A new manager is built only when none exists or the current one is neither
                    // showing nor loading. Because the old manager is replaced, any ad it held is
                    // dropped and the fresh one always starts a load.
                    if (!::appOpenAdManager.isInitialized || (!appOpenAdManager.isShowing && !appOpenAdManager.isLoading)) {
                        appOpenAdManager = AppOpenAdManager()
                        appOpenAdManager.loadAd(this)
                    }
                } else {
                    // With no usable app open unit, an "admob-init" action intent is wrapped in
                    // TaggedDispatchRunnableI and posted to run 500 ms later on the calling
                    // thread's looper.
                    val intent = Intent("perform_action")
                    intent.putExtra("action", "admob-init")
                    Handler().postDelayed(TaggedDispatchRunnableI(3, this, intent), 500L)
                }
            } else {
                // The same delayed "admob-init" dispatch is used when Admob ads are switched off.
                val intent = Intent("perform_action")
                intent.putExtra("action", "admob-init")
                Handler().postDelayed(TaggedDispatchRunnableI(3, this, intent), 500L)
            }
        } else if (activity.localClassName
            == "com.oblavel.bitbak2024.app.ui.splash.SplashActivity"
        ) {
            try {
                MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(appContext, 1)
                MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Adds this App as an observer of the whole process lifecycle.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            var id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            id = try {
                // Hashes ANDROID_ID with MD5 and writes it as hex. Each byte is masked with 0xFF
                // so negative bytes do not sign-extend: byte -1 gives "ff", and byte 10 gives "a",
                // which is padded to "0a". The result is therefore always 32 characters.
                val messageDigest = MessageDigest.getInstance("MD5")
                messageDigest.update(id!!.toByteArray())
                val resultByte = messageDigest.digest()
                val result = StringBuffer()
                for (b in resultByte) {
                    var hex = Integer.toHexString(b.toInt() and 0xFF)
                    while (hex.length < 2) {
                        hex = "0$hex"
                    }
                    result.append(hex)
                }
                result.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                ""
            }.uppercase(Locale.ROOT)
            Log.v(adTag, id)
            // An empty RequestConfiguration is applied before MobileAds.initialize, and
            // AdInitListener receives the completion.
            val requestConfiguration = RequestConfiguration.Builder().build()
            MobileAds.setRequestConfiguration(requestConfiguration)
            MobileAds.initialize(this,
                AdInitListener(
                    this
                )
            )
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity.localClassName ==
            "com.oblavel.bitbak2024.app.ui.splash.SplashActivity"
        ) {
            if (!AppPrefs.smartAdsScenario && !AppPrefs.smartActive) {
            }
        } else if (activity.localClassName ==
            "com.oblavel.bitbak2024.app.ui.home.MainActivity"
        ) {
            if (!AppPrefs.smartAdsScenario && !AppPrefs.smartActive) {
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    /**
     * Shows the ad only on a launch that is not the first, with Admob ads on, an active unit set
     * and a manager created. In any other case it returns without calling onAdFinishedListener.
     */
    fun showAdIfAvailable(
        activity: SplashActivity,
        onAdFinishedListener: OnAdFinishedListener
    ) {
        if (AppPrefs.showAdmobAds && !AppPrefs.firstTimeLaunch && AppPrefs.appOpenAdUnit != null && AppPrefs.appOpenActive) {
            if (::appOpenAdManager.isInitialized) appOpenAdManager.showAd(
                activity,
                onAdFinishedListener
            )
        }
    }

    /**
     * Holds at most one loaded AppOpenAd together with the loading and showing flags. It is an
     * inner class so it can reach App's adTag and wasLoadTimeLessThanNHoursAgo.
     */
    inner class AppOpenAdManager {
        /**
         * Public so that AppOpenAdCallback can clear it after the ad closes or fails to show.
         */
        var ad: AppOpenAd? = null
        /**
         * The setter is private, so outside code can clear this flag only through resetLoading.
         */
        var isLoading = false
            private set

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.  */
        private var loadTime: Long = 0
        /**
         * Cleared from outside only through resetShowing, which AppOpenAdCallback calls.
         */
        var isShowing = false
            private set
        fun loadAd(context: Context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable) {
                return
            }
            // Set before the asynchronous load, so a second call during the request returns early.
            isLoading = true
            val request = AdRequest.Builder().build()
            val labeledBundle = BundleFactory.create(
                "label",
                "AppOpen",
                "detail",
                ""
            )
            // A request event is logged to Firebase Analytics before each load.
            FirebaseAnalytics.getInstance(
                appContext
            ).logEvent(
                "AppOpenReqloadAd1.1",
                labeledBundle
            )
            // The non-null assertion on appOpenAdUnit relies on the caller's null check in
            // onActivityStarted.
            AppOpenAd.load(
                context,
                AppPrefs.appOpenAdUnit!!,
                request,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    // On success, the "open-app-loaded" action is dispatched after 500 ms, the ad
                    // is stored and loadTime is stamped, which starts the ad's four-hour lifetime.
                    override fun onAdLoaded(ad: AppOpenAd) {
                        val intent = Intent("perform_action")
                        intent.putExtra("action", "open-app-loaded")
                        Handler().postDelayed(TaggedDispatchRunnableB(3, context, intent), 500L)
                        this@AppOpenAdManager.ad = ad
                        isLoading = false
                        loadTime = MiscUtils.currentTimeMillis()
                        val bundle = BundleFactory.create(
                            "label",
                            "AppOpen",
                            "detail",
                            ""
                        )
                        AnalyticsLogger.logEvent(
                            bundle,
                            "AppOpenAdLoaded1.1"
                        )
                    }

                    // On failure, only isLoading is cleared, so ad keeps any earlier value, and
                    // the "admob-init" action is dispatched after 500 ms.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        val intent = Intent("perform_action")
                        intent.putExtra("action", "admob-init")
                        Handler().postDelayed(TaggedDispatchRunnableB(3, context, intent), 500L)
                        isLoading = false
                        val bundle = BundleFactory.create(
                            "label",
                            "AppOpen",
                            "detail",
                            ""
                        )
                        AnalyticsLogger.logEvent(
                            bundle,
                            "AppOpenAdFailedToLoad1.1"
                        )
                    }
                })
        }

        /**
         * Check if ad exists and can be shown.
         */
        val isAdAvailable: Boolean
            get() = ad != null && wasLoadTimeLessThanNHoursAgo(loadTime, 4)

        /**
         * Shows the ad if one isn't already showing.
         */
        fun showAd(activity: SplashActivity,onAdFinishedListener: OnAdFinishedListener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowing) {
                return
            }

            // If the app open ad is not available yet, invoke the callback.
            if (!isAdAvailable) {
                onAdFinishedListener.onDismissed()
                return
            }
            Log.d(adTag, "Will show ad.")
            // The callback is attached before show so that a dismissal or a failure can clear ad
            // and isShowing and then notify the listener.
            ad!!.setFullScreenContentCallback(AppOpenAdCallback(this, onAdFinishedListener))
            // isShowing turns true before show, so a repeat call while the ad is up returns at the
            // first check.
            isShowing = true
            ad!!.show(activity)
        }

        fun resetLoading() {
            isLoading = false
        }

        fun resetShowing() {
            isShowing = false
        }
    }

    /**
     * Compares elapsed time against numHours in milliseconds using a strict less-than. With
     * numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 h 59 m ago counts, while one loaded
     * exactly 4 h ago does not.
     */
    private fun wasLoadTimeLessThanNHoursAgo(loadTime: Long, numHours: Int): Boolean {
        val dateDifference = MiscUtils.currentTimeMillis() - loadTime
        val numMilliSecondsPerHour = 3600000L
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda for onDismissed.
     */
    fun interface OnAdFinishedListener {
        fun onDismissed()
    }
}
