package ads.bridge

import android.content.Context

typealias WebViewFactory = (Context) -> BaseWebView

/**
 * Each call constructs a new BaseWebView for the given context.
 */
val WebViewFactory: WebViewFactory = ::BaseWebView
