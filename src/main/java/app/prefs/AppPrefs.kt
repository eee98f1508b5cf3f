/*
 * Keeps app settings, ad setup and user state in one private SharedPreferences file, and exposes
 * each value as a property or setter on a singleton. Every accessor hands off to a PrefKey
 * constant, whose enum name is the storage key. PrefKey's typed get and set helpers read and write
 * through the shared preferences field. init must run with a Context before any accessor is used,
 * because every helper dereferences preferences with !! and throws NullPointerException while it
 * is still null. Writes use the androidx edit extension, which applies changes asynchronously by
 * default.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Because this is a Kotlin object, one instance per process holds the preferences reference, and
 * every accessor below reads and writes that same reference.
 */
object AppPrefs {
    /**
     * This is the file name passed to getSharedPreferences in init. Pointing it at a different
     * name opens a separate file, where every value reads as its default: true for booleans, 0 for
     * numbers and null for strings.
     */
    private const val PREF_NAME = "com.pinarvpn.pinar2024.shared.preferences"

    /**
     * Stays null until init assigns it. The private setter means only code inside this object can
     * replace it, so callers cannot swap the backing file.
     */
    var preferences: SharedPreferences? = null
        private set

    /**
     * Reads true when it has never been written, because getBoolean treats a missing key as true.
     * Only an explicit false turns it off.
     */
    var showAdmobAds: Boolean
        get() = PrefKey.SHOW_ADMOB_ADS.getBoolean()
        set(value) {
            PrefKey.SHOW_ADMOB_ADS.setBoolean(value)
        }

    /**
     * Stores an explicit false rather than removing the key. Removing the key would make the flag
     * read back as true under getBoolean's default.
     */
    fun resetAutoDialogShowed() {
        PrefKey.AUTO_DIALOG_SHOWED.setBoolean(false)
    }

    fun setAutoDialogShowed() {
        PrefKey.AUTO_DIALOG_SHOWED.setBoolean(true)
    }

    var serverFind: Boolean
        get() = PrefKey.SERVER_FIND.getBoolean()
        set(value) {
            PrefKey.SERVER_FIND.setBoolean(value)
        }


    /**
     * Only a setter is declared in this object for this key, so this class offers no typed read of
     * the flag.
     */
    fun setRewIntConActive(value: Boolean) {
        PrefKey.REW_INT_CON_ACTIVE.setBoolean(value)
    }

    fun setRewardInterstitialConnectAdUnit(value: String?) {
        PrefKey.REWARD_INTERSTITIAL_CONNECT_AD_UNIT.setString(value)
    }

    /**
     * This read-only view shares its key with setRewardInterstitialConnectAdUnit. It returns null
     * until a non-null string has been stored.
     */
    val rewardInterstitialConnectAdUnit: String?
        get() = PrefKey.REWARD_INTERSTITIAL_CONNECT_AD_UNIT.getString()

    /**
     * Assigning null deletes the key, so the next read returns null rather than an empty string.
     */
    var rewardInterstitialDisconnectAdUnit: String?
        get() = PrefKey.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.getString()
        set(value) {
            PrefKey.REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT.setString(value)
        }

    var rewIntDisActive: Boolean
        get() = PrefKey.REW_INT_DIS_ACTIVE.getBoolean()
        set(value) {
            PrefKey.REW_INT_DIS_ACTIVE.setBoolean(value)
        }

    var rewardAdUnit: String?
        get() = PrefKey.REWARD_AD_UNIT.getString()
        set(value) {
            PrefKey.REWARD_AD_UNIT.setString(value)
        }

    var rewActive: Boolean
        get() = PrefKey.REW_ACTIVE.getBoolean()
        set(value) {
            PrefKey.REW_ACTIVE.setBoolean(value)
        }

    //ads Show
    var bannerNativeAdUnit1: String?
        get() = PrefKey.BANNER_NATIVE_AD_UNIT_1.getString()
        set(value) {
            PrefKey.BANNER_NATIVE_AD_UNIT_1.setString(value)
        }

    fun setBannerNativeActive1(value: Boolean) {
        PrefKey.BANNER_NATIVE_ACTIVE_1.setBoolean(value)
    }

    fun setBannerNativeAdUnit2(value: String?) {
        PrefKey.BANNER_NATIVE_AD_UNIT_2.setString(value)
    }

