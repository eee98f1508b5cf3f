/*
 * Shows a paged list of operators on a ViewPager2, with one tab per page. onCreate checks for a
 * cellular, Wi-Fi or VPN transport. It then collects an encrypted payload from ServerViewModel,
 * decrypts it with CryptoUtils, parses the JSON with Gson and passes the list to setupViewPager,
 * which builds the adapter and then the tabs. AppPrefs flags and the launch count decide whether
 * the auto button shows. A failed fetch ends in a toast, or in a dialog whose only button opens
 * the store page and closes the screen. The nullable binding is shared by every method and is
 * cleared in onDestroy, which also disposes the event-bus subscription.
 */
package com.oblavel.bitbak2024.app.ui.servers

import adapter.OperatorCollectionAdapter
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.oblavel.bitbak2024.R
import com.oblavel.bitbak2024.app.App
import com.oblavel.bitbak2024.app.dto.OperatorModel
import com.oblavel.bitbak2024.app.ui.about.AboutClickListener
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import crypto.CryptoUtils
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PagerScreenBinding
import app.ui.binding.ThreeButtonBinding
import app.dispatch.WrappedCallback
import event.EventBus
import event.ServerListUpdatedEvent
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.AppLogger
import app.prefs.AppPrefs
import retrofit2.HttpException
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

@AndroidEntryPoint
class ServerActivity : Hilt_ServerActivity() {
    /**
     * Set in onCreate and set to null in onDestroy. Every use goes through !!, so code running
     * after onDestroy throws a NullPointerException here.
     */
    private var binding: PagerScreenBinding? = null
    val TAG = "ServerActivity"
    private val viewModel: ServerViewModel by viewModels()
    /**
     * Assigned in onCreate before the network check. onDestroy reads it, so onDestroy needs
     * onCreate to have reached that assignment.
     */
    private lateinit var closeServerActivityDisposable: Disposable

    companion object {
        /**
         * Index of the first pager page. Back navigation leaves the screen only from this page.
         */
        const val DEFAULT_STATE = 0
    }

    /**
     * Replaced with a new adapter each time setupViewPager runs, which happens once per emission
     * of the operator payload.
     */
    private lateinit var operatorCollectionAdapter: OperatorCollectionAdapter

    /**
     * Builds a Locale from App.language, makes it the JVM default, and gives super a configuration
     * context so this activity's resources use that language. For example, "de" makes getString
     * return German strings where they exist. If newBase or its configuration is null, the context
     * is passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        val languageCode = App.language

        val locale = Locale(languageCode) // Create a Locale object with the language code

        // Set the locale for the default language
        Locale.setDefault(locale)

        val config = newBase?.resources?.configuration
        var context = newBase
        if (config != null) {
            config.setLocale(locale)
            context = newBase?.createConfigurationContext(config) ?: newBase
        }
        super.attachBaseContext(context)
    }

    /**
     * Back moves one page left with animation, for example from page 2 to 1 to 0. Only on page 0
     * does the default handling run.
     */
    override fun onBackPressed() {
        val viewPager: ViewPager2 = binding!!.viewPager
        if (viewPager.currentItem == DEFAULT_STATE) {
            super.onBackPressed()
        } else {
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PagerScreenBinding.inflate(layoutInflater)

        AppPrefs.smartActive = false

        setContentView(binding!!.root)

        try {
            // The check uses ==, so only API 26 exactly gets an unspecified orientation and every
            // other level is locked to portrait. A failure is logged and onCreate goes on.
            this.requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
            AppLogger.logError(TAG, "OnCreate", "", e)
        }
        Log.d("ServerActivity*", "appLaunchs = ${AppPrefs.appLaunchCount}")
        // For these users the auto button is hidden during the first two launches (count 0, 1 or
        // 2). The fetch below repeats the check because it can show the button again once data
        // arrives.
        if (AppPrefs.iranianUser || AppPrefs.iranianUserByServer) {
            if (AppPrefs.appLaunchCount <= 2) {
                Log.d("btnAuto", "1")
                binding!!.ticket.visibility = View.GONE
            }
        }

        // The listener is attached whether the button is visible or hidden.
        binding!!.ticket.setOnClickListener(AutoButtonClickListener())

        binding!!.appBar.backButton.visibility = View.GONE
        binding!!.appBar.root.visibility = View.VISIBLE
        binding!!.appBar.root.setOnClickListener(AboutClickListener(this, 1))

        // The subscription passes each ServerListUpdatedEvent to an ActionConsumer wrapping
        // ServerFinishAction for this activity. It is kept in a field so onDestroy can dispose it.
        closeServerActivityDisposable = EventBus
            .listen(ServerListUpdatedEvent::class.java)
            .subscribe(ActionConsumer(ServerFinishAction(this), 0))

        try {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // Stays false when there is no active network, or when the capabilities lookup throws
            // or returns null (the !! turns null into an exception that is swallowed). In those
            // cases no fetch starts and the loading view stays on screen.
            var isConnected = false
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                try {
                    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)!!
                    // Any one of the three transports counts as connected. A network with only
                    // another transport, such as Ethernet, ends in the no-internet toast.
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    ) {
                        isConnected = true
                    }
                } catch (e: Exception) {
                    // capabilities unavailable: treated as not connected
                }
            }

