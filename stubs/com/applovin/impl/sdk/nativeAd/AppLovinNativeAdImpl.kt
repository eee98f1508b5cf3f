// Stand-in for AppLovin SDK's AppLovinNativeAdImpl (com.applovin:applovin-sdk, not rebuilt), whose mapper is called here as x.
package com.applovin.impl.sdk.nativeAd

import com.applovin.impl.ql

class AppLovinNativeAdImpl { companion object { @JvmStatic fun x(value: ql?): Any? = null } }
