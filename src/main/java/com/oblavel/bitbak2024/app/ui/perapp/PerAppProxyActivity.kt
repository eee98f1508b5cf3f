/*
 * Lists every installed app with its label, icon and system flag, and checks the packages saved
 * under PER_APP_PROXY_SET in the SETTING store. The choice is written back on every onPause, so
 * leaving the screen for another app saves it too. V2RayVpnService reads the same key each time it
 * builds its tunnel.
 */
package com.oblavel.bitbak2024.app.ui.perapp

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblavel.bitbak2024.app.ui.faq.FaqClickListener
import com.oblavel.bitbak2024.app.v2ray.dto.AppInfo
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import databinding.FaqBinding

/**
 * The per-app proxy screen: the installed apps with a check box each. The checked packages are
 * kept in the settings store when the screen closes; V2RayVpnService then tunnels only those apps.
 */
@AndroidEntryPoint
class PerAppProxyActivity : Hilt_PerAppProxyActivity() {
    companion object {
        /**
         * V2RayVpnService reads this same key, so renaming it here cuts the screen off from the
         * saved picks.
         */
        const val PER_APP_PROXY_SET = "PER_APP_PROXY_SET"
    }

    private var adapter: AppListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The FAQ screen's layout: the app bar above a list.
        val binding = FaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the close button is wired; it goes through FaqClickListener with mode 1.
        binding.header.backButton.visibility = View.GONE
        binding.header.closeButton.setOnClickListener(FaqClickListener(this, 1))

        // Flag 0 asks for no extra metadata; the label and icon of every app load here on the main
        // thread.
        val apps = packageManager.getInstalledApplications(0).map {
            AppInfo(it.loadLabel(packageManager).toString(), it.packageName, it.loadIcon(packageManager),
                it.flags and ApplicationInfo.FLAG_SYSTEM != 0)
        }
        // decodeStringSet gives null when nothing has been saved yet, and the adapter receives
        // that null as it is.
        adapter = AppListAdapter(this, apps, MMKV.mmkvWithID("SETTING").decodeStringSet(PER_APP_PROXY_SET))
        binding.faqList.layoutManager = LinearLayoutManager(this)
        binding.faqList.adapter = adapter
    }

    override fun onPause() {
        super.onPause()
        // A null adapter means onCreate never set it up, and then nothing is written.
        adapter?.let { MMKV.mmkvWithID("SETTING").encode(PER_APP_PROXY_SET, it.getSelectedPackages()) }
    }
}
