/*
 * Drives the home screen's connect and disconnect flow. onCreate wires the views, registers
 * stateReceiver for broadcasts from the connecting screens and the service, and subscribes to
 * server picks. Those broadcasts switch the screen through connectedUi and disconnectUi, which
 * keep the private connected flag. A connect tap goes through onVpnConnectClicked: without a
 * stored server it runs the auto-server dialog, otherwise it asks for VPN permission and then
 * calls connecting. In VPN ad mode, connectedUi preloads a disconnect ad, and a later tap opens
 * the dialog whose button plays that ad before disconnectUi(true).
 */
package com.oblavel.bitbak2024.app.ui.home

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.dispatch.WrappedCallback
import app.prefs.AppPrefs
import app.ui.binding.MainScreenBinding
import app.ui.binding.ProgressItemBinding
import app.ui.binding.TwoButtonBinding
import coil.Coil
import coil.ImageLoader
import coil.load
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.oblavel.bitbak2024.app.R
import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.ui.ClickDispatchListener
import com.oblavel.bitbak2024.app.ui.MultiActionClickListener
import com.oblavel.bitbak2024.app.ui.ConnectingActivity
import com.oblavel.bitbak2024.app.ui.DisConnectingActivity
import com.oblavel.bitbak2024.app.ui.DialogDismissListener
import com.oblavel.bitbak2024.app.ui.DisconnectDialogClickListener
import com.oblavel.bitbak2024.app.ui.about.AboutActivity
import com.oblavel.bitbak2024.app.ui.servers.FlagFetcherFactory
import com.oblavel.bitbak2024.app.ui.servers.ServerActivity
import com.oblavel.bitbak2024.app.ui.faq.FAQActivity
import com.oblavel.bitbak2024.app.ui.perapp.PerAppProxyActivity
import com.oblavel.bitbak2024.app.ui.privacy.PrivacyActivity
import com.oblavel.bitbak2024.app.utils.ConnectivityReceiver
import com.oblavel.bitbak2024.app.v2ray.service.V2RayServiceManager
import dagger.hilt.android.AndroidEntryPoint
import event.EventBus
import event.ServerSelectedEvent
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import manager.ServerStorage
import routing.ActivityRouter
import util.ConfigManager
import util.InterstitialHost

