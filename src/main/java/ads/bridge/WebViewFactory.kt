/*
 * Creates a new BaseWebView for the given context on each call.
 */
package ads.bridge

import android.content.Context

val WebViewFactory: (Context) -> BaseWebView = ::BaseWebView
