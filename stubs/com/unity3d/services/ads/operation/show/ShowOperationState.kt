// Stand-in for Unity Ads' ShowOperationState (com.unity3d.services, not rebuilt), whose completion call is a.
package com.unity3d.services.ads.operation.show

import com.unity3d.ads.UnityAds

class ShowOperationState { companion object { fun a(state: ShowOperationState?, completion: UnityAds.UnityAdsShowCompletionState?) {} } }
