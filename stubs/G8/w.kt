// Stand-in for the bridge ad SDK's obfuscated ad-unit loader factory G8.w (not rebuilt): l(..) hands back what it was given.
package G8

import ads.bridge.AdView
import ads.bridge.BridgeService
import ads.bridge.CommandHandler
import ads.bridge.MetricsReporter
import ads.bridge.TaskScheduler
import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

class w {
    fun l(
        service: BridgeService, view: AdView, handler: Handler, config: AtomicReference<*>, executor: ScheduledExecutorService,
        commands: CommandHandler, scheduler: TaskScheduler, reporter: MetricsReporter, session: Any?,
    ): List<Any?> = listOf(service, view, handler, config, executor, commands, scheduler, reporter, session)
}
