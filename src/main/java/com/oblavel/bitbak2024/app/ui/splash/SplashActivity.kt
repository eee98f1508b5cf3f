/*
 * Drives the launch screen from startup to the home screen, and can connect the VPN and show an
 * interstitial on the way. onCreate records whether the VPN service is already running and builds
 * the progress UI. onStart registers a local receiver whose "admob-init" action either opens the
 * home screen or, in smart-connect mode, starts the consent check and the data fetch. Fetched
 * smart profiles are decrypted and one is imported at random; requestVpnStart, checkVpnPermission
 * and connectToSelectedServer then start the tunnel while a 3-second ticker waits for an ad. The
 * connect steps fall back to advanceSplash on failure; it waits for the consent result in
 * consentFlowResult, while splashPending and connectStarted decide whether a pause ends the screen
 * and whether the connect flow may start again.
 */
package com.oblavel.bitbak2024.app.ui.splash

import android.app.ActivityManager
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import crypto.CryptoUtils
import com.applovin.mediation.AppLovinExtras
import com.applovin.mediation.ApplovinAdapter
import com.applovin.sdk.AppLovinPrivacySettings
import com.oblavel.bitbak2024.app.App
import com.oblavel.bitbak2024.app.R
import com.oblavel.bitbak2024.app.ui.home.MainActivity
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager
import com.oblavel.bitbak2024.app.v2ray.service.V2RayVpnService
import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.privacy.model.CCPA
import com.chartboost.sdk.privacy.model.GDPR
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.google.ads.mediation.fyber.FyberMediationAdapter
import com.google.ads.mediation.inmobi.InMobiAdapter
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.ads.mediation.line.LineExtras
import com.google.ads.mediation.line.LineMediationAdapter
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.inmobi.sdk.InMobiSdk
import com.ironsource.mediationsdk.IronSource
import com.my.target.common.MyTargetPrivacy
import com.tencent.mmkv.MMKV
import com.unity3d.ads.metadata.MetaData
import com.vungle.ads.VunglePrivacySettings
import com.vungle.mediation.VungleInterstitialAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ProgressItemBinding
import java.net.Inet4Address
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.AppLogger
import model.AdsConfig
import okhttp3.Dns
import org.json.JSONException
import org.json.JSONObject
import permission.PermissionHelper
import app.prefs.AppPrefs
import app.entity.AppModelEntity
import app.ui.binding.ThreeButtonBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import util.ConfigManager
import util.InterstitialHost
import util.ProfileStore

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * Set in onCreate and cleared in onDestroy; every later access goes through !!.
     */
    internal var binding: ProgressItemBinding? = null
    /**
     * True while the splash is idle or about to hand off, false once a profile has been imported
     * or the connect step has begun. onPause finishes the screen only while it is false, and the
     * receiver ignores a repeated "admob-init" while it is false and autoConnect is on.
     */
    var splashPending: Boolean = true
    /**
     * Set on the first smart-connect "admob-init" broadcast, so the consent check and the fetch
     * start at most once per activity instance.
     */
    var connectStarted: Boolean = false
    internal val viewModel: SplashViewModel by viewModels()

    /**
     * Handle of the progress ticker from connectToSelectedServer; advanceSplash and onPause cancel
     * it so no tick acts after the hand-off.
     */
    private var timerFuture: ScheduledFuture<*>? = null
    // Runs the progress timer; shut down in onDestroy.
    private val timerExecutor = Executors.newSingleThreadScheduledExecutor()

    /**
     * Assigned in checkGDPR before the update request, so the callbacks that read it find it set.
     */
    internal lateinit var consentInformation: ConsentInformation
    /**
     * Filled by the form-load callback in checkGDPR, before consentFlowResult is set from the
     * consent status.
     */
    internal var consentForm: ConsentForm? = null
    // 0 = consent check still running, 1 = consent form must be shown, -1 = nothing to show
    private var consentFlowResult = 0

    /**
     * Interstitial for the connect step, stored by the load callback in connectToSelectedServer
     * and shown by the ticker; advanceSplash drops it.
     */
    internal var loadedInterstitial: InterstitialAd? = null
    /**
     * Interstitial from applyConsentsAndLoadAd; advanceSplash keeps autoConnect on only when this
     * is non-null.
     */
    internal var preloadedInterstitial: InterstitialAd? = null

    /**
     * Built in initReceivers, registered in onStart and removed in onDestroy.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    val TAG = "SplashActivity"

    /**
     * Key-value store named "MAIN", opened on first use; checkVpnPermission reads the saved server
     * id from it.
     */
    private val mainStore by lazy { MMKV.mmkvWithID("MAIN") }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Counted on every onCreate; connectToSelectedServer and applyConsentsAndLoadAd compare it
        // with the configured intervals before loading ads.
        AppPrefs.appLaunchCount++

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var serviceRunning = false
        // Scans the running services for V2RayVpnService in this package, matching class and
        // package names case-insensitively; vpnStopped becomes true when none is found.
        for (service in activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if(V2RayVpnService::class.java.name.equals(service.service.className, true) && service.service.packageName.equals(packageName, true)){ serviceRunning = true; break }
        }
        AppPrefs.vpnStopped = !serviceRunning

        initReceivers()

        var limited: String? = null
        val bundle = intent.extras
        if (bundle != null) limited = bundle.getString("limited")
        // A "limited" extra equal to "true" marks the VPN as stopped even if the service was found
        // running, and starts an interstitial preload; any other value or no extras leaves the
        // scan result alone.
        if ("true" == limited) { InterstitialHost.preload(this); AppPrefs.vpnStopped = true }

        try{
            binding = ProgressItemBinding.inflate(layoutInflater)
            // setSplashLoading brackets the UI setup: true here, false once the views are filled;
            // an exception in between leaves it true.
            AppPrefs.setSplashLoading(true)

            val controller: WindowInsetsController?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                controller = window.decorView.windowInsetsController
                controller?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            } else { requestWindowFeature(Window.FEATURE_NO_TITLE); window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN) }
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            val view: View = binding!!.root
            setContentView(view)

            // Portrait is locked on every API level except 26, where the orientation is left
            // unspecified; a failure here is logged and the rest of the setup still runs.
            var portrait = Build.VERSION.SDK_INT != Build.VERSION_CODES.O
            try { requestedOrientation = if (portrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } catch (e: Exception) { AppLogger.logError(TAG, "OnCreate", "requestedOrientation", e) }

            // Shows the resource version label with " 1.1" appended, the same number the update
            // check compares against.
            var appVersion = getResources().getString(R.string.app_version) +" 1.1"
            binding!!.regularText.text = appVersion
            binding!!.image.setImageResource(R.drawable.anim_splash)
            binding!!.boldText.text = getString(R.string.str_init)
            AppPrefs.setSplashLoading(false)
        }catch(e: Exception){ AppLogger.logError(TAG, "onCreate", "", e) }
    }

    private fun initReceivers() {
        broadcastReceiver = object : BroadcastReceiver() {
            // Handles the two "action" values of the "perform_action" local broadcast; any other
            // value is ignored.
            override fun onReceive(context: Context, intent: Intent) {
                Log.d("*ONRECEIVE*","4")
                if (intent.getStringExtra("action").equals("admob-init", true)){
                    Log.d("*ONRECEIVE*","5")
                    // A connect is already under way (splash no longer pending, auto-connect on),
                    // so a repeated init message does nothing.
                    if (!splashPending && AppPrefs.autoConnect) { Log.d("*ONRECEIVE*","1"); return }
                    // Without smart connect the splash ends at once and the home screen opens.
                    if (!AppPrefs.smartConnectEnabled) {
                        Log.d("*ONRECEIVE*","2")
                        finish()
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java)) }
                    else{
                        Log.d("*ONRECEIVE*","3")
                        if (connectStarted) return
                        connectStarted = true
                        // The consent check runs in the background and its result is read later by
                        // advanceSplash. With no network only a toast appears, and since
                        // connectStarted stays true a later init broadcast does not retry.
                        checkGDPR()
                        try {
                            if (hasInternetConnection()) {
                                lifecycleScope.launch { fetchData() }
                            } else {
                                Toast.makeText(this@SplashActivity, getString(R.string.str_no_internet), Toast.LENGTH_LONG).show()
                            }
                        } catch (e: Exception) {
                            Toast.makeText(this@SplashActivity, getString(R.string.str_no_internet), Toast.LENGTH_LONG).show()
                        }
                    }
                } else if (intent.getStringExtra("action").equals("open-app-loaded", true)) {
                    Log.d("*ONRECEIVE*","6")
                    // An application object that is not App cannot show the app-open ad, so the
                    // home screen opens directly instead.
                    val app = application as? App
                    if (app == null ) {
                        finish()
                        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                        return
                    }
                    app.showAdIfAvailable(this@SplashActivity, AppOpenAdListener(this@SplashActivity))
                } }
        }
    }

    /**
     * Counts a network as usable only when the active one reports cellular, Wi-Fi or VPN
     * transport. No active network, missing capabilities (the !! throws and the catch swallows it)
     * or another transport such as Ethernet gives false.
     */
    private fun hasInternetConnection(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = manager.activeNetwork
        var available = false
        if (activeNetwork != null) {
            try {
                val capabilities = manager.getNetworkCapabilities(activeNetwork)!!
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    available = true
                }
            } catch (e: Exception) {
            }
        }
        return available
    }


    override fun onDestroy() {
        timerExecutor.shutdownNow()
        binding = null
        super.onDestroy()
        // The receiver is registered once in onStart and removed here. Its !! relies on
        // initReceivers having run in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver!!)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
        // Once the connect flow has begun, leaving the screen abandons it: auto-connect is
        // cleared, an interstitial preload starts, the ticker stops and the splash finishes.
        if(!splashPending) {
            AppPrefs.autoConnect = false
            InterstitialHost.preload(this)
            AppPrefs.autoConnect = false
            splashPending = true
            if (timerFuture != null && !timerFuture!!.isCancelled()) {
                timerFuture!!.cancel(true)
            }
            finish()
        }
    }

    public override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onStart() {
        super.onStart()
        // A start after a stop finds the receiver still registered; it is registered once.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver!!)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver!!,
            IntentFilter("perform_action")
        )
    }

    override fun attachBaseContext(newBase: Context?) {
        // Applies the language in App.language to this activity's resources and to the JVM default
        // locale; if the base context or its configuration is null, the original base is passed on
        // unchanged.
        val newLocale = Locale(App.language)
        Locale.setDefault(newLocale)

        val config = newBase?.resources?.configuration
        val updatedContext: Context? = config?.let {
            it.setLocale(newLocale)
            newBase?.createConfigurationContext(it)
        }

        super.attachBaseContext(updatedContext ?: newBase)
    }

    internal fun getSmartProfiles() {
        // Clears earlier profile state before the new fetch.
        ProfileStore.reset()
        binding!!.boldText.text = getString(R.string.str_init2)
        lifecycleScope.launch {
            try {
                // Fetch, decryption and import must finish within 10 seconds; a timeout lands in
                // the first catch and continues the splash without auto-connect.
                withTimeout(10000L) {
                    viewModel.loadSmartProfiles().filterNotNull().collectLatest { value ->
                        val json = CryptoUtils.decrypt(this@SplashActivity, value)
                        val operators: ArrayList<String> = GsonBuilder().create()
                            .fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
                        if (operators.isEmpty()) {
                            AppPrefs.autoConnect = false
                            advanceSplash()
                        } else {
                            // One config is picked at random: for three entries nextInt(3) gives
                            // index 0, 1 or 2 with equal odds.
                            val config = operators[Random().nextInt(operators.size)]
                            // Text not starting with "{" goes through the batch importer; a JSON
                            // object is imported by the view model.
                            if (!config.startsWith("{", false)) importBatchConfig(config)
                            else viewModel.importConfig(config)
                            AppPrefs.autoConnect = true
                            splashPending = false
                            binding!!.boldText.text = getString(R.string.str_init5)
                            // The VPN start is posted one second later on the main looper, after
                            // the progress text changes.
                            Handler(Looper.getMainLooper()).postDelayed({ requestVpnStart() }, 1000L)
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                AppPrefs.autoConnect = false
                advanceSplash()
                AppLogger.logError(TAG, "fetchData", "lifecycleScope.launch TimeoutCancellationException", e)
                e.printStackTrace()
            } catch (e: SocketTimeoutException) {
                AppPrefs.autoConnect = false
                advanceSplash()
                AppLogger.logError(TAG, "fetchData", "lifecycleScope.launch SocketTimeoutException", e)
                e.printStackTrace()
            } catch (e: CancellationException) {
                // The splash is gone: nothing moves on.
                throw e
            } catch (e: Throwable) {
                // Decryption, parsing or import errors end here and continue the splash without
                // auto-connect.
                AppPrefs.autoConnect = false
                advanceSplash()
                Log.e("fetchData", "Error: " + e.message)
                e.printStackTrace()
            }
        }
    }


    internal fun fetchSmartProfilesFallback() {
        binding!!.boldText.text = getString(R.string.str_init2)
        getSmartProfiles()
    }

    internal fun launchMainActivity() {
        binding!!.boldText.text = getString(R.string.str_init3)
        try {
            if (hasInternetConnection()) {
                // SplashTimeoutLaunchTask runs in the activity's lifecycle scope, so it is
                // cancelled when the activity is destroyed. Without a usable network only a toast
                // is shown and the splash stays where it is.
                lifecycleScope.launch { SplashTimeoutLaunchTask(this@SplashActivity).run() }
            } else {
                Toast.makeText(this, getString(R.string.str_no_internet), Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            AppLogger.logError(TAG, "launchMainActivity", "", e)
        }
    }


    /** The regular way on from the settings: the advertise-info step, then home. */
    internal fun splashCallBackLive() {
        launchMainActivity()
    }

    /** After the advertise info: the smart profiles when smart mode is on, else on towards home. */
    internal fun continueAfterAdvertiseInfo() {
        if (AppPrefs.smartActive) fetchSmartProfilesFallback() else advanceSplash()
    }

    /** The end of the splash: the home screen replaces it. */
    internal fun scheduleDelayedStart() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /** A forced update to a version above this one (1.1) shows the update dialog. */
    internal fun showInvalidUpdateDialogIfNeeded(appSettings: AppModelEntity) {
        // Shows the dialog only when forceUpdate is true and the stored version is above 1.1: 1.2
        // shows it, while 1.1 or a missing version (read as 0) returns at once.
        if (AppPrefs.forceUpdate != true || (AppPrefs.appVersion ?: 0f) <= "1.1".toFloat()) return
        val dialog = Dialog(this)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogBinding = ThreeButtonBinding.inflate(dialog.layoutInflater)
        // Back and outside touches can't dismiss the dialog, and only the third button stays
        // visible, so the update action is the only way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialogBinding.firstButton.visibility = View.GONE
        dialogBinding.secondButton.visibility = View.GONE
        dialogBinding.thirdButton.setOnClickListener { onUpdateClicked(dialog) }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

    internal fun postDelayedStart() {
        // ConsentDelayedStartTask runs 200 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(ConsentDelayedStartTask(this), 200)
    }

    internal fun advanceSplash() {
        // Stops the progress ticker so it can't reach advanceSplash a second time.
        if (timerFuture != null && !timerFuture!!.isCancelled) {
            timerFuture!!.cancel(true)
        }
        loadedInterstitial = null
        AppPrefs.setSplashLoading(true)

        // Auto-connect survives only when a disconnect interstitial is already preloaded;
        // otherwise it is cleared and InterstitialHost starts a preload.
        if (AppPrefs.autoConnect) { if (preloadedInterstitial == null) { AppPrefs.autoConnect = false; InterstitialHost.preload(this) } }

        // Branches on the consent result: 1 shows the consent form on the UI thread, -1 moves on
        // after 200 ms, and 0 (still pending) waits 5 seconds and decides again in
        // onConsentFlowDone.
        if (consentFlowResult == 1) {
            binding!!.boldText.text = getString(R.string.str_init2)
            runOnUiThread(ConsentFormShowTask(this))
        } else if (consentFlowResult == -1) {
            binding!!.boldText.text = getString(R.string.str_init2)
            postDelayedStart()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({ onConsentFlowDone() }, 5000)
        }
    }

    private fun onConsentFlowDone() {
        // Second and last look at the consent result. Anything but 1, including a result still
        // pending, moves on through postDelayedStart, so the splash waits for consent at most
        // once.
        if (consentFlowResult == 1) {
            binding!!.boldText.text = getString(R.string.str_init2)
            runOnUiThread(ConsentFormShowTask(this))
        } else { postDelayedStart() }
    }

    private fun checkGDPR() {
        try {
            val params = ConsentRequestParameters.Builder().build()
            val information = UserMessagingPlatform.getConsentInformation(this)
            consentInformation = information
            // Maps the outcome to consentFlowResult: a form available with status OBTAINED gives
            // -1, and a loaded form gives 1 only when the status is REQUIRED. An unavailable form,
            // a failed update, a failed form load or a thrown exception all give -1.
            information.requestConsentInfoUpdate(this, params, {
                if (consentInformation.isConsentFormAvailable) {
                    if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                        consentFlowResult = -1
                    } else {
                        try {
                            UserMessagingPlatform.loadConsentForm(this, { form ->
                                consentForm = form!!
                                consentFlowResult = if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) 1 else -1
                            }, {
                                consentFlowResult = -1
                            })
                        } catch (e: Exception) {
                            consentFlowResult = -1
                            AppLogger.logError(TAG, "Err loadForm", "", e)
                        }
                    }
                } else {
                    consentFlowResult = -1
                }
            }, {
                consentFlowResult = -1
            })
        } catch (e: Exception) {
            consentFlowResult = -1
            AppLogger.logError(TAG, "checkGDPR", "", e)
        }
    }

    private fun importBatchConfig(server: String) {
        try {
            val subid = ""
            // With subid empty, append is always true.
            val append = subid.isEmpty()
            // A positive count from the raw text ends the import. Otherwise the text is decoded by
            // InterstitialHost.decodeConfig and imported again, and that second count is ignored.
            if (ConfigManager.importBatchConfig(server, subid, append) > 0) return
            ConfigManager.importBatchConfig(InterstitialHost.decodeConfig(server), subid, append)
        } catch (e: Exception) {
            AppLogger.logError(TAG, "importBatchConfig", "", e)
        }
    }

    /**
     * OkHttp Dns implementation that passes on only the IPv4 entries of the system lookup; a host
     * with only IPv6 records yields an empty list.
     */
    class Ipv4OnlyDns : Dns {
        override fun lookup(hostname: String): List<InetAddress> {
            // Force IPv4 result even if resolver would return IPv6
            val results = Dns.SYSTEM.lookup(hostname)
            return results.filter { it is Inet4Address }
        }
    }

    private fun requestVpnStart() {
        try {
            // VpnService.prepare returns null only when this app already holds VPN consent. If
            // consent would have to be asked, auto-connect is dropped and the splash moves on
            // without prompting.
            if (VpnService.prepare(this) == null) {
                checkVpnPermission()
            } else {
                AppPrefs.autoConnect = false
                advanceSplash()
            }
        } catch (e: Exception) {
            AppPrefs.autoConnect = false
            advanceSplash()
        }
    }

    private fun checkVpnPermission() {
        try {
            binding!!.boldText.text = getString(R.string.str_init4)
            val savedId = mainStore?.decodeString("SELECTED_SERVER")
            // A missing or empty SELECTED_SERVER id leaves nothing to connect to, so the splash
            // moves on without auto-connect.
            if (savedId.isNullOrEmpty()) { AppPrefs.autoConnect = false; advanceSplash(); return }

            // Starts the V2Ray service, requests permissions under code 9991, then begins the ad
            // wait; an exception from any of these drops auto-connect and moves on.
            V2RayServiceManager.startV2Ray(this,true)
            AppPrefs.setSplashLoading(false)
            binding!!.boldText.text = getString(R.string.str_init4)

            PermissionHelper.request(this, 9991)

            connectToSelectedServer()

        } catch (e: Exception) {
            AppPrefs.autoConnect = false
            advanceSplash()
            AppLogger.logError(TAG, "startV2Ray", "", e)
        }
    }

    private fun connectToSelectedServer() {
         // Marks the connect stage as under way, so from here on a pause finishes the splash.
         splashPending = false
        try {

            binding!!.boldText.text = getString(R.string.str_init4)


            var smart_connect_status = false
            // smart_connect_status means the ticker may finish. It starts true when connect ads
            // are off, and otherwise becomes true in a load callback.
            if (!AppPrefs.intSmartConActive) smart_connect_status = true
            // Below the minimum launch count no ad is loaded; from the minimum on, the ticks wait
            // for the load below.
            if (AppPrefs.appLaunchCount<AppPrefs.intSmartConInterval) smart_connect_status = true
            // Example: with an interval of 3, launches 1 and 2 skip the ad and launch 3 loads it.
            // If the ad unit is null while ads are on and the count is reached, nothing sets the
            // flag, so the ticker runs out its 12 ticks.
            if (AppPrefs.interstitialSmartConnectAdUnit != null && AppPrefs.intSmartConActive && AppPrefs.appLaunchCount>=AppPrefs.intSmartConInterval){
                val adRequest = applyConsentsAndBuildRequest()
                val interstitialAdId = AppPrefs.interstitialSmartConnectAdUnit!!
                // An ad kept from an earlier load is reused without a new request.
                if (loadedInterstitial != null) {
                    smart_connect_status = true
                } else {
                    InterstitialAd.load(
                        this
                        , interstitialAdId
                        , adRequest
                        , object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                val error = "domain: " + adError.domain + ", code: " + adError.code + ", message: " + adError.message
                                val detail = "ByVPN - Error: " + error
                                val bundle = Bundle()
                                bundle.putString("label", "Interstitial")
                                bundle.putString("detail", detail)
                                // Load failures are logged to analytics under the event name "1.1"
                                // with the error's domain, code and message, then the ticker is
                                // released without an ad.
                                FirebaseAnalytics.getInstance(App.appContext).logEvent("1.1", bundle)
                                loadedInterstitial = null
                                smart_connect_status = true
                            }

                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                // A loaded connect ad also starts the preload of the disconnect
                                // interstitial.
                                applyConsentsAndLoadAd()
                                val bundle = Bundle()
                                bundle.putString("label", "Interstitial")
                                bundle.putString("detail", "ByVPN")
                                FirebaseAnalytics.getInstance(App.appContext).logEvent("1.1", bundle)
                                loadedInterstitial = interstitialAd
                                // SplashAnalyticsAdCallback receives the full-screen events of
                                // this ad.
                                loadedInterstitial?.fullScreenContentCallback = SplashAnalyticsAdCallback(this@SplashActivity)
                                smart_connect_status = true
                            } }
                    )
                }
            }

            var timer_status = true
            var timer_counter = 0
            // Ticks every 3 seconds until the ad is ready or 12 ticks have passed
            timerFuture = timerExecutor.scheduleAtFixedRate({
                if (timer_status) {
                    if (binding!!.boldText != null) {
                        timer_counter++
                        runOnUiThread {
                            // Counters 2 to 11 map to fixed percentages; counters 1 and 12 keep
                            // the current text, and values above 12 would show 98%.
                            when (timer_counter) {
                                2 -> binding!!.boldText.text = "29%"
                                3 -> binding!!.boldText.text = "39%"
                                4 -> binding!!.boldText.text = "49%"
                                5 -> binding!!.boldText.text = "59%"
                                6 -> binding!!.boldText.text = "69%"
                                7 -> binding!!.boldText.text = "79%"
                                8 -> binding!!.boldText.text = "89%"
                                9 -> binding!!.boldText.text = "90%"
                                10 -> binding!!.boldText.text = "93%"
                                11 -> binding!!.boldText.text = "95%"
                                else -> if (timer_counter > 12) binding!!.boldText.text = "98%"
                            }
                            // splashPending returns to true before the ad opens, so the pause it
                            // causes does not finish the splash through onPause; with no ad,
                            // advanceSplash runs instead.
                            if (smart_connect_status && timer_status) {
                                timer_status = false
                                timer_counter = 0
                                binding!!.boldText.text = "99%"
                                splashPending = true
                                val ad = loadedInterstitial
                                if (ad != null) {
                                    ad.show(this)
                                } else {
                                    advanceSplash()
                                }
                            } else if (timer_counter == 12) {
                                timer_status = false
                                timer_counter = 0
                                binding!!.boldText.text = "99%"
                                AppPrefs.autoConnect = false
                                advanceSplash()
                            }
                        }
                    }
                }
            }, 0L, 3L, TimeUnit.SECONDS)
        } catch (e: Exception) { AppPrefs.autoConnect = false
            advanceSplash() }
    }

    internal fun applyConsentsAndLoadAd() {
        // Preloads the disconnect interstitial only when AdMob ads are on, its ad unit is set,
        // that slot is active and the launch count has reached smartDisconnectInterval; any
        // failing check returns silently.
        if (!AppPrefs.showAdmobAds) return
        if (AppPrefs.interstitialSmartDisconnectAdUnit == null) return
        if (!AppPrefs.intSmartDisconnectActive) return
        if (AppPrefs.appLaunchCount<AppPrefs.smartDisconnectInterval) return

        val adRequest = applyConsentsAndBuildRequest()
        val interstitialAdId = AppPrefs.interstitialSmartDisconnectAdUnit!!

        // Loads only while nothing is stored; a failed load leaves it null, so the next call tries
        // again.
        if (preloadedInterstitial == null) {
            InterstitialAd.load(
                this
                , interstitialAdId
                , adRequest
                , object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        preloadedInterstitial = interstitialAd
                    }
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) { preloadedInterstitial = null } }
            )
        }
    }

    private fun applyConsentsAndBuildRequest(): AdManagerAdRequest {
        // Sets each mediation network's privacy flags to consent given before building the
        // request. The first five SDK blocks each sit in their own try so one failing SDK doesn't
        // stop the others; the InMobi, shared-preference, MyTarget and AppLovin calls are
        // unguarded, so their exceptions reach the caller.
        try {
            IronSource.setConsent(true)
            IronSource.setMetaData("do_not_sell", "true")
        } catch (e: Exception) {
            AppLogger.logError(TAG, "loadInterstitialConnectByVPN", "IronSource settings", e)
        }

        try {
            val metaData = MetaData(this)
            metaData.set("gdpr.consent", true)
            metaData.set("privacy.consent", true)
            metaData.commit()
        } catch (e: Exception) {
            AppLogger.logError(TAG, "loadInterstitialConnectByVPN", "UnityAds settings", e)
        }

        try {
            Chartboost.addDataUseConsent(this, GDPR(GDPR.GDPR_CONSENT.NON_BEHAVIORAL))
            Chartboost.addDataUseConsent(this, CCPA(CCPA.CCPA_CONSENT.OPT_IN_SALE))

        } catch (e: Exception) {
            AppLogger.logError(TAG, "loadInterstitialConnectByVPN", "ChartBoost settings", e)
        }
        try {
            VunglePrivacySettings.setGDPRStatus(true,"v1.0.0")
            VunglePrivacySettings.setCCPAStatus(true)
        } catch (e: Exception) {
            AppLogger.logError(TAG, "loadInterstitialConnectByVPN", "Vungle settings", e)
        }
        try {
            InneractiveAdManager.setGdprConsent(true)
            InneractiveAdManager.setGdprConsentString("myGdprConsentString")
            InneractiveAdManager.setUSPrivacyString("myUSPrivacyString")
        } catch (e: Exception) {
        }

        val consentJsonObject = JSONObject()
        try {
            consentJsonObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true)
            consentJsonObject.put("gdpr", "1")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        InMobiConsent.updateGDPRConsent(consentJsonObject)

        // Writes a fixed US privacy string under the IABUSPrivacy_String key of the default shared
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("IABUSPrivacy_String", "1---").apply()

        MyTargetPrivacy.setUserConsent(true)
        MyTargetPrivacy.setUserAgeRestricted(false)
        MyTargetPrivacy.setCcpaUserConsent(true)

        AppLovinPrivacySettings.setHasUserConsent(true, this)
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this)
        AppLovinPrivacySettings.setDoNotSell(true, this)


        //Vungle
        val adConfigExtra = Bundle()
        // Fixed extras for each network follow; they reach the networks only through the request
        // builder at the end.
        adConfigExtra.putString("userId", "myUserID")
        adConfigExtra.putInt("adOrientation", 1)

        val extrasFyber = Bundle()
        extrasFyber.putInt("age", 20)
        extrasFyber.putBoolean("muteVideo", false)
        //LINE
        val lineExtras = LineExtras(true).build()
        //InMobi
        val inmobiExtras = Bundle()
        inmobiExtras.putString("AGE_GROUP", "BETWEEN_18_AND_24")
        //AppLovinExtras
        val extrasAppLovin = AppLovinExtras.Builder().setMuteAudio(false).build()

        // Each bundle is attached to its adapter class, so the mediation layer hands it only to
        // that network.
        val requestBuilder = AdManagerAdRequest.Builder().addNetworkExtrasBundle(VungleInterstitialAdapter::class.java, adConfigExtra).addNetworkExtrasBundle(FyberMediationAdapter::class.java, extrasFyber).addNetworkExtrasBundle(LineMediationAdapter::class.java, lineExtras).addNetworkExtrasBundle(InMobiAdapter::class.java, inmobiExtras).addNetworkExtrasBundle(ApplovinAdapter::class.java, extrasAppLovin)
        return requestBuilder.build()
    }

    internal fun setupLoadAdsMode(config: AdsConfig) {
        try {
            // loadAlways wins; otherwise the mode that matches vpnStopped decides. Example: VPN
            // stopped, loadInLimitedMode true and loadAlways false gives true; VPN running with
            // loadInNormalMode false gives false.
            if (config.loadAlways) AppPrefs.loadAdsByVpn = true
            else if (AppPrefs.vpnStopped && config.loadInLimitedMode) AppPrefs.loadAdsByVpn = true
            else if (!AppPrefs.vpnStopped && config.loadInNormalMode) AppPrefs.loadAdsByVpn = true
            else AppPrefs.loadAdsByVpn = false
        } catch (e: Exception) { AppLogger.logError(TAG, "setupLoadAdsMode", "", e) }
    }
    internal fun openUrl(value: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The prefixes are tried in order, so a link matching the first one keeps that app's
            // package even though it also starts with http; other schemes get no package.
            if (value.startsWith("https://instagram.com", false)) intent.setPackage("com.instagram.android")
            else if (value.startsWith("http", false) || value.startsWith("googlechrome", false)) intent.setPackage("com.android.chrome")
            else if (value.startsWith("market", false)) intent.setPackage("com.android.vending")
            // If the chosen package is missing, the intent is retried without a package so any
            // handler can open it; a second failure falls to the outer catch.
            try { startActivity(intent) }
            catch (e: ActivityNotFoundException) { intent.setPackage(null); startActivity(intent) } }
        catch (e: Exception) { e.printStackTrace() }
    }

    internal fun onUpdateClicked(dialog: Dialog) {
        try {
            dialog.dismiss()
            val intent = Intent(Intent.ACTION_VIEW)
            var url = "https://play.google.com/store/apps/details?id=com.example.vpnapp"
            // A non-empty updateLink replaces the built-in store address.
            if (!AppPrefs.updateLink.isNullOrEmpty()) {
                url = AppPrefs.updateLink!!
            }
            intent.data = Uri.parse(url)
            startActivity(intent)
            // The splash closes after the store opens; if startActivity throws, the error is
            // logged and the splash stays with the dialog already dismissed.
            finish()
        } catch (e: Exception) {
            AppLogger.logError(TAG, "showInvalidUpdateDialog", "btnUpdate.setOnClickListener", e)
        }
    }
}
