package com.oblavel.bitbak2024.app.ui.home

import com.google.firebase.inappmessaging.internal.`RateLimitProto$RateLimit` as RateLimit
import com.google.firebase.inappmessaging.internal.e0_2
import io.reactivex.functions.Consumer

/**
 * Kind 0 forwards the value to a function; any other kind hands a rate limit to [e0_2].
 */
class SwitchingConsumer(
    val value: Any,
    val kind: Int
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // kind is fixed at construction, and value must match it or the cast throws.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val function = value as Function1<Any?, Unit>
                function.invoke(t)
            }

            else -> {
                // t must be a RateLimit here, so null or any other type fails the cast.
                e0_2.g(value as e0_2, t as RateLimit)
            }
        }
    }
}
