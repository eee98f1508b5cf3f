package com.oblavel.bitbak2024.app.ui.home

import com.tencent.mmkv.MMKV

/**
 * A lambda, so MMKV.mmkvWithID("MAIN") runs on every call, not once.
 */
internal val MainMmkvProvider =
    {
        MMKV.mmkvWithID("MAIN")
    }