            if (isConnected) {
                // internet is connected
                this.lifecycleScope.launch {
                    try {
                        // The 10 s limit covers the whole collection, not just the first emission.
                        // If it expires, the user gets the connection error toast.
                        withTimeout(10000L) {
                            // filterNotNull skips null emissions, so loading stays visible until
                            // real data arrives. With collectLatest, a new emission cancels work
                            // still running for the previous one. Each emission shows the pager,
                            // recomputes the auto button, then decrypts, parses and rebuilds the
                            // pages.
                            viewModel.fetchOperators().filterNotNull().collectLatest { encryptedString ->
                                binding!!.viewPager.visibility = View.VISIBLE
                                binding!!.loading.visibility = View.GONE
                                // With autoConnect off, the button is hidden. With it on, the
                                // button is shown unless a user flag is set and the launch count
                                // is 2 or less. For example, iranianUserByServer true with count 3
                                // shows it, and with count 2 hides it.
                                if (!AppPrefs.autoConnect) {
                                    Log.d("btnAuto", "1")
                                    binding!!.ticket.visibility = View.GONE
                                } else {
                                    Log.d("btnAuto", "2")
                                    binding!!.ticket.visibility = View.VISIBLE
                                    if (AppPrefs.iranianUser || AppPrefs.iranianUserByServer) {
                                        Log.d(
                                            "ServerActivity*",
                                            "isIranianUser= ${AppPrefs.iranianUser} isIranianUserByServer= ${AppPrefs.iranianUserByServer}"
                                        )
                                        // The same users as in onCreate.
                                        if (AppPrefs.appLaunchCount <= 2) {
                                            Log.d("btnAuto", "3")
                                            binding!!.ticket.visibility = View.GONE
                                        }
                                    }
                                }
                                // The TypeToken keeps the generic element type, which erasure
                                // would lose. Without it Gson would produce maps instead of
                                // OperatorModel objects.
                                val listType: Type = object : TypeToken<List<OperatorModel>>() {}.type
                                // Decrypt the encrypted string
                                val decryptedString = CryptoUtils.decrypt(this@ServerActivity, encryptedString)

                                AppLogger.log("decryptedString1 length : ${decryptedString.length}")
                                // Deserialize the decrypted string
                                val operatorList: List<OperatorModel> =
                                    Gson().fromJson(decryptedString, listType)
                                AppLogger.log("decryptedString length : ${decryptedString.length}")
                                withContext(Dispatchers.Main) {
                                    setupViewPager(operatorList)
                                }
                            }
                        }
                    } catch (e: TimeoutCancellationException) {
                        Toast.makeText(this@ServerActivity, getString(R.string.server_connection_error), Toast.LENGTH_LONG).show()
                        AppLogger.logError(TAG, "fetchData", "lifecycleScope.launch TimeoutCancellationException", e)
                    } catch (e: SocketTimeoutException) {
                        Toast.makeText(this@ServerActivity, getString(R.string.server_connection_error), Toast.LENGTH_LONG).show()
                        AppLogger.logError(TAG, "fetchData", "lifecycleScope.launch SocketTimeoutException", e)
                    } catch (e: Throwable) {
                        Log.e("fetchData 2", "Error: ${e.message}")
                        Log.e("fetchData 2", "Error: ${e.localizedMessage}")
                        // Branch order matters here. UnknownHostException is an IOException, so it
                        // is tested first and gets a toast with no log entry. Other IOExceptions
                        // get a toast and a log entry. IllegalStateException and any unlisted
                        // error get the update dialog instead of a toast.
                        when (e) {
                            is UnknownHostException -> {
                                Toast.makeText(
                                    this@ServerActivity,
                                    getString(R.string.server_connection_error),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            is HttpException -> {
                                Toast.makeText(this@ServerActivity, getString(R.string.server_connection_error), Toast.LENGTH_LONG).show()
                                AppLogger.logError(TAG, "fetchData", "lifecycleScope.launch HttpException", e)
                            }
                            is IOException -> {
                                Toast.makeText(
                                    this@ServerActivity,
                                    getString(R.string.server_connection_error),
                                    Toast.LENGTH_LONG
                                ).show()
                                AppLogger.logError(TAG, "fetchData", "lifecycleScope.launch IOException", e)
                            }
                            is SocketTimeoutException -> {
                                AppLogger.logError(TAG, "fetchData", "lifecycleScope.launch SocketTimeoutException", e)
                            }
                            is SocketException -> {
                                AppLogger.logError(TAG, "fetchData", "lifecycleScope.launch SocketException", e)
                            }
                            is IllegalStateException -> {
                                AppLogger.logError(TAG, "fetchData", "lifecycleScope.launch IllegalStateException", e)
                                withContext(Dispatchers.Main) {
                                    showInvalidUpdateDialog()
                                }
                            }
                            else -> {
                                // Handle other exceptions (e.g., JSON parsing error, etc.)
                                withContext(Dispatchers.Main) {
                                    showInvalidUpdateDialog()
                                }
                            }
                        }
                    }
                }
            } else {
                // No fetch is started, so the pager stays hidden until the screen is created
                // again.
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG)
                    .show()
            }
        } catch (e: Exception) {
            // Covers only the code that runs synchronously. Errors inside the launched coroutine
            // are handled by the catches within it.
            AppLogger.logError(TAG, "fetchData", "", e)
        }
    }

    /**
     * Uses AppPrefs.googlePlayLink when it is non-empty, otherwise the built-in store URL, and
     * opens it with ACTION_VIEW. finish runs after startActivity, so if no app can handle the
     * link, the exception is logged and the screen stays open.
     */
    private fun onUpdateClick(dialog: Dialog, activity: ServerActivity) {
        try {
            dialog.dismiss()
            val intent = Intent(Intent.ACTION_VIEW)
            var googlePlayLink = "https://play.google.com/store/apps/details?id=com.example.app"
            if (!AppPrefs.googlePlayLink.isNullOrEmpty()) {
                googlePlayLink = AppPrefs.googlePlayLink!!
            }
            val uri = Uri.parse(googlePlayLink)
            intent.data = uri
            activity.startActivity(intent)
            activity.finish()
        } catch (e: Exception) {
            AppLogger.logError(TAG, "showInvalidUpdateDialog", "btnUpdate.setOnClickListener", e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.coroutineContext.cancel()
        // The check means dispose is never called twice on the same subscription.
        if (!closeServerActivityDisposable.isDisposed) {
            closeServerActivityDisposable.dispose()
        }
        binding = null
    }

    /**
     * Keeps only operators whose countries list is non-empty. For example, 3 operators with one
     * empty list give 2 pages. The same filtered list goes to both the adapter and the tabs, so
     * tab positions match pages.
     */
    private fun setupViewPager(operators: List<OperatorModel>) {
        try {
            val list: ArrayList<OperatorModel> = arrayListOf()
            for (item in operators) {
                if (item.countries.isNotEmpty()) {
                    list.add(item)
                }
            }
            operatorCollectionAdapter = OperatorCollectionAdapter(
                this,
                list
            )

            // The adapter must be set before setupTabLayout runs, because TabLayoutMediator.attach
            // throws if the pager has no adapter.
            binding!!.viewPager.adapter = operatorCollectionAdapter

            setupTabLayout(list)
        } catch (e: Exception) {
            AppLogger.logError(TAG, "setupViewPager", "", e)
        }
    }

    /**
     * Back and outside taps cannot cancel this dialog, and only the third button is visible, so
     * the update action is the only way out. The window background is transparent and the dim is
     * 0.4.
     */
    private fun showInvalidUpdateDialog() {
        val dialog = Dialog(this)
        dialog.window?.setDimAmount(0.4f)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        val dialogBinding = ThreeButtonBinding.inflate(dialog.layoutInflater)

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialogBinding.firstButton.visibility = View.GONE
        dialogBinding.secondButton.visibility = View.GONE

        dialogBinding.thirdButton.setOnClickListener {
            onUpdateClick(dialog, this)
        }

        val displayMetrics = resources.displayMetrics
        // Sets the content width to 90 percent of the screen, for example 1080 px becomes 972 px.
        val width = (displayMetrics.widthPixels * 0.9).toInt()

        dialog.setContentView(dialogBinding.root)
        val layout = dialogBinding.content
        val layoutParams = layout.layoutParams
        layoutParams.width = width
        layout.layoutParams = layoutParams
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Links the tab layout to the pager so there is one tab per adapter page. WrappedCallback gets
     * the same filtered list the adapter uses. A failure to attach is logged and the pages still
     * work without tabs.
     */
    private fun setupTabLayout(operatorList: ArrayList<OperatorModel>) {
        try {
            TabLayoutMediator(
                binding!!.tabLayout,
                binding!!.viewPager,
                WrappedCallback(operatorList)
            ).attach()
        } catch (e: Exception) {
            AppLogger.logError(TAG, "setupTabLayout", "", e)
        }

    }
}
