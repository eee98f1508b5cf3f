package ads.bridge

import android.content.Context
import kotlin.jvm.functions.Function1

/**
 * The `BridgeFactory` class is responsible for creating instances of [TouchWebView].
 *
 * This object implements the [Function1] interface to provide a way to create [TouchWebView] instances.
 */
object BridgeFactory : Function1<Context, TouchWebView> {
    /**
     * Invokes the factory method to create a new [TouchWebView] instance.
     *
     * @param context The context to be used for the [TouchWebView].
     * @return The created [TouchWebView] instance.
     */
    override fun invoke(context: Context): TouchWebView {
        // Builds a new TouchWebView on every call, using the context passed in; instances are
        // never reused.
        return TouchWebView(context)
    }
}
