// Stand-ins for AppLovin SDK public types (com.applovin:applovin-sdk, not rebuilt): types only.
package com.applovin.sdk

interface AppLovinBidTokenCollectionListener
interface AppLovinPostbackListener
class AppLovinSdkInitializationConfiguration
interface AppLovinUserService { interface OnConsentDialogDismissListener }
