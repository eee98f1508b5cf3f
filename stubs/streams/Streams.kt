// Stand-ins for RxJava 2 parts as Firebase In-App Messaging uses them (renamed, not rebuilt): a subscriber, MaybeEmitter.
package streams

class Event
interface EventSubscriber { fun onEvent(event: Event?) }
interface ResultObserver {
    fun onSuccess(value: Any?)
    fun onComplete()
}