    fun setBannerNativeActive2(value: Boolean) {
        PrefKey.BANNER_NATIVE_ACTIVE_2.setBoolean(value)
    }

    fun setBannerNativeAdUnit3(value: String?) {
        PrefKey.BANNER_NATIVE_AD_UNIT_3.setString(value)
    }

    fun setBannerNativeActive3(value: Boolean) {
        PrefKey.BANNER_NATIVE_ACTIVE_3.setBoolean(value)
    }

    var appOpenAdUnit: String?
        get() = PrefKey.APP_OPEN_AD_UNIT.getString()
        set(value) {
            PrefKey.APP_OPEN_AD_UNIT.setString(value)
        }

    var appOpenActive: Boolean
        get() = PrefKey.APP_OPEN_ACTIVE.getBoolean()
        set(value) {
            PrefKey.APP_OPEN_ACTIVE.setBoolean(value)
        }

    //user Location

    val selectedLocation: String?
        get() = PrefKey.SELECTED_LOCATION.getString()

    /**
     * Reads 0 when absent, so an unset index cannot be told apart from a stored index of 0.
     */
    val selectedLocationServerIndex: Int
        get() = PrefKey.SELECTED_LOCATION_SERVER_INDEX.getInt()

    //user info
    var uniqueDeviceId: String?
        get() = PrefKey.UNIQUE_DEVICE_ID.getString()
        set(value) {
            PrefKey.UNIQUE_DEVICE_ID.setString(value)
        }

    /**
     * Reads true until resetFirstConnection stores false, which makes this a one-shot flag. After
     * the reset it stays false unless the key is removed.
     */
    val firstConnection: Boolean
        get() = PrefKey.IS_FIRST_CONNECTION.getBoolean()

    fun resetFirstConnection() {
        PrefKey.IS_FIRST_CONNECTION.setBoolean(false)
    }

    /**
     * Follows the same one-shot pattern as firstConnection: true on a fresh install, and false
     * once resetFirstTimeLaunch has run.
     */
    val firstTimeLaunch: Boolean
        get() = PrefKey.IS_FIRST_TIME_LAUNCH.getBoolean()

    fun resetFirstTimeLaunch() {
        PrefKey.IS_FIRST_TIME_LAUNCH.setBoolean(false)
    }

    fun setFcmToken(value: String?) {
        PrefKey.FCM_TOKEN.setString(value)
    }

    /**
     * Reads 0 when never stored. Assigning a value writes it with putInt.
     */
    var forceLimit: Int
        get() = PrefKey.FORCE_LIMIT.getInt()
        set(value) {
            PrefKey.FORCE_LIMIT.setInt(value)
        }

    /**
     * Stored as a Long and reads 0L when absent. Assigning writes it with putLong.
     */
    var userAutoHandler: Long
        get() = PrefKey.USER_AUTO_HANDLER.getLong()
        set(value) {
            PrefKey.USER_AUTO_HANDLER.setLong(value)
        }

    /**
     * Reads 0 when absent. This count and userConnectionLimitIncreased are kept under separate
     * keys and are never combined here.
     */
    var userConnectionLimit: Int
        get() = PrefKey.USER_CONNECTION_LIMIT.getInt()
        set(value) {
            PrefKey.USER_CONNECTION_LIMIT.setInt(value)
        }

    //settings
    fun setTelegramAddress(value: String?) {
        PrefKey.TELEGRAM_ADDRESS.setString(value)
    }

    fun setInstagramAddress(value: String?) {
        PrefKey.INSTAGRAM_ADDRESS.setString(value)
    }

    fun setYoutubeAddress(value: String?) {
        PrefKey.YOUTUBE_ADDRESS.setString(value)
    }

    fun setEmailAddress(value: String?) {
        PrefKey.EMAIL_ADDRESS.setString(value)
    }

    /**
     * Returns null until set. Assigning null removes the key, while assigning an empty string
     * stores it and reads it back as an empty string.
     */
    var policyLink: String?
        get() = PrefKey.POLICY_LINK.getString()
        set(value) {
            PrefKey.POLICY_LINK.setString(value)
        }

    fun setAboutLink(value: String?) {
        PrefKey.ABOUT_LINK.setString(value)
    }

    var baseUrl: String?
        get() = PrefKey.BASE_URL.getString()
        set(value) {
            PrefKey.BASE_URL.setString(value)
        }

