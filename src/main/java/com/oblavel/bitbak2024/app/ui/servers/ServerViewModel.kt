/*
 * View model that exposes the operators list as a Flow of strings by delegating straight to
 * GetOperatorsListUseCase.execute.
 */
package com.oblavel.bitbak2024.app.ui.servers

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import domain.GetOperatorsListUseCase
import kotlinx.coroutines.flow.Flow

class ServerViewModel(
    application: Application,
    private val getOperatorsListUseCase: GetOperatorsListUseCase
): AndroidViewModel(application) {
    suspend fun fetchOperators(): Flow<String> = getOperatorsListUseCase.execute()
}
