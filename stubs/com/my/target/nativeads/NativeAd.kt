// Stand-in for myTarget's NativeAd (com.my.target, not rebuilt), whose result handler is called here as a.
package com.my.target.nativeads

import com.my.target.m_2
import com.my.target.v6_2

class NativeAd { companion object { fun a(ad: NativeAd?, result: v6_2?, status: m_2?) {} } }