    var googlePlayLink: String?
        get() = PrefKey.GOOGLE_PLAY_LINK.getString()
        set(value) {
            PrefKey.GOOGLE_PLAY_LINK.setString(value)
        }

    /**
     * The property is declared nullable, but getFloat returns 0f for a missing key, so reads yield
     * a number. Assigning null removes the key, and the next read gives 0f.
     */
    var appVersion: Float?
        get() = PrefKey.APP_VERSION.getFloat()
        set(value) {
            PrefKey.APP_VERSION.setFloat(value)
        }

    fun setShowedAppVersionUpdate(value: Float?) {
        PrefKey.SHOWED_APP_VERSION_UPDATE.setFloat(value)
    }

    /**
     * Defaults to true when never written, so it reports not-seen until some caller stores false.
     */
    var connectingActivityNotSeen: Boolean
        get() = PrefKey.IS_CONNECTING_ACTIVITY_NOT_SEEN.getBoolean()
        set(value) {
            PrefKey.IS_CONNECTING_ACTIVITY_NOT_SEEN.setBoolean(value)
        }

    var smartActive: Boolean
        get() = PrefKey.SMART_ACTIVE.getBoolean()
        set(value) {
            PrefKey.SMART_ACTIVE.setBoolean(value)
        }

    /**
     * This object only reads this key. It yields true until a false value is stored under
     * SMART_ALLOWED.
     */
    val smartAllowed: Boolean
        get() = PrefKey.SMART_ALLOWED.getBoolean()

    /**
     * Read-only here like smartAllowed, and it also defaults to true for a missing key.
     */
    val smartConnectEnabled: Boolean
        get() = PrefKey.SMART_CONNECT_ENABLED.getBoolean()

    var loadAdsByVpn: Boolean
        get() = PrefKey.LOAD_ADS_BY_VPN.getBoolean()
        set(value) {
            PrefKey.LOAD_ADS_BY_VPN.setBoolean(value)
        }

    /**
     * Reads true before the first write, because of getBoolean's default for absent keys.
     */
    var vpnStopped: Boolean
        get() = PrefKey.VPN_STOPPED.getBoolean()
        set(value) {
            PrefKey.VPN_STOPPED.setBoolean(value)
        }

    fun setSplashLoading(value: Boolean) {
        PrefKey.SPLASH_LOADING.setBoolean(value)
    }

    var advertiseInfo: String?
        get() = PrefKey.ADVERTISE_INFO.getString()
        set(value) {
            PrefKey.ADVERTISE_INFO.setString(value)
        }

    fun setAppId(value: String?) {
        PrefKey.APP_ID.setString(value)
    }

    /**
     * Defaults to true when the key is absent. It is stored separately from iranianUserByServer,
     * and neither value is derived from the other here.
     */
    var iranianUser: Boolean
        get() = PrefKey.IS_IRANIAN_USER.getBoolean()
        set(value) {
            PrefKey.IS_IRANIAN_USER.setBoolean(value)
        }

    var userConnectionLimitIncreased: Int
        get() = PrefKey.USER_CONNECTION_LIMIT_INCREASED.getInt()
        set(value) {
            PrefKey.USER_CONNECTION_LIMIT_INCREASED.setInt(value)
        }

    var updateText: String?
        get() = PrefKey.UPDATE_TEXT.getString()
        set(value) {
            PrefKey.UPDATE_TEXT.setString(value)
        }

    var englishUpdateText: String?
        get() = PrefKey.ENGLISH_UPDATE_TEXT.getString()
        set(value) {
            PrefKey.ENGLISH_UPDATE_TEXT.setString(value)
        }

    var intDisActive: Boolean
        get() = PrefKey.INT_DIS_ACTIVE.getBoolean()
        set(value) {
            PrefKey.INT_DIS_ACTIVE.setBoolean(value)
        }

    var intConActive: Boolean
        get() = PrefKey.INT_CON_ACTIVE.getBoolean()
        set(value) {
            PrefKey.INT_CON_ACTIVE.setBoolean(value)
        }

    fun setGdprActive(value: Boolean) {
        PrefKey.IS_GDPR_ACTIVE.setBoolean(value)
    }

    /**
     * Reads 0 when never stored. No unit or range is enforced; any Int is written as given.
     */
    var disconnectDelay: Int
        get() = PrefKey.DIS_CONNECT_DELAY.getInt()
        set(value) {
            PrefKey.DIS_CONNECT_DELAY.setInt(value)
        }

