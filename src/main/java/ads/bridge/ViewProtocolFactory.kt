/*
 * Builds view protocols for a given callback and event sink. All protocols made by one factory
 * share the same impression interface and context.
 */
package ads.bridge

import android.content.Context

class ViewProtocolFactory(
    val impressionInterface: ImpressionInterface,
    val context: Context,
) : (ViewCallback, EventSink) -> ViewProtocolImpl {
    override fun invoke(callback: ViewCallback, eventSink: EventSink): ViewProtocolImpl {
        // Each protocol gets its own new tap listener bound to the stored context.
        val tapListener = TapGestureListener(context)
        return ViewProtocolImpl(impressionInterface, tapListener, callback, eventSink)
    }
}
