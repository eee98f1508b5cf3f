package com.oblavel.bitbak2024.app.ui.home

import com.tencent.mmkv.MMKV

/**
 * A lambda, so MMKV.i("SETTING") runs on every call, not once.
 */
internal val SettingMmkvProvider =
    {
        MMKV.i("SETTING")
    }