    var connectDelay: Int
        get() = PrefKey.CONNECT_DELAY.getInt()
        set(value) {
            PrefKey.CONNECT_DELAY.setInt(value)
        }

    var iranianUserByServer: Boolean
        get() = PrefKey.IS_IRANIAN_USER_BY_SERVER.getBoolean()
        set(value) {
            PrefKey.IS_IRANIAN_USER_BY_SERVER.setBoolean(value)
        }

    fun setBannerNative1InIran(value: Boolean) {
        PrefKey.BANNER_NATIVE1_IN_IRAN.setBoolean(value)
    }

    fun setBannerNative2InIran(value: Boolean) {
        PrefKey.BANNER_NATIVE2_IN_IRAN.setBoolean(value)
    }

    fun setBannerNative3InIran(value: Boolean) {
        PrefKey.BANNER_NATIVE3_IN_IRAN.setBoolean(value)
    }

    fun setAppOpenInIran(value: Boolean) {
        PrefKey.APP_OPEN_IN_IRAN.setBoolean(value)
    }

    /**
     * Declared nullable, but getBoolean always returns a Boolean: true when the key is absent.
     * Assigning null removes the key, so the following read returns true.
     */
    var forceUpdate: Boolean?
        get() = PrefKey.FORCE_UPDATE.getBoolean()
        set(value) {
            PrefKey.FORCE_UPDATE.setBoolean(value)
        }

    var updateLink: String?
        get() = PrefKey.UPDATE_LINK.getString()
        set(value) {
            PrefKey.UPDATE_LINK.setString(value)
        }

    /**
     * Reads true before anything is stored, so a fresh install reports true until a false value is
     * written.
     */
    var connectionStatus: Boolean
        get() = PrefKey.CONNECTION_STATUS.getBoolean()
        set(value) {
            PrefKey.CONNECTION_STATUS.setBoolean(value)
        }

    /**
     * Reads 0 when absent. Each assignment overwrites the stored value through putInt.
     */
    var connectionTimer: Int
        get() = PrefKey.CONNECTION_TIMER.getInt()
        set(value) {
            PrefKey.CONNECTION_TIMER.setInt(value)
        }

    var interstitialConnectAdUnit: String?
        get() = PrefKey.INTERSTITIAL_CONNECT_AD_UNIT.getString()
        set(value) {
            PrefKey.INTERSTITIAL_CONNECT_AD_UNIT.setString(value)
        }

    var interstitialDisconnectAdUnit: String?
        get() = PrefKey.INTERSTITIAL_DISCONNECT_AD_UNIT.getString()
        set(value) {
            PrefKey.INTERSTITIAL_DISCONNECT_AD_UNIT.setString(value)
        }

    /**
     * Reads true when absent, and resetLanguageSelected turns it false by storing an explicit
     * false rather than removing the key.
     */
    val languageSelected: Boolean
        get() = PrefKey.LANGUAGE_SELECTED.getBoolean()

    fun resetLanguageSelected() {
        PrefKey.LANGUAGE_SELECTED.setBoolean(false)
    }

    var languageLocale: String?
        get() = PrefKey.LANGUAGE_LOCALE.getString()
        set(value) {
            PrefKey.LANGUAGE_LOCALE.setString(value)
        }

    /**
     * The enum constant uses lower camel case, so the stored key string is smartAdsScenario,
     * unlike the upper-case names. Renaming the constant would leave a previously stored value
     * under the old key.
     */
    var smartAdsScenario: Boolean
        get() = PrefKey.smartAdsScenario.getBoolean()
        set(value) {
            PrefKey.smartAdsScenario.setBoolean(value)
        }

    var autoConnect: Boolean
        get() = PrefKey.AUTO_CONNECT.getBoolean()
        set(value) {
            PrefKey.AUTO_CONNECT.setBoolean(value)
        }

    var intSmartConInterval: Int
        get() = PrefKey.INT_SMART_CON_INTERVAL.getInt()
        set(value) {
            PrefKey.INT_SMART_CON_INTERVAL.setInt(value)
        }

    var intSmartConActive: Boolean
        get() = PrefKey.INT_SMART_CON_ACTIVE.getBoolean()
        set(value) {
            PrefKey.INT_SMART_CON_ACTIVE.setBoolean(value)
        }

