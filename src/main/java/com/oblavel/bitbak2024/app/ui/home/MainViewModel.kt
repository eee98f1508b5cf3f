/*
 * Serves the home screen. Operators and the FCM token go through injected use cases, while picking
 * a server and refreshing the list go straight to ServerStorage. selectServer looks for a stored
 * entry whose config text matches exactly and otherwise falls back to applyJsonConfig, which
 * imports the config and selects the newest entry. serverList changes only when reloadServerList
 * runs, so callers reload after an import or a selection to see the change.
 */
package com.oblavel.bitbak2024.app.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.prefs.AppPrefs
import domain.ConnectionUseCase
import domain.GetOperatorsListUseCase
import domain.PreferencesUseCase
import domain.SessionUseCase
import domain.StatusUseCase
import kotlinx.coroutines.flow.Flow
import manager.ServerStorage
import org.json.JSONObject
import util.ConfigManager

/** The home screen's view model: the server list and the FCM token go through the use cases. */
class MainViewModel(
    application: Application,
    private val getOperatorsListUseCase: GetOperatorsListUseCase,
    private val connectionUseCase: ConnectionUseCase,
    private val sessionUseCase: SessionUseCase,
    private val preferencesUseCase: PreferencesUseCase,
    private val statusUseCase: StatusUseCase
) : AndroidViewModel(application) {
    /** The stored server configs (MMKV "MAIN"), as last reloaded. */
    val serverList = MutableLiveData<List<JSONObject>>()

    /**
     * Hands back the use case's flow without starting it; nothing runs until the caller collects
     * it.
     */
    fun fetchServers(): Flow<String?> = getOperatorsListUseCase.execute()

    /** Selects the stored config with this address, importing it first when it isn't stored. */
    fun selectServer(address: String) {
        // Compares the whole config text, so the same server written with different spacing counts
        // as a new one.
        val stored = ServerStorage.servers().firstOrNull { it.getString("config") == address }
        if (stored != null) ServerStorage.selectServer(stored.getString("guid")) else applyJsonConfig(address)
    }

    /** Imports a config and selects it. */
    fun applyJsonConfig(config: String) {
        // Takes the last stored entry as the one just imported; a count of zero or less selects
        // nothing.
        if (ConfigManager.importBatchConfig(config, "", true) > 0) ServerStorage.selectServer(ServerStorage.servers().last().getString("guid"))
    }

    /** The auto-server flow found a server. */
    fun onAutoServerSelected() {
        AppPrefs.serverFind = true
    }

    fun reloadServerList() {
        // postValue may be called from any thread; observers get only the latest value posted.
        serverList.postValue(ServerStorage.servers())
    }

    suspend fun sendFcmTokenToServer(token: String) {
        sessionUseCase.sendFcmToken(token)
    }
}
