package com.oblavel.bitbak2024.app.ui.servers

/**
 * RxJava consumer whose action picks the call: 0 invokes sourceFunction as a function with the
 * emitted value. Any other action passes sourceFunction to f_2.e and ignores the value.
 */
internal class ActionConsumer(
    private val sourceFunction: Any,
    private val action: Int
) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(value: Any?) {
        when (action) {
            0 -> (sourceFunction as (Any?) -> Any?).invoke(value)
            else -> com.google.firebase.inappmessaging.internal.f_2.e(
                sourceFunction as com.google.firebase.inappmessaging.internal.f_2
            )
        }
    }
}