    /**
     * Reads 0 on a fresh install. Incrementing means a read followed by a separate write, for
     * example appLaunchCount += 1 reads 0 and then stores 1.
     */
    var appLaunchCount: Int
        get() = PrefKey.APP_LAUNCH_COUNT.getInt()
        set(value) {
            PrefKey.APP_LAUNCH_COUNT.setInt(value)
        }

    var intSmartDisconnectActive: Boolean
        get() = PrefKey.INT_SMART_DISCONNECT_ACTIVE.getBoolean()
        set(value) {
            PrefKey.INT_SMART_DISCONNECT_ACTIVE.setBoolean(value)
        }

    /**
     * The property name drops the INT_ prefix that its key INT_SMART_DISCONNECT_INTERVAL carries.
     * It reads 0 when unset.
     */
    var smartDisconnectInterval: Int
        get() = PrefKey.INT_SMART_DISCONNECT_INTERVAL.getInt()
        set(value) {
            PrefKey.INT_SMART_DISCONNECT_INTERVAL.setInt(value)
        }

    var interstitialSmartConnectAdUnit: String?
        get() = PrefKey.INTERSTITIAL_SMART_CONNECT_AD_UNIT.getString()
        set(value) {
            PrefKey.INTERSTITIAL_SMART_CONNECT_AD_UNIT.setString(value)
        }

    var interstitialSmartDisconnectAdUnit: String?
        get() = PrefKey.INTERSTITIAL_SMART_DISCONNECT_AD_UNIT.getString()
        set(value) {
            PrefKey.INTERSTITIAL_SMART_DISCONNECT_AD_UNIT.setString(value)
        }

    /**
     * Reads 0L until a timestamp or other Long is stored. Nothing here validates the value.
     */
    var lastUpdateTime: Long
        get() = PrefKey.LAST_UPDATE_TIME.getLong()
        set(value) {
            PrefKey.LAST_UPDATE_TIME.setLong(value)
        }

    fun setLocationName(value: String?) {
        PrefKey.LOCATION_NAME.setString(value)
    }

    /**
     * Must run before any other member, because every PrefKey helper dereferences preferences with
     * !!. MODE_PRIVATE keeps the file readable only by this app.
     */
    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Each constant's name is the key string written to the file. Ordinals are never used, so
     * reordering constants is harmless, but renaming one changes its key and leaves old data under
     * the previous name.
     */
    private enum class PrefKey {
        FORCE_LIMIT,
        INTERSTITIAL_SMART_CONNECT_AD_UNIT,
        INT_SMART_CON_ACTIVE,
        INT_SMART_CON_INTERVAL,
        INTERSTITIAL_SMART_DISCONNECT_AD_UNIT,
        INT_SMART_DISCONNECT_ACTIVE,
        INT_SMART_DISCONNECT_INTERVAL,
        IS_FIRST_TIME_LAUNCH,
        IS_FIRST_CONNECTION,
        UNIQUE_DEVICE_ID,
        FCM_TOKEN,
        TELEGRAM_ADDRESS,
        INSTAGRAM_ADDRESS,
        YOUTUBE_ADDRESS,
        GOOGLE_PLAY_LINK,
        EMAIL_ADDRESS,
        POLICY_LINK,
        ABOUT_LINK,
        SHOW_ADMOB_ADS,
        SHOW_PERSONAL_ADS,
        PERSONAL_ADS_TITLE,
        PERSONAL_ADS_TEXT,
        PERSONAL_ADS_BANNER,
        PERSONAL_ADS_LINK,
        SHOWED_APP_VERSION_UPDATE,
        CONNECTION_STATUS,
        CONNECTION_TIMER,
        SELECTED_LOCATION,
        SELECTED_LOCATION_SERVER_INDEX,
        LANGUAGE_SELECTED,
        LANGUAGE_LOCALE,
        USER_CONNECTION_LIMIT,
        USER_CONNECTION_LIMIT_INCREASED,
        IS_IRANIAN_USER,
        SMART_ACTIVE,
        AUTO_DIALOG_SHOWED,
        LOAD_ADS_BY_VPN,
        INTERSTITIAL_CONNECT_AD_UNIT,
        INT_CON_ACTIVE,
        INTERSTITIAL_DISCONNECT_AD_UNIT,
        INT_DIS_ACTIVE,
        REWARD_INTERSTITIAL_CONNECT_AD_UNIT,
        REWARD_INTERSTITIAL_DIS_CONNECT_AD_UNIT,
        REW_INT_DIS_ACTIVE,
        REW_INT_CON_ACTIVE,
        REWARD_AD_UNIT,
        REW_ACTIVE,
        BANNER_NATIVE_AD_UNIT_1,
        BANNER_NATIVE_ACTIVE_1,
        BANNER_NATIVE_AD_UNIT_2,
        BANNER_NATIVE_ACTIVE_2,
        BANNER_NATIVE_AD_UNIT_3,
        BANNER_NATIVE_ACTIVE_3,
        APP_OPEN_AD_UNIT,
        APP_OPEN_ACTIVE,
        APP_ID,
        IS_GDPR_ACTIVE,
        IS_CONNECTING_ACTIVITY_NOT_SEEN,
        LAST_UPDATE_TIME,
        UPDATE_TEXT,
        ENGLISH_UPDATE_TEXT,
        CONNECT_DELAY,
        DIS_CONNECT_DELAY,
        IS_IRANIAN_USER_BY_SERVER,
        BANNER_NATIVE1_IN_IRAN,
        BANNER_NATIVE2_IN_IRAN,
        BANNER_NATIVE3_IN_IRAN,
        APP_OPEN_IN_IRAN,
        LOCATION_NAME,
        APP_LAUNCH_COUNT,
        BASE_URL,
        smartAdsScenario,
        APP_VERSION,
        FORCE_UPDATE,
        UPDATE_LINK,
        AUTO_CONNECT,
        SERVER_FIND,
        SMART_ALLOWED,
        SMART_CONNECT_ENABLED,
        VPN_STOPPED,
        SPLASH_LOADING,
        ADVERTISE_INFO,
        USER_AUTO_HANDLER;

