package ads.bridge

import android.content.Context
import android.webkit.WebViewClient

class TouchWebView(context: Context) : BaseWebView(context) {
    override fun setWebViewClient(client: WebViewClient) {
        super.setWebViewClient(client)
        // Forward touches to the listener carried by the client, if it has one
        val listener = (client as? ClientHolder)?.listener
        // A TouchListener is installed even when the client carries no listener, receiving null
        // instead.
        setOnTouchListener(TouchListener(listener))
    }
}
