package com.oblavel.bitbak2024.app.ui.splash

import api.ApiResponse
import logging.AppLogger
import app.prefs.AppPrefs

/**
 * Stores the values of a fetched response in [AppPrefs], lowers the connection limit when
 * a forced update is pending, then routes to either the regular splash callback or
 * `getSmartProfiles()`.
 */
internal suspend fun SplashActivity.apiResponseHandler(response: ApiResponse) {

    AppLogger.log("API called 2.. response: $response")
    viewModel.saveSplashData(response.appSettings, response.config, response.version)
    setupLoadAdsMode(response.config.ads)
    val data = response.appSettings
    val apiVersion = response.version

    // update smart app launch infos
    response.config.smart.apply {
        AppPrefs.appOpenActive = appOpenActive
        AppPrefs.setAppOpenInIran(appOpenInIran)
        AppPrefs.intSmartConActive = intSmartConActive
        AppPrefs.intSmartDisconnectActive = intSmartDisconnectActive
        AppPrefs.interstitialSmartConnectAdUnit = interstitialSmartConnectAdUnit
        AppPrefs.interstitialSmartDisconnectAdUnit = interstitialSmartDisconnectAdUnit
        AppPrefs.intSmartConInterval = intSmartConInterval
        AppPrefs.smartDisconnectInterval = smartDisconnectInterval
    }

    // update force update infos
    AppPrefs.appVersion = apiVersion.version
    AppPrefs.forceUpdate = apiVersion.forceUpdate

    // update link and auto connect infos
    AppPrefs.updateLink = data.updateLink
    AppPrefs.autoConnect = data.autoConnect

    showInvalidUpdateDialogIfNeeded(data)

    // The limit drops to 380 only when the server version is above 1.1f and an update is forced,
    // for example version 1.2. If appVersion is null, the !! throws here.
    if("1.1".toFloat() < AppPrefs.appVersion!! && AppPrefs.forceUpdate == true){
        AppPrefs.userConnectionLimit = 380
    }


    // decide between the regular splash callback and the smart profile flow
    if(AppPrefs.firstTimeLaunch){
        // On the first launch the launch count is reset and the regular callback is always used.
        AppPrefs.appLaunchCount = 0
        AppPrefs.resetFirstTimeLaunch()
        AppPrefs.smartActive = false
        splashCallBackLive()
    }else{
        if (AppPrefs.smartActive==false){
            AppPrefs.smartActive = false
            splashCallBackLive()
        } else{

            // Each early exit turns smart mode off before taking the regular callback.
            if(!AppPrefs.intSmartConActive && !AppPrefs.intSmartDisconnectActive){
                AppPrefs.smartActive = false
                splashCallBackLive()
                return
            }
            if(AppPrefs.interstitialSmartConnectAdUnit == null && AppPrefs.interstitialSmartDisconnectAdUnit == null){
                AppPrefs.smartActive = false
                splashCallBackLive()
                return
            }

            // The smart flow needs the launch count to reach at least one interval. For example, a
            // count of 3 with intervals 5 and 2 proceeds.
            if (AppPrefs.appLaunchCount<AppPrefs.intSmartConInterval && AppPrefs.appLaunchCount < AppPrefs.smartDisconnectInterval) {
                AppPrefs.smartActive = false
                splashCallBackLive()
                return
            }

            getSmartProfiles()
        }

    }

}
