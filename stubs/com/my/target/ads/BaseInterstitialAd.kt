// Stand-in for myTarget's BaseInterstitialAd (com.my.target, not rebuilt), with the result handler the code calls.
package com.my.target.ads

import com.my.target.g4_2
import com.my.target.m_2

open class BaseInterstitialAd { fun handleResult(result: g4_2?, status: m_2?) {} }
