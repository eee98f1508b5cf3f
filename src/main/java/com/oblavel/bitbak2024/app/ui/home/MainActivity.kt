package com.oblavel.bitbak2024.app.ui.home

import android.os.Bundle
import androidx.activity.result.ActivityResult
import app.ui.binding.MainScreenBinding
import dagger.hilt.android.AndroidEntryPoint

/** The home screen, as far as the splash needs it: the screen the splash opens. */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(MainScreenBinding.inflate(layoutInflater).root)
    }

    companion object {
        /** Stand-in until the home screen (issue 8) lands: WrappedCallback, the server list's tab titles, calls it. */
        fun onVpnPermissionResult(activity: MainActivity, result: ActivityResult) {}
    }
}
