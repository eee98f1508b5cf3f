/*
 * Runs the screen shown while a connection is being set up, and decides when to show a connect
 * interstitial ad and when to close. AppPrefs.loadAdsByVpn picks one of two paths. Without it,
 * onCreate checks the network itself and either starts an ad load or shows the connected state.
 * With it, onCreate asks ActivityRouter for a delay measurement, and messageReceiver takes the
 * result: it retries, then loads an ad or shows the failure state. The flags isConnected and
 * isStopping keep onPause from sending a stop broadcast, and most exits go through
 * finishOrIncrementCounter.
 */
package com.oblavel.bitbak2024.app.ui

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import analytics.AnalyticsLogger
import bundles.BundleFactory
import com.applovin.mediation.AppLovinExtras
import com.applovin.mediation.ApplovinAdapter
import com.applovin.sdk.AppLovinPrivacySettings
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.privacy.model.CCPA
import com.chartboost.sdk.privacy.model.GDPR
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.App
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.ads.mediation.fyber.FyberMediationAdapter
import com.google.ads.mediation.inmobi.InMobiAdapter
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.ads.mediation.line.LineExtras
import com.google.ads.mediation.line.LineMediationAdapter
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.IronSource
import com.my.target.common.MyTargetPrivacy
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import com.vungle.mediation.VungleInterstitialAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ConnectingBinding
import app.ui.binding.TwoButtonPanelBinding
import logging.AppLogger
import app.prefs.AppPrefs
import routing.ActivityRouter

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

@Suppress("DEPRECATION")
@AndroidEntryPoint
class ConnectingActivity : Hilt_ConnectingActivity(), OnUserEarnedRewardListener {

    /**
     * Set in onCreate and cleared in onDestroy. Every later access uses !!, so callbacks that run
     * after onDestroy would throw unless they check isDestroyed first.
     */
    private var binding: ConnectingBinding? = null

    /**
     * Every path that ends this screen deliberately sets this to true first. Otherwise onPause
     * would treat the pause as the user leaving, send the stop broadcast and finish.
     */
    private var isConnected: Boolean = false
    /**
     * Set only by showExitDialog once the connected state has been reached. Along with
     * isConnected, it stops onPause from sending a stop broadcast. handleConnectClick clears it
     * again.
     */
    var isStopping: Boolean = false
        private set
    /**
     * Counts how many times the delay measurement has been requested again after a result of -1 or
     * 0. The receiver gives up retrying once it reaches 4.
     */
    private var retryCount: Int = 0
    /**
     * Delayed handler callbacks check this so they do nothing after onDestroy has cleared binding.
     */
    private var isDestroyed: Boolean = false
    /**
     * Makes sure that only the first usable delay result shows the toast and schedules
     * checkNetworkAndShowAd. Any later result broadcast is ignored.
     */
    private var retryRequested: Boolean = false
    /**
     * Set only once an ad has loaded. The connect and exit handlers show the ad only when this is
     * non-null, and fall back to broadcasting otherwise.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Set by showConnectedState, whether or not an ad was involved. From then on, the cancel
     * button goes through the second branch of showExitDialog, and the connectDelay timer does
     * nothing.
     */
    private var adShown: Boolean = false
    /**
     * Holds the delay message. It is lateinit, so showConnectedState checks isInitialized before
     * using it, because the without-VPN path never assigns it.
     */
    lateinit var connectionText: String
    /**
     * Once true, handleConnectClick finishes and opens the server list instead of connecting.
     */
    private var cannotConnect: Boolean = false
    /**
     * Milliseconds parsed from the broadcast content. It stays 0 until the first result arrives.
     */
    var measuredDelay: Long = 0L
    val logTag = "ConnectingActivity"

