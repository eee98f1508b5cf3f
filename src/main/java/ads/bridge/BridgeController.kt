package ads.bridge

import android.os.Handler
import ads.callback.EventListener
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.functions.Function0

/**
 * The `BridgeController` class builds the bridge components and hands them to a factory.
 *
 * @param adSettings The [AdSettings] passed to the [ModuleContainerFactory].
 * @property loaderFactory Supplies the factory that receives the built components.
 * @property listener The [EventListener] kept by this controller.
 */
class BridgeController(
    adSettings: AdSettings,
    private val loaderFactory: Function0<*>,
    val listener: EventListener
) {
    /**
     * The [AppDependencies] instance.
     */
    val dependencyContainer = AppDependencies.instance

    /**
     * The [ModuleContainer], lazily created by the [ModuleContainerFactory].
     */
    private val lazyModuleContainer: Lazy<ModuleContainer> = lazy(ModuleContainerFactory(this, adSettings))

    /**
     * The shared reference, lazily created by the [AdUnitLoaderProvider].
     */
    private val lazyReference: Lazy<Any?> = lazy(AdUnitLoaderProvider(this))

    /**
     * The [BridgeService] built from the module container.
     */
    private val bridgeService: BridgeService
    /**
     * The [AdView] built from the module container.
     */
    private val adView: AdView

    /**
     * The [Handler] taken from the Android component.
     */
    private val handler: Handler

    /**
     * The [ScheduledExecutorService] taken from the Android component.
     */
    private val executor: ScheduledExecutorService

    /**
     * The [TaskScheduler] taken from the application component.
     */
    private val scheduler: TaskScheduler

    /**
     * The [MetricsReporter] taken from the Android component.
     */
    private val reporter: MetricsReporter

    /**
     * The [CommandHandler] taken from the [AndroidComponentHolder].
     */
    private val commands: CommandHandler

    /**
     * Initializes the `BridgeController` instance.
     */
    init {
        // Properties initialize in declaration order, so dependencyContainer and lazyModuleContainer exist
        // before this block reads them. ModuleContainerFactory receives this controller before the
        // fields below are assigned.
        val moduleContainer = lazyModuleContainer.value
        val networkClient = moduleContainer.networkClient.value as NetworkClient
        val configProvider = moduleContainer.configProvider.value as ConfigProvider
        val layoutWrapper = moduleContainer.layoutWrapper
        // create() is called separately for bridgeService here and again for adView below.
        val linkController = moduleContainer.linkControllerProvider.create()
        val appDeps = moduleContainer.serviceContainer

        bridgeService = BridgeService(
            moduleContainer.context,
            appDeps.adType(),
            appDeps.placement(),
            appDeps.mediationInfo(),
            networkClient,
            configProvider,
            moduleContainer.clickHandler.value as ClickHandler,
            layoutWrapper,
            linkController
        )

        val uiHandler = dependencyContainer.androidComponent().uiHandler()
        val executorProvider = dependencyContainer.androidComponent().executorProvider.value as ExecutorProvider
        val taskScheduler = dependencyContainer.applicationComponent().taskScheduler()
        val metricsReporter = dependencyContainer.androidComponent().metricsReporter()
        // Each controller builds its own holder, so its CommandHandler is created here and not
        // shared with other controllers.
        val componentHolder = AndroidComponentHolder(dependencyContainer.androidComponent())
        val commandHandler = componentHolder.lazyCommands.value

        adView = AdView(
            moduleContainer.context,
            moduleContainer.serviceContainer.placement(),
            moduleContainer.serviceContainer.adType(),
            moduleContainer.serviceContainer.mediationInfo(),
            moduleContainer.adLoader.value as AdLoader,
            moduleContainer.renderProvider.value as RenderProvider,
            moduleContainer.videoRenderer.value as VideoRenderer,
            moduleContainer.mediaLoader.value as MediaLoader,
            moduleContainer.displayProvider.create(),
            moduleContainer.bridgeCommands.value as NativeBridge,
            moduleContainer.eventTracker.value as DelegatingEventTracker,
            moduleContainer.layoutWrapper,
            moduleContainer.linkControllerProvider.create()
        )

        // Every val must be assigned before init ends; these take the values fetched above.
        handler = uiHandler
        executor = executorProvider.getExecutor()
        scheduler = taskScheduler
        reporter = metricsReporter
        commands = commandHandler
    }

    /**
     * Calls the factory supplied by [loaderFactory] with [bridgeService], [adView] and the other built components.
     *
     * @return The result of the factory call.
     */
    fun createSession(): Any? {
        // Throws ClassCastException if the supplier returns any other type.
        val factory = loaderFactory.invoke() as AdUnitLoaderFactory

        // lazyReference is first forced here, so AdUnitLoaderProvider runs on the first
        // createSession call and later calls reuse the same reference. getSession() is called on
        // every call.
        return factory.create(
            bridgeService,
            adView,
            handler,
            lazyReference.value as AtomicReference<*>,
            executor,
            commands,
            scheduler,
            reporter,
            (dependencyContainer.androidComponent().sessionProvider.value as SessionProvider).getSession()
        )
    }
}
