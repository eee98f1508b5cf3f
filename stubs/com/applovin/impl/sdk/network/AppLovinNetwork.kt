// Stand-ins for AppLovin SDK postback internals (com.applovin:applovin-sdk, not rebuilt), as called under short names.
package com.applovin.impl.sdk.network

import com.applovin.sdk.AppLovinPostbackListener

class b_2 { companion object { fun e(target: b_2?, request: d_2?, listener: AppLovinPostbackListener?) {} } }
class d_2
