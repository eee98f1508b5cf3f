package com.oblavel.bitbak2024.app.ui.home

import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.dto.OperatorModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Walks the servers of the given operators on the default dispatcher, collecting their
 * addresses and the selected location, then schedules the auto dialog runnable on the
 * main thread.
 *
 * @param operators The list of `OperatorModel` objects to walk.
 */
internal suspend fun loadServersCoroutine(operators: List<OperatorModel>, activity: MainActivity) {
    coroutineScope {
        val serverCount = Ref.IntRef()
        val serverText = Ref.ObjectRef<String>()
        serverText.element = ""
        val selectedLocation = Ref.ObjectRef<LocationModel>()
        // An empty operator list, or a first operator with no countries, throws here. The caller's
        // catch then shows the no-response toast.
        selectedLocation.element = operators[0].countries[0]

        // The server walk runs off the main thread. loadServersLoop switches to Main itself for UI
        // work.
        withContext(Dispatchers.Default) {
            loadServersLoop(activity, operators, serverCount, serverText, selectedLocation)
        }

        // The runnable is scheduled after both outcomes, including the no-servers dialog.
        withContext(Dispatchers.Main) {
            delayedDialogDismiss(activity)
        }
    }
}
