/*
 * Ignores the given view and returns a new plain WebChromeClient on each call.
 */
package ads.bridge

import android.view.View
import android.webkit.WebChromeClient

val WebChromeClientFactory: (View) -> WebChromeClient = { WebChromeClient() }
