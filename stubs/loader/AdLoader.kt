// Stand-in for Five ad SDK's ad loader (renamed, not rebuilt): the parts its load-completion task reads.
package loader

import com.elvovia.ad.FiveAdLoadListener
import java.lang.ref.Reference
import reporting.EventDispatcher

interface AdLoader {
    val services: Services
    val timeSource: TimeSource
    val listenerHolder: ListenerHolder

    interface Services {
        val eventDispatcher: EventDispatcher
        val settings: Any?
        val sender: Any?
        fun onAssetLoaded(id: Any?)
    }
    interface TimeSource { fun now(): Long }
    interface ListenerHolder {
        val listenerRef: Reference<FiveAdLoadListener>
        val ad: Any?
    }
}
