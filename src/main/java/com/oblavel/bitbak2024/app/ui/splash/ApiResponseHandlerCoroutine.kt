package com.oblavel.bitbak2024.app.ui.splash

import api.ApiResponse
import logging.Logger
import app.prefs.AppPrefs

/**
 * Stores the values of a fetched response in [AppPrefs], lowers the connection limit when
 * a forced update is pending, then routes to either the regular splash callback or
 * `smartProfileObserve()`.
 */
internal suspend fun SplashActivity.apiResponseHandler(response: ApiResponse) {

    Logger.dForAppOpenAd("API called 2.. response: $response")
    mainActivityViewModel.saveSplashData(response.appSettings, response.config, response.version)
    val data = response.appSettings
    val apiVersion = response.version

    // update smart app launch infos
    response.config.smart.apply {
        // the two app-open flags are swapped before being stored
        val appOpenActiveValue = appOpenActive
        appOpenActive = appOpenInIran
        appOpenInIran = appOpenActiveValue
        AppPrefs.setAppOpenActive(appOpenActive)
        AppPrefs.setAppOpenInIran(appOpenInIran)
        AppPrefs.setIntSmartConActive(intSmartConActive)
        AppPrefs.setIntSmartDisconnectActive(intSmartDisconnectActive)
        AppPrefs.setInterstitialSmartConnectAdUnit(interstitialSmartConnectAdUnit)
        AppPrefs.setInterstitialSmartDisconnectAdUnit(interstitialSmartDisconnectAdUnit)
        AppPrefs.setIntSmartConInterval(intSmartConInterval)
        AppPrefs.setSmartDisconnectInterval(smartDisconnectInterval)
    }

    // update force update infos
    AppPrefs.appVersion = apiVersion.version
    AppPrefs.forceUpdate = apiVersion.forceUpdate

    // update link and auto connect infos
    AppPrefs.setUpdateLink(data.updateLink)
    AppPrefs.setAutoConnect(data.autoConnect)

    showInvalidUpdateDialogIfNeeded(data)

    // The limit drops to 380 only when the server version is above 1.1f and an update is forced,
    // for example version 1.2. If appVersion is null, the !! throws here.
    if("1.1".toFloat() < AppPrefs.appVersion!! && AppPrefs.forceUpdate == true){
        AppPrefs.setUserConnectionLimit(380)
    }


    // decide between the regular splash callback and the smart profile flow
    if(AppPrefs.firstTimeLaunch){
        // On the first launch the launch count is reset and the regular callback is always used.
        AppPrefs.setKeyLaunchCount(0)
        AppPrefs.setSmartActive(false)
        splashCallBackLive()
    }else{
        if (AppPrefs.smartActive==false){
            AppPrefs.setSmartActive(false)
            splashCallBackLive()
        } else{

            // Each early exit turns smart mode off before taking the regular callback.
            if(!AppPrefs.intSmartConActive && !AppPrefs.intSmartDisconnectActive){
                AppPrefs.setSmartActive(false)
                splashCallBackLive()
                return
            }
            if(AppPrefs.interstitialSmartConnectAdUnit == null && AppPrefs.interstitialSmartDisconnectAdUnit == null){
                AppPrefs.setSmartActive(false)
                splashCallBackLive()
                return
            }

            // The smart flow needs the launch count to reach at least one interval. For example, a
            // count of 3 with intervals 5 and 2 proceeds.
            if (AppPrefs.appLaunchCount<AppPrefs.intSmartConInterval && AppPrefs.appLaunchCount < AppPrefs.smartDisconnectInterval) {
                AppPrefs.setSmartActive(false)
                splashCallBackLive()
                return
            }

            smartProfileObserve()
        }

    }

}
