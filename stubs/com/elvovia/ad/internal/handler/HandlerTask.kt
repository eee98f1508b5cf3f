// Stand-in for the bundled ad SDK's task type (renamed com.elvovia.ad, not rebuilt): work on one value, run on a handler.
package com.elvovia.ad.internal.handler

interface HandlerTask<T> {
    fun accept(value: T)
}