    /**
     * Registered in onCreate and unregistered in onDestroy. Its "key" extra selects the message,
     * and a missing key reads as 0, which falls into the else branch.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.getIntExtra("key", 0)) {
                // These keys are received but deliberately do nothing on this screen.
                11, 12, 31, 32, 41 -> {
                }
                MSG_MEASURE_DELAY_SUCCESS -> {
                    binding!!
                    try {
                        Log.e("mMsgReceiver", "ConnectingActivity MSG_MEASURE_DELAY_SUCCESS : ${intent?.getStringExtra("content")}")
                        // A missing or non-numeric "content" throws here. The catch below only
                        // logs it, and the state does not change.
                        measuredDelay = intent?.getStringExtra("content")!!.toLong()
                        // A result of -1 or 0 asks for a new measurement, up to 4 times while
                        // retryCount goes from 0 to 3. After that, -1 reaches the cannot-connect
                        // branch, and 0 passes the next check as if it were a fast delay.
                        if (measuredDelay == -1L || measuredDelay.toInt() == 0) {
                            if (retryCount < 4) {
                                ActivityRouter.sendCommand(this@ConnectingActivity, MSG_MEASURE_DELAY)
                                retryCount++
                                return
                            }
                        }

                        // For example, 250 ms shows the hint toast and runs checkNetworkAndShowAd
                        // 2 s later. 8000 ms or more, or -1, goes to the failure state.
                        if (measuredDelay != -1L && measuredDelay < 8000) {
                            // A second success broadcast leaves here, so the toast and the delayed
                            // check happen only once.
                            if (retryRequested) return
                            retryRequested = true
                            connectionText = getString(R.string.delay_measured_hint_live, measuredDelay)
                            Toast.makeText(this@ConnectingActivity, connectionText, Toast.LENGTH_LONG).show()

                            // Re-check the network and continue after a short delay
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({ checkNetworkAndShowAd() }, 2000)
                        } else {
                            // Also reached when retries are used up with -1.
                            changeUiStateToCannotConnect()
                        }
                    } catch (e: Exception) {
                        AppLogger.logError(logTag, "mMsgReceiver", "", e)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Wraps the base context in a configuration that uses the App.language locale, so that
     * resources load in that language. It also changes the JVM default locale for the whole
     * process.
     */
    override fun attachBaseContext(newBase: Context?) {
        val lang = App.language
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val configuration = newBase?.resources?.configuration
        configuration?.setLocale(locale)
        val context = if (configuration != null) newBase.createConfigurationContext(configuration) else null
        // If newBase or its configuration is null, no override is built and the original context
        // is passed through unchanged.
        val overridedContext = context ?: newBase
        super.attachBaseContext(overridedContext)
    }


