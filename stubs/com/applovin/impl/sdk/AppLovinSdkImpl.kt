// Stand-ins for AppLovin SDK core internals (com.applovin:applovin-sdk, not rebuilt), as called under short names.
package com.applovin.impl.sdk

import android.app.Activity
import com.applovin.impl.n9_2
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.applovin.sdk.AppLovinUserService

class AppLovinAdServiceImpl { companion object { fun c(target: AppLovinAdServiceImpl?, value: n9_2?) {} } }
class j_2 { companion object { fun a(target: j_2?, listener: AppLovinUserService.OnConsentDialogDismissListener?, activity: Activity?) {} } }
class k_2 {
    companion object {
        @JvmStatic fun g(target: k_2?) {}
        fun l(target: k_2?, configuration: AppLovinSdkInitializationConfiguration?) {}
    }
}
class l_2 { companion object { fun b(target: l_2?, listener: AppLovinBidTokenCollectionListener?) {} } }
class m_2 { companion object { fun a(target: m_2?, listener: AppLovinBidTokenCollectionListener?) {} } }