        // Missing keys read as true
        fun getBoolean(): Boolean =
            if (preferences!!.contains(name)) preferences!!.getBoolean(name, true) else true

        // A null value removes the key
        fun setBoolean(value: Boolean?) {
            // The ?: branch runs only when value is null: let returns the Unit from edit, which is
            // non-null, so a stored value never also triggers remove.
            value?.let { preferences!!.edit { putBoolean(name, it) } } ?: remove()
        }

        /**
         * The contains check returns 0f for a missing key. A key stored with a different type
         * makes SharedPreferences throw ClassCastException from getFloat.
         */
        fun getFloat(): Float =
            if (preferences!!.contains(name)) preferences!!.getFloat(name, 0f) else 0f

        /**
         * Passing null deletes the key instead of storing a value, so the next getFloat call
         * returns 0f.
         */
        fun setFloat(value: Float?) {
            value?.let { preferences!!.edit { putFloat(name, it) } } ?: remove()
        }

        /**
         * An absent key yields 0, so a stored 0 and a missing key look the same to callers.
         */
        fun getInt(): Int =
            if (preferences!!.contains(name)) preferences!!.getInt(name, 0) else 0

        /**
         * A null argument removes the key, and any Int, including negatives, is stored unchanged.
         */
        fun setInt(value: Int?) {
            value?.let { preferences!!.edit { putInt(name, it) } } ?: remove()
        }

        /**
         * Follows the same pattern as getInt, but for Long values with 0L as the missing-key
         * result.
         */
        fun getLong(): Long =
            if (preferences!!.contains(name)) preferences!!.getLong(name, 0L) else 0L

        fun setLong(value: Long?) {
            value?.let { preferences!!.edit { putLong(name, it) } } ?: remove()
        }

        /**
         * A missing key yields null rather than an empty string, so callers can tell an unset
         * value from a stored empty string.
         */
        fun getString(): String? =
            if (preferences!!.contains(name)) preferences!!.getString(name, "") else null

        /**
         * Null removes the key, while an empty string is written and later read back as an empty
         * string, not null.
         */
        fun setString(value: String?) {
            value?.let { preferences!!.edit { putString(name, it) } } ?: remove()
        }

        /**
         * Reports whether the key is stored at all. This is the only way to tell an absent boolean
         * from a stored true, since getBoolean returns true for both.
         */
        fun isExist(): Boolean = preferences!!.contains(name)

        /**
         * After removal, reads fall back to their type defaults: true, 0, 0L, 0f or null. All the
         * typed setters route null through this method.
         */
        fun remove() {
            preferences!!.edit { remove(name) }
        }
    }
}
