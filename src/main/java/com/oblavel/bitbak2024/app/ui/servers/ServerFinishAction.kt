/*
 * Closes the given ServerActivity whenever it is invoked with a ServerListUpdatedEvent, and
 * ignores the event's contents.
 */
package com.oblavel.bitbak2024.app.ui.servers

import event.ServerListUpdatedEvent

internal class ServerFinishAction(
    private val activity: ServerActivity
) : (ServerListUpdatedEvent) -> Unit {

    override fun invoke(event: ServerListUpdatedEvent) {
        activity.finish()
    }
}
