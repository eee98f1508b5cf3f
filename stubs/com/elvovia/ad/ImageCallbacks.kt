// Stand-ins for the bundled ad SDK's image-load callback holders (renamed com.elvovia.ad, not rebuilt).
package com.elvovia.ad

import android.graphics.Bitmap

interface LoadImageCallback {
    fun onImageLoad(bitmap: Bitmap?)
}

class a_2(@JvmField val callback: LoadImageCallback)

class b_2(@JvmField val callback: LoadImageCallback)
