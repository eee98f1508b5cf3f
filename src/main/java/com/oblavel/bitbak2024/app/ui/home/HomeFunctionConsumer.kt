package com.oblavel.bitbak2024.app.ui.home

import io.reactivex.functions.Consumer

/**
 * Consumer that delegates accept() to a Kotlin [Function1].
 */
class HomeFunctionConsumer(
    val function: Function1<Any?, Unit>
) : Consumer<Any?> {
    /**
     * Exceptions thrown by the function reach the caller of accept(), which Consumer permits.
     */
    override fun accept(value: Any?) {
        function.invoke(value)
    }
}
