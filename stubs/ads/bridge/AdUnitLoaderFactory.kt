// Stand-in for the bridge ad SDK's ad-unit loader factory (obfuscated, not rebuilt): create(..) hands back what it was given.
package ads.bridge

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

class AdUnitLoaderFactory {
    fun create(
        service: BridgeService, view: AdView, handler: Handler, config: AtomicReference<*>, executor: ScheduledExecutorService,
        commands: CommandHandler, scheduler: TaskScheduler, reporter: MetricsReporter, session: Any?,
    ): List<Any?> = listOf(service, view, handler, config, executor, commands, scheduler, reporter, session)
}
