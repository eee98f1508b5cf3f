package com.oblavel.bitbak2024.app.ui.home

import com.google.firebase.inappmessaging.internal.e0_2
import io.reactivex.functions.Consumer

/**
 * Kind 0 forwards the value to a function; any other kind notifies [e0_2] of an error.
 */
class SwitchingErrorConsumer(
    val value: Any,
    val kind: Int
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // value must match kind, or the cast below throws.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val function = value as Function1<Any?, Unit>
                function.invoke(t)
            }

            else -> {
                // The incoming t is ignored in this branch, and only e0_2 is notified.
                e0_2.e(value as e0_2)
            }
        }
    }
}
