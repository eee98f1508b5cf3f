// Stand-ins for Five ad SDK's report queue (renamed, not rebuilt): the event dispatcher, its queue and subscribers.
package reporting

import android.os.Handler
import reports.LoadReport

class ReportEvent(report: LoadReport, settings: Any?, sender: Any?)
class QueuedEvent(event: ReportEvent, executor: Any?)
class SubscriberTask(subscriber: Subscriber, kind: Int) : Runnable { override fun run() {} }

interface EventDispatcher {
    val queue: Queue
    val subscribers: Iterable<Subscriber>

    interface Queue {
        val executor: Any?
        val lock: Any
        val items: MutableList<QueuedEvent>
    }
}
interface Subscriber { val handler: Handler }
