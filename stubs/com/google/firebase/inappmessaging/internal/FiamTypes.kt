// Stand-ins for Firebase In-App Messaging internals (com.google.firebase:firebase-inappmessaging, not rebuilt), as called under short names.
package com.google.firebase.inappmessaging.internal

import com.google.firebase.inappmessaging.ExperimentPayloadProto.ExperimentPayload
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList
import messaging.MessageEvent

/** ImpressionStorageClient. */
class A_2 {
    companion object {
        @JvmStatic fun a(client: A_2?, impression: CampaignImpression?, list: CampaignImpressionList?): Any? = null
        @JvmStatic fun e(client: A_2?, list: CampaignImpressionList?) {}
    }
}
/** AbtIntegrationHelper. */
class a_2 { companion object { fun a(helper: a_2?, payload: ExperimentPayload?) {} } }
class S_2
class U_2 { interface b_2 }
class t_2 {
    companion object {
        @JvmStatic fun c(target: t_2?) {}
        @JvmStatic fun d(target: t_2?, value: com.google.firebase.inappmessaging.l_2.a_2?) {}
        @JvmStatic fun e(target: t_2?, event: MessageEvent?) {}
    }
}
class v_2 { companion object { @JvmStatic fun a(target: v_2?) {} } }
