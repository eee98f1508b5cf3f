/*
 * Posts a ServerSelectedEvent carrying null, which stands for no chosen server, and then a
 * ServerListUpdatedEvent. Listeners receive them in that order.
 */
package com.oblavel.bitbak2024.app.ui.servers

import android.view.View
import event.EventBus
import event.ServerListUpdatedEvent
import event.ServerSelectedEvent

/** The auto button: no server is picked, the home screen finds one itself, and the list closes. */
internal class AutoButtonClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        EventBus.post(ServerSelectedEvent(null))
        EventBus.post(ServerListUpdatedEvent())
    }
}
