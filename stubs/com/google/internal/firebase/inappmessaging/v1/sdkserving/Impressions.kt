// Stand-ins for Firebase In-App Messaging's impression protos (not rebuilt).
package com.google.internal.firebase.inappmessaging.v1.sdkserving

class CampaignImpression { fun getCampaignId(): String? = null }
class CampaignImpressionList
