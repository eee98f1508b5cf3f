// Stand-in for AppLovin SDK's ImageViewUtils (com.applovin:applovin-sdk, not rebuilt), whose deferred image set is called here as d.
package com.applovin.impl.sdk.utils

import android.graphics.Bitmap
import android.widget.ImageView

class ImageViewUtils { companion object { fun d(sdk: com.applovin.impl.sdk.k_2?, bitmap: Bitmap?, view: ImageView?) {} } }