    /**
     * Back is ignored, so the user can leave only through the buttons, the dialog, or by moving
     * away, which triggers onPause.
     */
    override fun onBackPressed() {}

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // WebView needs its own data directory in a secondary process
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Finds this process's name by matching its pid. The suffix must be set before any
            // WebView is created in this process.
            val processName = (this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.find { it.pid == android.os.Process.myPid() }?.processName
            if (this.packageName != processName && processName != null) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        try {
            binding = ConnectingBinding.inflate(layoutInflater)
            this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val connectingBinding = binding!!
            setContentView(connectingBinding.root)

            // Both buttons stay hidden until a connected or failed state reveals them.
            connectingBinding.cancelButton.visibility = View.INVISIBLE
            connectingBinding.connectButton.visibility = View.INVISIBLE

            try {
                // Only API 26 gets an unspecified orientation, and every other level is locked to
                // portrait. The try keeps an exception here from stopping the rest of onCreate.
                this.requestedOrientation = when (Build.VERSION.SDK_INT) {
                    Build.VERSION_CODES.O -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            } catch (e: Exception) {
                AppLogger.logError(logTag, "OnCreate", "", e)
            }

            val defaultClientFilter = IntentFilter("com.pinarvpn.pinar2024.action.activity")

            // Not exported, so only broadcasts from inside the app reach messageReceiver.
            ContextCompat.registerReceiver(
                this,
                messageReceiver,
                defaultClientFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            // Both this and onResume set the flag each time the screen is created or comes back.
            AppPrefs.connectingActivityNotSeen = true
            isDestroyed = false
            retryRequested = false

            if (intent.hasExtra("Config")) intent.getStringExtra("Config")!!

            connectingBinding.statusText.text = resources.getString(R.string.connecting_to_default_server)

        } catch (e: Exception) {
            AppLogger.logError(logTag, "onCreate", "", e)
        }

        // These run outside the try, so if inflation failed above, binding is null and this
        // throws.
        binding!!.connectButton.setOnClickListener { handleConnectClick() }
        binding!!.cancelButton.setOnClickListener { this@ConnectingActivity.showExitDialog() }

        // Chooses the path. If false, network and ad work happens right away here. If true, it
        // waits for the delay measurement result in messageReceiver.
        val loadByVPN = AppPrefs.loadAdsByVpn

        if (!loadByVPN) {
            // Check if the device is connected
            val conMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // This local hides the field, so the check below leaves the isConnected field
            // unchanged.
            var isConnected = false

            val network: Network? = conMgr.activeNetwork
            isConnected = try {
                val capabilities: NetworkCapabilities? = conMgr.getNetworkCapabilities(network)
                // Counts as connected only if the active network has a cellular, Wi-Fi or Ethernet
                // transport. A null network or null capabilities, or an exception, gives false.
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
            } catch (e: Exception) {
                false
            }
            // When there is no such network, nothing else happens, and the buttons stay hidden.
            if (isConnected) {
                val intConActive = AppPrefs.intConActive
                val connectIntAdUnit = AppPrefs.interstitialConnectAdUnit
                // The ad path needs both the active flag and an ad unit. Otherwise the connected
                // state appears at once without any ad.
                if (intConActive && connectIntAdUnit != null) {
                    loadInterstitialConnectWithoutVPN()
                } else showConnectedState()
            }
            binding!!.loadingView.visibility = View.GONE
        } else {
            // Starts the exchange that ends with a MSG_MEASURE_DELAY_SUCCESS broadcast to
            // messageReceiver.
            ActivityRouter.sendCommand(this@ConnectingActivity, MSG_MEASURE_DELAY)
        }

        // connectDelay is in seconds, so 5 gives 5000 ms. The timer acts only if this screen is
        // not destroyed, still on top and no ad state was reached. It sets isConnected first so
        // that finishing does not send a disconnect from onPause.
        if (AppPrefs.connectDelay > 0) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (!isDestroyed && isActivityOnTop() && !adShown) {
                    isConnected = true
                    if (!AppPrefs.loadAdsByVpn) {
                        sendBroadcast(Intent(CONNECT_V2RAY_BY_VPN))
                    } else {
                        sendBroadcast(Intent(CHANGE_UI_STATE_TO_CONNECTED))
                    }
                    finishOrIncrementCounter()
                }
            }, (AppPrefs.connectDelay * 1000).toLong())
        }
    }

    /**
     * Clears references and sets isDestroyed before unregistering the receiver, so pending handler
     * posts see the destroyed state.
     */
    override fun onDestroy() {
        binding = null
        interstitialAd = null
        isDestroyed = true
        unregisterReceiver(messageReceiver)
        super.onDestroy()
    }

    /**
     * Called whenever this screen loses the foreground, including when an interstitial opens over
     * it. The flags decide whether that counts as the user leaving.
     */
    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
        // For example, if the user switches apps before connecting, this broadcasts a stop and
        // finishes. Showing an ad from handleConnectClick does not, because isConnected was set
        // first.
        if (!isConnected && !isStopping) {
            sendBroadcast(Intent(STOP_V2RAY_SERVICE_AND_DISCONNECT))
            finishOrIncrementCounter()
        }
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
        AppPrefs.connectingActivityNotSeen = true
    }

    /**
     * Required by the OnUserEarnedRewardListener interface. No reward handling takes place here.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {}

    /**
     * Shows the failure state and sets cannotConnect, so the connect button then opens the server
     * list. With autoConnect, that button's action runs by itself after 1.5 s. Otherwise the service
     * is stopped at once.
     */
    private fun changeUiStateToCannotConnect() {
        try {
            // Puts the measured value into the failure hint, for example "9000" for a 9000 ms
            // result.
            connectionText = getString(R.string.delay_measured_hint_ms, measuredDelay.toString())

            binding!!.connectButton.apply {
                text  = getString(R.string.reconnecting)
                visibility = View.VISIBLE
            }

            binding!!.cancelButton.apply {
                visibility = View.GONE
            }

            binding!!.connectButton.apply {
                setTextColor(Color.RED)
            }

            binding!!.statusText.text = getString(R.string.p_connect_failed_1)

            binding!!.errorView.visibility = View.VISIBLE
            binding!!.progressView.visibility = View.GONE
            // Setting this changes the connect button's action to opening the server list.
            cannotConnect          = true
            binding!!.delayText.apply {
                visibility = View.VISIBLE
                text       = connectionText
            }
            if (AppPrefs.autoConnect) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ handleConnectClick() }, 1500)
            } else {
                sendBroadcast(Intent(STOP_V2RAY_SERVICE_AND_DISCONNECT))
            }
        } catch (e: Exception) {
            AppLogger.logError("ConnectingActivity", "changeUIstateToCannotConnect", "", e)
        }
    }

    /**
     * Runs for the connect button and for the auto-connect retry. In the failure state it opens
     * the server list. Otherwise it shows the loaded interstitial or broadcasts the next step and
     * finishes.
     */
    private fun handleConnectClick() {
        // Set before anything else, so the pause caused by an ad or by a new activity does not
        // trigger the stop broadcast in onPause.
        isConnected = true
        isStopping = false
        // Both are started, with finishOrIncrementCounter first, so this screen may stay open
        // under ServerActivity when a forced update is pending.
        if (cannotConnect) {
            finishOrIncrementCounter()
            val serverListIntent = Intent(this@ConnectingActivity, ServerActivity::class.java)
            startActivity(serverListIntent)
        } else {
            val loadByVPN = AppPrefs.loadAdsByVpn
            if (loadByVPN) {
                // Check if the device is connected
                val conMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A local that hides the field. The isConnected = true above still holds for the
                // field.
                var isConnected = false

                val network: Network? = conMgr.activeNetwork
                isConnected = try {
                    val capabilities: NetworkCapabilities? = conMgr.getNetworkCapabilities(network)
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
                } catch (e: Exception) {
                    false
                }
                // Nothing happens if there is no usable network or AppPrefs.connectionStatus is
                // already true, and the screen stays open.
                if (isConnected && !AppPrefs.connectionStatus) {
                    val intConActive = AppPrefs.intConActive
                    val connectIntAdUnit = AppPrefs.interstitialConnectAdUnit

                    // The ad shows only if it has already loaded. If the load failed or is still
                    // pending, this goes to the broadcast branch instead.
                    if (intConActive && connectIntAdUnit != null && interstitialAd != null) {

                        binding!!.connectButton.visibility   = View.GONE
                        val message = getString(R.string.connect_message)
                        binding!!.statusText.text         = message
                        showInterstitial()
                    } else {
                        // With VPN, the connected UI change is broadcast. The without-VPN branch
                        // below broadcasts the connect request instead.
                        sendBroadcast(Intent(CHANGE_UI_STATE_TO_CONNECTED))
                        finishOrIncrementCounter()
                    }
                }
            } else if (!loadByVPN) {
                // This sets the field, because the shadowing local exists only inside the branch
                // above.
                isConnected = true

                val intConActive = AppPrefs.intConActive
                val connectIntAdUnit = AppPrefs.interstitialConnectAdUnit
                // The same ad check as the VPN branch, but with no network or connection-status
                // check first.
                if (intConActive && connectIntAdUnit != null && interstitialAd != null) {

                    binding!!.connectButton.visibility   = View.GONE
                    binding!!.statusText.text         = "Connected !"
                    showInterstitial()
                } else {
                    // Asks the receiver of CONNECT_V2RAY_BY_VPN to connect, then leaves this
                    // screen.
                    sendBroadcast(Intent(CONNECT_V2RAY_BY_VPN))
                    finishOrIncrementCounter()
                }
            }
        }
    }

    /**
     * Shows the ad on this activity. The full-screen callback that was attached on load handles
     * what follows.
     */
    private fun showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
        }
    }

    /**
     * Runs when the VPN-path ad fails to load, or when no ad is configured. It decides between
     * finishing as connected and the failure state from measuredDelay alone.
     */
    private fun onDelayMeasured() {
        // Uses <= 8000, while the receiver uses < 8000, so exactly 8000 ms is rejected there
        // before reaching here.
        if (measuredDelay <= 8000) {
            isConnected = true
            // The broadcast goes out only while this screen is the top activity, but the finish or
            // counter step runs either way.
            if (isActivityOnTop()) sendBroadcast(Intent(CHANGE_UI_STATE_TO_CONNECTED))
            finishOrIncrementCounter()
        } else changeUiStateToCannotConnect()
    }

    /**
     * Compares the class name of the top activity in the most recent task to this class. An empty
     * task list gives false.
     */
    fun isActivityOnTop(): Boolean {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.getRunningTasks(1)
        if (tasks!!.isNotEmpty()) {
            val topActivity = tasks[0].topActivity
            return topActivity?.className == ConnectingActivity::class.java.name
        }
        return false
    }

    /**
     * Reveals both buttons, in green, once the network check passes. adShown is set first and
     * unconditionally, so later timer and exit logic treat the connected state as reached.
     */
    fun showConnectedState() {
        // Set even when the network check below fails and the UI does not change.
        adShown = true
        // Check if the device is connected
        val conMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isConnected = false

        val network: Network? = conMgr.activeNetwork
        isConnected = try {
            val capabilities: NetworkCapabilities? = conMgr.getNetworkCapabilities(network)
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
        } catch (e: Exception) {
            false
        }
        if (isConnected) {
            val connectedText = resources.getString(R.string.connection_tittle_Connected)
            binding!!.statusText.text = connectedText
            binding!!.progressView.visibility        = View.GONE
            binding!!.connectButton.visibility        = View.VISIBLE
            binding!!.connectButton.setTextColor(Color.GREEN)
            binding!!.cancelButton.visibility = View.VISIBLE

            // On the without-VPN path connectionText is never assigned, so the delay line stays
            // hidden.
            if (this::connectionText.isInitialized) {
                binding!!.delayText.visibility = View.VISIBLE
                binding!!.delayText.text       = connectionText
            }
        }
    }

    /**
     * Sets consent and privacy flags on each ad SDK and then starts an async load for the VPN
     * path. A successful load shows the connected state and waits for the connect button. A
     * failure falls back to onDelayMeasured.
     */
    private fun loadInterstitialConnectByVPN() {
        try {
            // Callers check this for null first. If it were null, the throw would land in the
            // outer catch and no ad would load.
            val connectIntAdUnit =
                AppPrefs.interstitialConnectAdUnit!!
            // Each SDK is configured in its own try, so a failure in one is logged and the rest
            // still get their settings.
            try {
                IronSource.setConsent(true)
                IronSource.setMetaData("do_not_sell", "true")
            } catch (e: Exception) {
                AppLogger.logError(logTag, "loadInterstitialConnectByVPN", "IronSource settings", e)
            }
            try {
                val typedAppMetadata = MetaData(this@ConnectingActivity)
                typedAppMetadata["gdpr.consent"] = true
                typedAppMetadata["privacy.consent"] = true
                typedAppMetadata.commit()
            } catch (e: Exception) {
                AppLogger.logError(logTag, "loadInterstitialConnectByVPN", "UnityAds settings", e)
            }
            // ChartBoost consent
            try {
                Chartboost.addDataUseConsent(
                    this@ConnectingActivity,
                    GDPR(GDPR.GDPR_CONSENT.NON_BEHAVIORAL)
                )
                Chartboost.addDataUseConsent(
                    this@ConnectingActivity,
                    CCPA(CCPA.CCPA_CONSENT.OPT_IN_SALE)
                )
            } catch (e: Exception) {
                AppLogger.logError(logTag, "loadInterstitialConnectByVPN", "ChartBoost settings", e)
            }
            try {
                VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
                VunglePrivacySettings.setCCPAStatus(true)
            } catch (e: Exception) {
                AppLogger.logError(logTag, "loadInterstitialConnectByVPN", "Vungle settings", e)
            }
            // Errors from this SDK are swallowed without being logged.
            try {
                InneractiveAdManager.setGdprConsent(true)
                InneractiveAdManager.setGdprConsentString("myGdprConsentString")
                InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")
            } catch (e: Exception) {
            }
            // The JSON is built first, and a put failure only prints a trace. The update call
            // below always runs with whatever the object holds.
            val consentObject = JSONObject()
            try {
                consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
                consentObject.put("gdpr", "1")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            InMobiConsent.updateGDPRConsent(consentObject)

            // Writes this string into the app's default shared preferences, where the SDKs can
            // read it.
            PreferenceManager.getDefaultSharedPreferences(this@ConnectingActivity).edit()
                .putString("IABUSPrivacy_String", "1---").apply()

            // MyTarget consent
            MyTargetPrivacy.setUserConsent(true)
            MyTargetPrivacy.setUserAgeRestricted(false)
            MyTargetPrivacy.setCcpaUserConsent(true)

            // Applovin
            AppLovinPrivacySettings.setHasUserConsent(true, this)
            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this)
            AppLovinPrivacySettings.setDoNotSell(true, this)

            // Load the Admob Interstitial Ad
            val vungleExtras = Bundle()
            // Each extras bundle is bound to its adapter class in the request below, and only that
            // adapter receives it.
            vungleExtras.putString("userId", "myUserID")
            vungleExtras.putInt("adOrientation", 1)
            val fyberExtras = Bundle()
            fyberExtras.putInt("age", 20)
            fyberExtras.putBoolean("muteVideo", false)
            val lineBundle = LineExtras(true).build()
            val inmobiExtras = Bundle()
            inmobiExtras.putString("AGE_GROUP", "BETWEEN_18_AND_24")
            val applovinExtras = AppLovinExtras.Builder()
                .setMuteAudio(false)
                .build()
            // One request carries every network's extras. The same builder steps are repeated in
            // loadInterstitialConnectWithoutVPN.
            val adRequest = AdManagerAdRequest.Builder()
                .addNetworkExtrasBundle(VungleInterstitialAdapter::class.java, vungleExtras)
                .addNetworkExtrasBundle(FyberMediationAdapter::class.java, fyberExtras)
                .addNetworkExtrasBundle(LineMediationAdapter::class.java, lineBundle)
                .addNetworkExtrasBundle(InMobiAdapter::class.java, inmobiExtras)
                .addNetworkExtrasBundle(ApplovinAdapter::class.java, applovinExtras)
                .build()
            // Returns at once. One of the two callbacks below runs later on the main thread,
            // possibly after the user has already left this screen.
            InterstitialAd.load(
                this@ConnectingActivity,
                connectIntAdUnit,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    // Logs the error details, clears any earlier ad and moves on using
                    // measuredDelay, which ends in either the connected finish or the failure
                    // state.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        val error = "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}"
                        val failedBundle = BundleFactory.create("label", "Interstitial", "detail", "ByVPN - Error: $error")
                        AnalyticsLogger.logEvent(failedBundle, "IntConAdFailedToLoad1.1")
                        interstitialAd = null
                        onDelayMeasured()
                    }

                    // The ad is stored and given its full-screen callback, but it is not shown
                    // here. It shows when the user presses connect, which calls showInterstitial.
                    override fun onAdLoaded(ad: InterstitialAd) {
                        val loadedBundle = Bundle()
                        loadedBundle.putString("label", "Interstitial")
                        loadedBundle.putString("detail", "ByVPN")
                        AnalyticsLogger.logEvent(loadedBundle, "IntConAdLoaded1.1")
                        interstitialAd = ad
                        interstitialAd?.fullScreenContentCallback = ConnectingVpnInterstitialCallback(this@ConnectingActivity)
                        showConnectedState()
                    }
                })
            // Logged right after the load starts, not when it completes.
            val bundle = Bundle()
            bundle.putString("label", "Interstitial")
            bundle.putString("detail", "ByVPN")
            FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConReqLoad1.1", bundle)
        } catch (e: Exception) {
            AppLogger.logError(logTag, "loadInterstitialConnectByVPN", "", e)
        }
    }

    /**
     * Applies the same consent setup and request as loadInterstitialConnectByVPN. The load result
     * goes to ConnectingInterstitialLoadCallback, and the analytics detail is "WithOutVPN".
     */
    private fun loadInterstitialConnectWithoutVPN() {
        try {
            val connectIntAdUnit =
                AppPrefs.interstitialConnectAdUnit!!
            try {
                IronSource.setConsent(true)
                IronSource.setMetaData("do_not_sell", "true")
            } catch (e: Exception) {
                AppLogger.logError(logTag, "loadInterstitialConnectWithoutVPN", "IronSource settings", e)
            }
            try {
                val typedAppMetadata = MetaData(this@ConnectingActivity)
                typedAppMetadata["gdpr.consent"] = true
                typedAppMetadata["privacy.consent"] = true
                typedAppMetadata.commit()
            } catch (e: Exception) {
                AppLogger.logError(logTag, "loadInterstitialConnectWithoutVPN", "UnityAds settings", e)
            }
            // ChartBoost consent
            try {
                Chartboost.addDataUseConsent(
                    this@ConnectingActivity,
                    GDPR(GDPR.GDPR_CONSENT.NON_BEHAVIORAL)
                )
                Chartboost.addDataUseConsent(
                    this@ConnectingActivity,
                    CCPA(CCPA.CCPA_CONSENT.OPT_IN_SALE)
                )
            } catch (e: Exception) {
                AppLogger.logError(logTag, "loadInterstitialConnectWithoutVPN", "ChartBoost settings", e)
            }
            try {
                VunglePrivacySettings.setGDPRStatus(true, "v1.0.0")
                VunglePrivacySettings.setCCPAStatus(true)
            } catch (e: Exception) {
                AppLogger.logError(logTag, "loadInterstitialConnectWithoutVPN", "Vungle settings", e)
            }
            try {
                InneractiveAdManager.setGdprConsent(true)
                InneractiveAdManager.setGdprConsentString("myGdprConsentString")
                InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")
            } catch (e: Exception) {
            }
            val consentObject = JSONObject()
            try {
                consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
                consentObject.put("gdpr", "1")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            InMobiConsent.updateGDPRConsent(consentObject)

            PreferenceManager.getDefaultSharedPreferences(this@ConnectingActivity).edit()
                .putString("IABUSPrivacy_String", "1---").apply()

            // MyTarget consent
            MyTargetPrivacy.setUserConsent(true)
            MyTargetPrivacy.setUserAgeRestricted(false)
            MyTargetPrivacy.setCcpaUserConsent(true)

            // Applovin
            AppLovinPrivacySettings.setHasUserConsent(true, this)
            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this)
            AppLovinPrivacySettings.setDoNotSell(true, this)

            // Load the Admob Interstitial Ad
            val vungleExtras = Bundle()
            vungleExtras.putString("userId", "myUserID")
            vungleExtras.putInt("adOrientation", 1)
            val fyberExtras = Bundle()
            fyberExtras.putInt("age", 20)
            fyberExtras.putBoolean("muteVideo", false)
            val lineBundle = LineExtras(true).build()
            val inmobiExtras = Bundle()
            inmobiExtras.putString("AGE_GROUP", "BETWEEN_18_AND_24")
            val applovinExtras = AppLovinExtras.Builder()
                .setMuteAudio(false)
                .build()
            val adRequest = AdManagerAdRequest.Builder()
                .addNetworkExtrasBundle(VungleInterstitialAdapter::class.java, vungleExtras)
                .addNetworkExtrasBundle(FyberMediationAdapter::class.java, fyberExtras)
                .addNetworkExtrasBundle(LineMediationAdapter::class.java, lineBundle)
                .addNetworkExtrasBundle(InMobiAdapter::class.java, inmobiExtras)
                .addNetworkExtrasBundle(ApplovinAdapter::class.java, applovinExtras)
                .build()
            // The callback receives this activity, so it can set interstitialAd and call the
            // public members such as showConnectedState or markConnected.
            InterstitialAd.load(
                this@ConnectingActivity,
                connectIntAdUnit,
                adRequest,
                ConnectingInterstitialLoadCallback(this))
            val bundle = Bundle()
            bundle.putString("label", "Interstitial")
            bundle.putString("detail", "WithOutVPN")
            FirebaseAnalytics.getInstance(App.appContext).logEvent("IntConReqLoad1.1", bundle)
        } catch (e: Exception) {
            AppLogger.logError(logTag, "loadInterstitialConnectWithoutVPN", "", e)
        }
    }

    /**
     * Finishes the screen unless a forced update applies. In that case it adds 1 to
     * AppPrefs.forceLimit and the screen stays open.
     */
    fun finishOrIncrementCounter() {
        val currentVersion = "1.1".toFloat()
        val newVersion = AppPrefs.appVersion!!.toFloat()
        // "1.1" parses to 1.1. With appVersion "1.2" and forceUpdate true, forceLimit goes from 0
        // to 1 or from 3 to 4, and no finish happens. With "1.1" or lower, it finishes. A null or
        // non-numeric appVersion throws.
        if (currentVersion < newVersion && AppPrefs.forceUpdate == true) {
            if (AppPrefs.forceLimit == 0) {
                AppPrefs.forceLimit = 1
            } else {
                var counter = AppPrefs.forceLimit
                counter++
                AppPrefs.forceLimit = counter
            }
        } else finish()

    }

    /**
     * Lets code outside this class set the flag, so that the next onPause does not send the stop
     * broadcast.
     */
    fun markConnected() {
        isConnected = true
    }

    /**
     * Before the connected state, the cancel button asks for confirmation and then cancels. After
     * it, the VPN path confirms and shows the ad or stops, and the other path connects and
     * finishes at once.
     */
    private fun showExitDialog() {

        // adShown is set by showConnectedState, so this branch covers the waiting and failure
        // states.
        if (!adShown) {
            try {
                val dialog = Dialog(this)
                dialog.window?.setDimAmount(0.4f)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                //init dialog
                val dialogBinding = TwoButtonPanelBinding.inflate(dialog.layoutInflater)
                val rootView = dialogBinding.content

                val title: TextView = dialogBinding.textView
                title.text = getString(R.string.exit)
                val buttonPositive: Button = dialogBinding.primaryButton
                val buttonNeutral: Button = dialogBinding.secondaryButton
                //positive button
                buttonPositive.setOnClickListener {
                    // The primary button only closes the dialog and keeps the screen as it was.
                    dialog.dismiss()
                }
                //neutral button
                buttonNeutral.setOnClickListener {
                    // Cancels. It hides connect, broadcasts the stop, and finishes directly,
                    // without the forced-update counter.
                    dialog.dismiss()
                    binding!!.connectButton.visibility   = View.INVISIBLE
                    binding!!.statusText.text = "Canceled by user."
                    sendBroadcast(Intent(STOP_V2RAY_SERVICE_AND_DISCONNECT))
                    this@ConnectingActivity.finish()
                }
                // getting screen width
                val displayMetrics = resources.displayMetrics
                // For example, a 1080-pixel-wide screen gives a 972-pixel dialog.
                val width = (displayMetrics.widthPixels * 0.9).toInt()
                dialog.setContentView(dialogBinding.root)
                val layoutParams = rootView.layoutParams
                layoutParams.width = width
                rootView.layoutParams = layoutParams
                dialog.setCancelable(true)
                dialog.show()
            } catch (e: Exception) {
                AppLogger.logError(logTag, "showExitDialog", "", e)
            }
        } else {
            // Set before any dialog. isStopping keeps onPause quiet even if the user dismisses the
            // dialog without choosing.
            isConnected = false
            isStopping = true

            val loadByVPN = AppPrefs.loadAdsByVpn

            // The VPN path asks for confirmation. The other path skips the dialog and connects
            // right away below.
            if (loadByVPN) {
                try {
                    val dialog = Dialog(this)
                    dialog.window?.setDimAmount(0.4f)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    //init dialog
                    val dialogBinding = TwoButtonPanelBinding.inflate(dialog.layoutInflater)
                    val rootView = dialogBinding.content

                    val title: TextView = dialogBinding.textView
                    title.text = getString(R.string.exit)
                    val buttonPositive: Button = dialogBinding.primaryButton
                    val buttonNeutral: Button = dialogBinding.secondaryButton
                    //positive button
                    buttonPositive.setOnClickListener {
                        dialog.dismiss()
                    }
                    //neutral button
                    buttonNeutral.setOnClickListener {
                        // After the confirmation the network is checked again. If there is no
                        // network, or AppPrefs.connectionStatus is true, only the text changes,
                        // and the screen stays open.
                        dialog.dismiss()
                        binding!!.connectButton.visibility   = View.INVISIBLE
                        binding!!.statusText.text = "Canceled by user..."

                        // Check if the device is connected
                        val conMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val network: Network? = conMgr.activeNetwork
                        val isConnected = try {
                            val capabilities: NetworkCapabilities? = conMgr.getNetworkCapabilities(network)
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
                        } catch (e: Exception) {
                            false
                        }
                        // A loaded ad is shown. Otherwise the connected UI change and the stop
                        // request are both broadcast, in that order, before the screen ends.
                        if (isConnected && !AppPrefs.connectionStatus) {
                            if (AppPrefs.intConActive && AppPrefs.interstitialConnectAdUnit != null && interstitialAd != null) {
                                showInterstitial()
                            } else {
                                sendBroadcast(Intent(CHANGE_UI_STATE_TO_CONNECTED))
                                sendBroadcast(Intent(STOP_V2RAY_SERVICE_AND_DISCONNECT))
                                finishOrIncrementCounter()
                            }
                        }
                    }
                    // getting screen width
                    val displayMetrics = resources.displayMetrics
                    val width = (displayMetrics.widthPixels * 0.9).toInt()
                    dialog.setContentView(dialogBinding.root)
                    val layoutParams = rootView.layoutParams
                    layoutParams.width = width
                    rootView.layoutParams = layoutParams
                    dialog.setCancelable(true)
                    dialog.show()
                } catch (e: Exception) {
                    AppLogger.logError(logTag, "showExitDialog", "", e)
                }
            } else if (!loadByVPN) {
                    // The connect request is broadcast, and the screen finishes directly,
                    // bypassing finishOrIncrementCounter.
                    binding!!.connectButton.visibility   = View.INVISIBLE
                    binding!!.statusText.text = "Connected"
                    sendBroadcast(Intent(CONNECT_V2RAY_BY_VPN))
                    this@ConnectingActivity.finish()
            }
        }
    }

    /**
     * The message keys match the "key" extra that messageReceiver reads. The strings are the
     * broadcast actions this screen sends.
     */
    companion object {
        const val DEFAULT_FLAG       = 0
        /**
         * The same value is sent for both the first measurement request and each retry.
         */
        private const val MSG_MEASURE_DELAY = 6
        private const val MSG_MEASURE_DELAY_SUCCESS = 61
        private const val STOP_V2RAY_SERVICE_AND_DISCONNECT = "pinarvpnStopV2rayServiceAndDisconnectIntentFilter"
        private const val CHANGE_UI_STATE_TO_CONNECTED = "pinarvpnchangeUiStateToConnectedBroadCastIntentFilter"
        private const val CONNECT_V2RAY_BY_VPN = "pinarvpnconnectV2rayBroadCastIntentFilter"
    }
    /**
     * Runs 2 s after the first usable delay result. It loads the VPN-path ad when one is
     * configured, and otherwise goes straight to onDelayMeasured.
     */
    private fun checkNetworkAndShowAd() {

        try {
            // After onDestroy, binding is null, so the whole check is skipped.
            if (!isDestroyed) {
                binding!!.loadingView.visibility = View.GONE

                var isConnected = false

                // Check if the device is connected
                val connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                // let runs even for a null network. The capabilities are then null, and
                // isConnected stays false.
                network.let {
                    try {
                        val capabilities: NetworkCapabilities? =
                            connectivityManager.getNetworkCapabilities(it)
                        isConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true || capabilities?.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI) == true || capabilities?.hasTransport(
                            NetworkCapabilities.TRANSPORT_ETHERNET) == true
                    } catch (_: Exception) {
                    }
                }

                if (isConnected) {
                    val connectionStatus = AppPrefs.connectionStatus
                    // If AppPrefs.connectionStatus is already true, or there is no network,
                    // nothing further happens, and the screen waits for the connectDelay timer or
                    // for user action.
                    if (!connectionStatus) {
                        val intConActive = AppPrefs.intConActive
                        val connectIntAdUnit = AppPrefs.interstitialConnectAdUnit

                        if (intConActive && connectIntAdUnit != null) loadInterstitialConnectByVPN()
                        else onDelayMeasured()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
