// Stand-ins for Unity Ads public types (com.unity3d.ads, not rebuilt): types only.
package com.unity3d.ads

interface IUnityAdsInitializationListener
class UnityAds {
    class UnityAdsInitializationError
    class UnityAdsShowCompletionState
}
