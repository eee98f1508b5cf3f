/*
 * Builds an ad unit loader by handing its collaborators to AdUnitLoaderBase. The Android version
 * source is always the shared AndroidVersionProvider.
 */
package ads.bridge

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * uiHandler is the only argument not forwarded to the base class and is kept here as a property.
 * sdkConfig is both stored and forwarded.
 */
class AdUnitLoaderImpl(
    bridgeService: BridgeService,
    adUnitRenderer: AdView,
    val uiHandler: Handler,
    val sdkConfig: AtomicReference<Any?>,
    backgroundExecutor: ScheduledExecutorService,
    adApiCallbackSender: CommandHandler,
    session: TaskScheduler,
    base64Wrapper: MetricsReporter,
    eventTracker: EventTracker,
) : AdUnitLoaderBase(
        bridgeService = bridgeService,
        adUnitRenderer = adUnitRenderer,
        sdkConfig = sdkConfig,
        backgroundExecutor = backgroundExecutor,
        adApiCallbackSender = adApiCallbackSender,
        session = session,
        base64Wrapper = base64Wrapper,
        eventTracker = eventTracker,
        androidVersionProvider = AndroidVersionProvider,
    ) {

    override fun onMessage(message: String) {
    }
}
