// Stand-in for datatransport's scheduler internals (renamed, not rebuilt), whose deferred calls are dispatch and runPending.
package scheduling

import transport.Payload
import transport.Route

class Scheduler {
    companion object {
        @JvmStatic fun dispatch(scheduler: Scheduler?, route: Route?, payload: Payload?) {}
        fun runPending(scheduler: Scheduler?) {}
    }
}
