package com.oblavel.bitbak2024.app.ui.home

import com.tencent.mmkv.MMKV

/**
 * A lambda, so MMKV.mmkvWithID("SETTING") runs on every call, not once.
 */
internal val SettingMmkvProvider =
    {
        MMKV.mmkvWithID("SETTING")
    }
