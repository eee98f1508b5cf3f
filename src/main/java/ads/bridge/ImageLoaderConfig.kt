/*
 * Groups the settings for image loading. By default it uses the IO dispatcher, java.net.URL
 * construction, BitmapFactory stream decoding, the class's simple name as tag and a 1000 ms
 * timeout.
 */
package ads.bridge

import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.io.InputStream
import java.net.URL

class ImageLoaderConfig(
    val ioDispatcher: CoroutineDispatcher =
        Dispatchers.IO,
    val urlFactory: (String) -> Any = ::URL,
    val bitmapFactory: (Any) -> Any = { BitmapFactory.decodeStream(it as InputStream) },
    val tag: String = ImageLoaderConfig::class.java.simpleName,
    val timeoutMs: Long = 1000L,
)
