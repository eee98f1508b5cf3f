/*
 * Click handler for a server card. It redraws the tapped row at once, then after 200 ms on the
 * main thread posts the selection events for the position captured at bind time.
 */
package com.oblavel.bitbak2024.app.ui.servers

import android.os.Handler
import android.os.Looper
import android.view.View

internal class PositionClickListener(
    private val adapter: ServerAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.notifyItemChanged(position)

        Handler(Looper.getMainLooper()).postDelayed({
            ServerAdapter.postSelectionEvent(adapter, position)
        }, 200L)
    }
}
