// Stand-ins for the bundled ad SDK's image-load callback holders (renamed com.elvovia.ad, not rebuilt).
package com.elvovia.ad

import android.graphics.Bitmap

interface LoadImageCallback {
    fun onImageLoad(bitmap: Bitmap?)
}

class ImageCallbackA(@JvmField val callback: LoadImageCallback)

class ImageCallbackB(@JvmField val callback: LoadImageCallback)
