package com.oblavel.bitbak2024.app.ui.home

import com.oblavel.bitbak2024.app.dto.LocationModel
import com.oblavel.bitbak2024.app.dto.OperatorModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loops through every operator, country, and server, counting the servers.
 * Servers whose address contains "{" are applied to the UI on the main thread; the other
 * addresses are appended, one per line, to the server display string.
 *
 * If no server is found, shows the no-servers dialog; otherwise shows the server name UI.
 */
internal suspend fun loadServersLoop(
    activity: MainActivity,
    operators: List<OperatorModel>,
    serverCount: kotlin.jvm.internal.Ref.IntRef,
    serverText: kotlin.jvm.internal.Ref.ObjectRef<String>,
    selectedLocation: kotlin.jvm.internal.Ref.ObjectRef<LocationModel>
) {
    // Servers with "{" count too, so the no-servers dialog appears only when every country is
    // empty.
    for (op in operators) {
        for (country in op.countries) {
            for (server in country.servers) {
                serverCount.element++
                if (server.address.contains("{")) {
                    // The loop runs on Default; applyServerUi needs the main thread, so each such
                    // server briefly switches to Main.
                    withContext(Dispatchers.Main) {
                        applyServerUiCoroutine(activity, server, country)
                    }
                } else {
                    // With addresses "a" and "b" the text becomes "a\nb\n". selectedLocation ends
                    // as the last country holding a plain address.
                    serverText.element = serverText.element + server.address + "\n"
                    selectedLocation.element = country
                }
            }
        }
    }
    if (serverCount.element == 0) {
        withContext(Dispatchers.Main) { showDialogDismissCoroutine(activity) }
    } else {
        withContext(Dispatchers.Main) {
            applyServerNameCoroutine(activity, serverText, selectedLocation)
        }
    }
}
