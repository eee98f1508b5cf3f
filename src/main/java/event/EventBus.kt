/*
 * A process-wide publish point whose listeners filter events by class.
 */
package event

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The app's event bus: events posted here reach every current listener of their class. */
object EventBus {
    /**
     * Serialized, so posts from several threads reach listeners one at a time; a listener sees
     * only events posted after it subscribes.
     */
    private val publisher = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        publisher.onNext(event)
    }

    fun <T : Any> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
