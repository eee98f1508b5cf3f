// Stand-in for an AppLovin SDK ad internal (com.applovin:applovin-sdk, not rebuilt) whose mappers are called here under short names.
package com.applovin.impl.sdk.ad

import com.applovin.impl.ql

class b_2 {
    companion object {
        @JvmStatic fun C(ad: b_2?, value: ql?): Any? = null
        @JvmStatic fun E(value: ql?): Any? = null
        @JvmStatic fun H(value: ql?): Any? = null
        @JvmStatic fun K(value: ql?): Any? = null
        @JvmStatic fun O(value: ql?): Any? = null
        @JvmStatic fun P(ad: b_2?, value: ql?): Any? = null
        @JvmStatic fun Q(value: ql?): Any? = null
        @JvmStatic fun U(value: ql?): Any? = null
        @JvmStatic fun x(value: ql?): Any? = null
        @JvmStatic fun y(value: ql?): Any? = null
    }
}
