package com.oblavel.bitbak2024.app.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import domain.ConnectionUseCase
import domain.GetOperatorsListUseCase
import domain.PreferencesUseCase
import domain.SessionUseCase
import domain.StatusUseCase
import kotlinx.coroutines.flow.Flow

/** The home screen's view model: the server list and the FCM token go through the use cases. */
class MainViewModel(
    application: Application,
    private val getOperatorsListUseCase: GetOperatorsListUseCase,
    private val connectionUseCase: ConnectionUseCase,
    private val sessionUseCase: SessionUseCase,
    private val preferencesUseCase: PreferencesUseCase,
    private val statusUseCase: StatusUseCase
) : AndroidViewModel(application) {
    fun fetchServers(): Flow<String?> = getOperatorsListUseCase.execute()

    suspend fun sendFcmTokenToServer(token: String) {
        sessionUseCase.sendFcmToken(token)
    }
}
