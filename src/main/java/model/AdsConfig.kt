package model

/** When ads are loaded: always, or only in limited or in normal mode. */
data class AdsConfig(val loadAlways: Boolean, val loadInLimitedMode: Boolean, val loadInNormalMode: Boolean)
