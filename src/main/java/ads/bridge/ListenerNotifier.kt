/*
 * A callable that passes one event's key and value to each listener it is invoked with.
 */
package ads.bridge

class ListenerNotifier(
    val event: ListenerEvent,
) : (ListenerRegistry.Listener) -> Unit {
    override fun invoke(listener: ListenerRegistry.Listener) {
        listener.onChanged(event.key(), event.value())
    }
}
