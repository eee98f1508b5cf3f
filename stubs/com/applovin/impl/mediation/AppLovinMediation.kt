// Stand-in for an AppLovin mediation internal (com.applovin:applovin-sdk, not rebuilt), called here as g_2.r.
package com.applovin.impl.mediation

import android.app.Activity
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters

class g_2 { companion object { fun r(target: g_2?, parameters: MaxAdapterResponseParameters?, activity: Activity?) {} } }
