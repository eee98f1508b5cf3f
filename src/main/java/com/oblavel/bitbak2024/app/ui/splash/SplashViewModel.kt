/*
 * Serves the splash screen by passing its API calls to use cases, each of which returns a flow,
 * and by storing settings through PreferencesUseCase and AppPrefs. The suspend functions only
 * build the flows; the requests run when the splash collects them.
 */
package com.oblavel.bitbak2024.app.ui.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import api.ApiResponse
import app.entity.AppModelEntity
import app.entity.ResponseEntity
import app.prefs.AppPrefs
import domain.ConfigUseCase
import domain.PreferencesUseCase
import domain.SessionUseCase
import domain.UpdateUseCase
import kotlinx.coroutines.flow.Flow
import util.ConfigManager

/** The splash's calls: settings, advertise info and smart profiles from the API, config import. */
class SplashViewModel(
    application: Application,
    private val configUseCase: ConfigUseCase,
    private val updateUseCase: UpdateUseCase,
    private val sessionUseCase: SessionUseCase,
    private val preferencesUseCase: PreferencesUseCase
) : AndroidViewModel(application) {
    suspend fun fetchSplashData(): Flow<ApiResponse?> = updateUseCase.fetchSplashData()

    suspend fun sendAdvertiseInfo(): Flow<ResponseEntity> = sessionUseCase.sendAdvertiseInfo()

    suspend fun loadSmartProfiles(): Flow<String?> = configUseCase.loadSmartProfiles()

    /** One JSON config, kept whole as a server. */
    fun importConfig(config: String) {
        // The imported count is dropped, and unlike MainViewModel.applyJsonConfig nothing is
        // selected.
        ConfigManager.importBatchConfig(config, "", true)
    }

    /**
     * Records when the settings were fetched and keeps the app section's values; the splash
     * stores the smart ads, version and ad-loading mode itself.
     */
    fun saveSplashData(appSettings: AppModelEntity, config: ApiResponse.Config, version: ApiResponse.Version) {
        // Wall-clock milliseconds, stamped before the save, so the time is kept even if
        // saveAppSettings throws.
        AppPrefs.lastUpdateTime = System.currentTimeMillis()
        preferencesUseCase.saveAppSettings(appSettings)
    }
}
