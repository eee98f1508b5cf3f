/*
 * Wraps single ApiService calls for the screens. Each network call sits in a cold flow, so nothing
 * is sent until a collector starts it, and every new collection calls the API again. Errors from
 * the call reach the collector. PreferencesUseCase is the only one without the API; it copies the
 * app section of the splash settings into AppPrefs.
 */
package domain

import api.ApiResponse
import app.entity.AppModelEntity
import app.entity.ResponseEntity
import app.prefs.AppPrefs
import com.oblavel.bitbak2024.data.remote.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The encrypted operator list (the answer's data). */
class GetOperatorsListUseCase(private val api: ApiService) {
    /**
     * Only the data field of the answer is emitted; the rest of the answer is dropped.
     */
    fun execute(): Flow<String> = flow { emit(api.getOperators().data) }
}

/** The encoded smart profiles (the answer's data). */
class ConfigUseCase(private val api: ApiService) {
    fun loadSmartProfiles(): Flow<String?> = flow { emit(api.getSmartProfiles().data) }
}

/** The splash settings: app settings, smart ad config and version. */
class UpdateUseCase(private val api: ApiService) {
    fun fetchSplashData(): Flow<ApiResponse?> = flow { emit(api.getSplashData()) }
}

/** This device's session with the API: advertise info and the FCM token. */
class SessionUseCase(private val api: ApiService) {
    fun sendAdvertiseInfo(): Flow<ResponseEntity> =
        flow { emit(api.sendAdvertiseInfo(mapOf("deviceId" to AppPrefs.uniqueDeviceId))) }

    /**
     * Unlike the other calls, this one is a plain suspend function, so it runs when called rather
     * than when a flow is collected.
     */
    suspend fun sendFcmToken(token: String): ResponseEntity =
        api.sendFcmToken(mapOf("token" to token, "deviceId" to AppPrefs.uniqueDeviceId))
}

/** The stored settings side (no network). */
class PreferencesUseCase {
    /** Keeps the app section of the splash settings that the screens read. */
    fun saveAppSettings(settings: AppModelEntity) = with(settings) {
        AppPrefs.googlePlayLink = googlePlayLink
        AppPrefs.showAdmobAds = showAdmobAds
        AppPrefs.appOpenAdUnit = appOpenAdUnit
        AppPrefs.interstitialConnectAdUnit = interstitialConnectAdUnit
        AppPrefs.intConActive = intConActive
        AppPrefs.connectDelay = connectDelay
        // This one value goes through a setter method rather than a property.
        AppPrefs.setRewardInterstitialConnectAdUnit(rewardInterstitialConnectAdUnit)
        AppPrefs.interstitialDisconnectAdUnit = interstitialDisconnectAdUnit
        AppPrefs.intDisActive = intDisActive
        AppPrefs.rewardInterstitialDisconnectAdUnit = rewardInterstitialDisconnectAdUnit
        AppPrefs.rewIntDisActive = rewIntDisActive
        AppPrefs.disconnectDelay = disconnectDelay
    }
}

/** The selected server's connection (the home screen's side). */
class ConnectionUseCase

/** The VPN status (the home screen's side). */
class StatusUseCase
