// Stand-ins for Five ad SDK types (renamed com.elvovia.ad, not rebuilt), as called.
package com.elvovia.ad

interface FiveAdLoadListener { fun onFiveAdLoad(ad: Any?) }
class c_2 { fun h() {} }