/**
 * The home screen: the selected location and server (MMKV "MAIN"), connect and disconnect through
 * the Connecting and DisConnecting screens (in VPN ad mode its own disconnect dialog and ads) and the
 * VPN service, and the ways to the other screens.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), ConnectivityReceiver.ConnectivityListener {
    /**
     * by viewModels() reads defaultViewModelProviderFactory, which Hilt_MainActivity routes
     * through FactoryRegistry.
     */
    val viewModel: MainViewModel by viewModels()
    /**
     * Set in onCreate before any receiver, listener or subscription is registered, so the
     * callbacks registered there find it set.
     */
    lateinit var mainBinding: MainScreenBinding
    /**
     * Built on the first runAutoServerDialogCheck and reused by later calls; autoDialogBinding
     * holds the views of that same dialog.
     */
    var autoDialog: Dialog? = null
    var autoDialogBinding: ProgressItemBinding? = null
    val handler = Handler(Looper.getMainLooper())
    val logTag = "MainActivity"
    /**
     * Set false by connecting and true by onDialogButtonClick before any disconnect ad shows; the
     * ad callbacks are given this activity.
     */
    var isDisconnectRequested = false
    var adStep = 0
    /**
     * Filled only by loadDisconnectAd's load callbacks; while it is null, onDialogButtonClick
     * falls through to the next choice.
     */
    var interstitialAd: InterstitialAd? = null
    var rewardedInterstitialAd: RewardedInterstitialAd? = null
    /**
     * Guards the disconnect ad. The first connectedUi after a disconnect sees false and loads an
     * ad, repeated connected broadcasts see true and load nothing, and disconnectUi resets the
     * flag.
     */
    private var connected = false
    /**
     * Opened on first read through MainMmkvProvider. It holds the SELECTED_LOCATION JSON and the
     * SELECTED_SERVER entry that decides whether connecting can start.
     */
    private val mainStorage by lazy(MainMmkvProvider)
    /**
     * Registered only while the screen is resumed, between onResume and onPause.
     */
    private val connectivityReceiver = ConnectivityReceiver()
    /**
     * Disposed in onDestroy so the bus stops calling into a destroyed activity.
     */
    private var serverSelection: Disposable? = null

    // The VPN permission dialog answers through WrappedCallback, which hands the result to onVpnPermissionResult.
    @Suppress("UNCHECKED_CAST")
    private val vpnPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), WrappedCallback(this) as ActivityResultCallback<ActivityResult>
    )

    /** The broadcasts of the Connecting / DisConnecting screens and the service's state codes. */
    private val stateReceiver = object : BroadcastReceiver() {
        // Runs on the main thread, since it is registered without a handler, so it may touch the
        // views directly.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // Starts the VPN when asked by broadcast, making the same call that connecting
                // makes in VPN ad mode.
                CONNECT_V2RAY_BY_VPN -> V2RayServiceManager.startV2Ray(this@MainActivity, true)
                CHANGE_UI_STATE_TO_CONNECTED -> connectedUi()
                STOP_V2RAY_SERVICE_AND_DISCONNECT -> disconnectUi(true)
                // The router's broadcast carries an int under key. A missing extra reads as 0 and,
                // like any code not listed, changes nothing.
                ActivityRouter.ACTION_ACTIVITY -> when (intent.getIntExtra("key", 0)) {
                    // The Connecting screen goes on with a running VPN only when connectionStatus is false.
                    11, 31 -> { AppPrefs.connectionStatus = false; connectedUi() }
                    // These codes only redraw the screen as disconnected: disconnectUi(false)
                    // sends no stop command.
                    12, 32, 41 -> { AppPrefs.connectionStatus = true; disconnectUi(false) }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = MainScreenBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)
        // The flags are SVG: Coil decodes them through the factory's SvgDecoder.
        Coil.setImageLoader(ImageLoader.Builder(this).components { add(FlagFetcherFactory()) }.build())
        mainBinding.contentLayout.setOnClickListener(MultiActionClickListener(this, 1))
        mainBinding.includedRow.root.setOnClickListener(ClickDispatchListener(this, 1))
        // The server list's pick is applied as the home screen applies a server; no pick (its auto button), the auto-server dialog finds one.
        serverSelection = EventBus.listen(ServerSelectedEvent::class.java).subscribe(HomeFunctionConsumer { event ->
            (event as ServerSelectedEvent).server?.let { applyServerUiCoroutine(this, it.server, it.location) } ?: runAutoServerDialogCheck()
        })
        // The other screens: about, FAQ and privacy on includedTabs' three cards, per-app proxy on appBar.closeButton.
        mainBinding.includedTabs.firstCard.setOnClickListener { startActivity(Intent(this, AboutActivity::class.java)) }
        mainBinding.includedTabs.secondCard.setOnClickListener { startActivity(Intent(this, FAQActivity::class.java)) }
        mainBinding.includedTabs.thirdCard.setOnClickListener { startActivity(Intent(this, PrivacyActivity::class.java)) }
        mainBinding.appBar.backButton.visibility = View.GONE
        mainBinding.appBar.closeButton.setText(R.string.per_app_settings)
        mainBinding.appBar.closeButton.setOnClickListener { startActivity(Intent(this, PerAppProxyActivity::class.java)) }
        // Must list every action stateReceiver handles; an action left out here never reaches its
        // branch.
        val filter = IntentFilter(CONNECT_V2RAY_BY_VPN).apply {
            addAction(CHANGE_UI_STATE_TO_CONNECTED)
            addAction(STOP_V2RAY_SERVICE_AND_DISCONNECT)
            addAction(ActivityRouter.ACTION_ACTIVITY)
        }
        // Not exported, so only broadcasts sent from inside this app are delivered; it is
        // unregistered in onDestroy.
        ContextCompat.registerReceiver(this, stateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Starts from the disconnected state without sending a stop command; broadcasts then move
        // the screen to connected.
        disconnectUi(false)
        // The list's contents are ignored; any update just redraws the stored selection.
        viewModel.serverList.observe(this, FunctionObserver { refreshConnectingUi() })
        refreshConnectingUi()
        ActivityRouter.sendCommand(this, 1)
        // Copying the assets, then migrating legacy data, run in that order off the main thread,
        // and are cancelled with the activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            CopyAssetsCoroutine(this@MainActivity, filesDir.path).run()
            MigrateLegacyCoroutine(this, this@MainActivity).run()
        }
        // Asynchronous; on failure nothing is stored or sent, and no retry follows here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                AppPrefs.setFcmToken(task.result)
                // The token is stored before the send starts, so it is kept even if sending fails.
                lifecycleScope.launch { sendFcmTokenCoroutine(this@MainActivity, task, task.result) }
            }
        }
        // With no server to connect to, the auto-server dialog finds one.
        if (mainStorage.decodeString("SELECTED_SERVER").isNullOrEmpty()) runAutoServerDialogCheck()
    }

    /**
     * The listener is set before registering, so a callback delivered right on registration
     * already reaches this screen.
     */
    override fun onResume() {
        super.onResume()
        ConnectivityReceiver.setListener(this)
        @Suppress("DEPRECATION")
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onPause() {
        // Paired with the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, so the two calls must stay matched.
        unregisterReceiver(connectivityReceiver)
        ConnectivityReceiver.setListener(null)
        super.onPause()
    }

    override fun onDestroy() {
        // Releases what onCreate added: the bus subscription and stateReceiver.
        serverSelection?.dispose()
        unregisterReceiver(stateReceiver)
        super.onDestroy()
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        // Only a loss of connectivity is reported; regaining it shows nothing.
        if (!isConnected) Toast.makeText(this, getString(R.string.str_no_internet), Toast.LENGTH_LONG).show()
    }

    /** Imports the auto-server flow's share links or JSON config, as given, else decoded, in place of those its last run stored. */
    fun importBatchConfig(server: String) {
        try {
            // A positive count means the raw text was imported. Otherwise the decoded text is
            // tried once and its count is ignored. For example, a string the importer reads as 0
            // configs gets decoded, then imported.
            if (ConfigManager.importBatchConfig(server, AUTO_SUBID, false) > 0) return
            ConfigManager.importBatchConfig(InterstitialHost.decodeConfig(server), AUTO_SUBID, false)
        } catch (e: Exception) {
            // Failures are logged and swallowed, so the caller cannot tell a failed import from a
            // successful one.
            AppLogger.logError(logTag, "importBatchConfig", "", e)
        }
    }

    /**
     * Shows the stored selection: the location's name and flag and its first server's name; with
     * no location stored, the selected config's name.
     */
    fun refreshConnectingUi() {
        // A missing key gives null; malformed JSON makes Gson throw, and that is not caught here.
        val location = mainStorage.decodeString(SELECTED_LOCATION)?.let { Gson().fromJson(it, LocationModel::class.java) }
        // Without a stored location, the name and flag keep whatever they last showed.
        if (location != null) {
            mainBinding.textMedium1.text = location.name
            mainBinding.imageOne.load(location.flagUrl)
        }
        mainBinding.textRegular1.text = location?.servers?.firstOrNull()?.name
            ?: ServerStorage.selectedServer()?.let { Uri.parse(it.getString("config")).fragment }
    }

    /** Starts connecting once the VPN permission is granted (asked first when it is not). */
    fun runChangeUiStateToConnecting() {
        // VpnService.prepare returns an intent while the user must still consent and null once
        // consent is granted; the launch result comes back through onVpnPermissionResult.
        VpnService.prepare(this)?.let { return vpnPermissionLauncher.launch(it) }
        connecting()
    }

    /** In VPN ad mode the VPN starts first; the Connecting screen does the rest. */
    private fun connecting() {
        // Cleared on each new connect so a flag left from an earlier disconnect does not carry
        // over.
        isDisconnectRequested = false
        if (AppPrefs.loadAdsByVpn) V2RayServiceManager.startV2Ray(this, true)
        startActivity(Intent(this, ConnectingActivity::class.java))
    }

    /** The auto-server dialog: fetches the operator list, applies its servers and connects (AutoDialogRunnable). */
    fun runAutoServerDialogCheck() {
        // Reset before the search begins.
        AppPrefs.serverFind = false
        // Built once and reused, so repeated calls show the same non-cancelable dialog instead of
        // stacking new ones.
        if (autoDialog == null) {
            val binding = ProgressItemBinding.inflate(layoutInflater)
            binding.boldText.text = getString(R.string.str_init2)
            autoDialogBinding = binding
            autoDialog = Dialog(this).apply { setContentView(binding.root); setCancelable(false) }
        }
        autoDialog?.show()
        // Runs on the lifecycle scope's main dispatcher and is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch { fetchAutoServersCoroutine(this@MainActivity) }
    }

    private fun connectedUi() {
        // Checks connected before setting it, so only the first connected broadcast of a session
        // loads an ad.
        if (!connected && AppPrefs.loadAdsByVpn) loadDisconnectAd()
        connected = true
        mainBinding.textBold1.text = getString(R.string.connection_tittle_Connected)
    }

    /** VPN ad mode, once connected: the disconnect ad, loaded through the VPN, rewarded or plain as the settings choose. */
    private fun loadDisconnectAd() {
        val request = AdManagerAdRequest.Builder().build()
        // The rewarded ad wins when both kinds are configured. Each kind needs its switch on and
        // its unit set; with neither, nothing loads and the dialog button disconnects at once.
        if (AppPrefs.rewIntDisActive && AppPrefs.rewardInterstitialDisconnectAdUnit != null) {
            RewardedInterstitialAd.load(this, AppPrefs.rewardInterstitialDisconnectAdUnit!!, request, object : RewardedInterstitialAdLoadCallback() {
                // Only a successful load stores the ad; a failed load leaves the field as it was.
                override fun onAdLoaded(ad: RewardedInterstitialAd) { rewardedInterstitialAd = ad }
            })
        } else if (AppPrefs.intDisActive && AppPrefs.interstitialDisconnectAdUnit != null) {
            InterstitialAd.load(this, AppPrefs.interstitialDisconnectAdUnit!!, request, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) { interstitialAd = ad }
            })
        }
    }

    /** VPN ad mode, a tap while connected: one button disconnects (onDialogButtonClick), the other dismisses. */
    private fun showDisconnectDialog() {
        // A new dialog is built on every tap; button1 only dismisses it, and button2 goes on to
        // disconnect.
        val dialog = Dialog(this)
        val binding = TwoButtonBinding.inflate(layoutInflater)
        binding.button1.setOnClickListener(DialogDismissListener(dialog, 1))
        binding.button2.setOnClickListener(DisconnectDialogClickListener(dialog, this, 1))
        dialog.setContentView(binding.root)
        dialog.show()
    }

    /** Shows disconnected; with stop, the VPN service is told to stop first. */
    fun disconnectUi(stop: Boolean) {
        // Only with stop is the service told to stop. The router codes and onCreate pass false;
        // the stop broadcast and onDialogButtonClick pass true.
        if (stop) ActivityRouter.sendCommand(this, 4)
        // Resetting connected lets the next connectedUi load a new disconnect ad.
        connected = false
        mainBinding.textBold1.text = getString(R.string.disconnected)
    }

    companion object {
        /**
         * These action strings must match the ones the sending screens use, or stateReceiver never
         * sees their broadcasts.
         */
        const val CONNECT_V2RAY_BY_VPN = "pinarvpnconnectV2rayBroadCastIntentFilter"
        const val CHANGE_UI_STATE_TO_CONNECTED = "pinarvpnchangeUiStateToConnectedBroadCastIntentFilter"
        const val STOP_V2RAY_SERVICE_AND_DISCONNECT = "pinarvpnStopV2rayServiceAndDisconnectIntentFilter"
        /**
         * Key of the selected location's JSON, read by refreshConnectingUi; the server entry is
         * read by its literal key SELECTED_SERVER.
         */
        const val SELECTED_LOCATION = "SELECTED_LOCATION"
        /**
         * The sub id that auto-server imports are filed under.
         */
        const val AUTO_SUBID = "operators"

        /** The connect button: connected, the disconnect dialog in VPN ad mode, else the DisConnecting screen; else connecting. */
        fun onVpnConnectClicked(activity: MainActivity) = with(activity) {
            // connected is private to the outer class but readable here, since a companion object
            // belongs to its class.
            if (connected) {
                if (AppPrefs.loadAdsByVpn) return showDisconnectDialog()
                startActivity(Intent(this, DisConnectingActivity::class.java))
                return
            }
            // An empty or missing SELECTED_SERVER entry starts the auto-server search instead of
            // connecting.
            if (mainStorage.decodeString("SELECTED_SERVER").isNullOrEmpty()) return runAutoServerDialogCheck()
            runChangeUiStateToConnecting()
        }

        /** A refused permission leaves the screen disconnected. */
        fun onVpnPermissionResult(activity: MainActivity, result: ActivityResult) {
            // RESULT_CANCELED, returned when the user declines, is one of the codes that skip
            // connecting.
            if (result.resultCode == Activity.RESULT_OK) activity.connecting()
        }

        /** The selected location's row: the server list. */
        fun handleViewClick(activity: MainActivity) {
            // Opens the server list; the pick comes back through the ServerSelectedEvent
            // subscription made in onCreate.
            activity.startActivity(Intent(activity, ServerActivity::class.java))
        }

        /** The disconnect dialog's button: the loaded disconnect ad (the rewarded one disconnects once its reward is earned, the plain one once closed), else disconnected at once. */
        fun onDialogButtonClick(dialog: Dialog, activity: MainActivity) = with(activity) {
            dialog.dismiss()
            // Set before the ad shows, so the ad callbacks, which are given this activity, can see
            // that a disconnect was asked for.
            isDisconnectRequested = true
            // The elvis chain relies on each let block ending in show, which returns Unit, a
            // non-null value. A block ending in a nullable value could let a later branch run as
            // well.
            rewardedInterstitialAd?.let {
                it.fullScreenContentCallback = RewardedInterstitialDisconnectAdCallback(this)
                // Only the reward listener disconnects here; closing the ad without earning the
                // reward does not reach this lambda.
                it.show(this) { disconnectUi(true) }
            } ?: interstitialAd?.let {
                it.fullScreenContentCallback = InterstitialDisconnectAdCallback(this)
                it.show(this)
            } ?: disconnectUi(true)
        }
    }
}
