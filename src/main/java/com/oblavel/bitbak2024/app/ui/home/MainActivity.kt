package com.oblavel.bitbak2024.app.ui.home

import android.os.Bundle
import app.ui.binding.MainScreenBinding
import dagger.hilt.android.AndroidEntryPoint

/** The home screen, as far as the splash needs it: the screen the splash opens. */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(MainScreenBinding.inflate(layoutInflater).root)
    }
}
