// Stand-ins for the bridge ad SDK's dependency container, services, loader base, trackers and events (not rebuilt):
// plain types with the members ads/bridge calls. AppDependencies.instance is set by whoever starts the SDK.
package ads.bridge

import ads.callback.EventListener
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

class AppDependencies(val application: Application) {
    private val services by lazy { ServiceProvider(AppServices(application, application)) }
    private val taskScheduler by lazy { TaskScheduler() }
    private val adUnitModule by lazy { AdUnitModule() }
    val modules by lazy { Modules(services) }

    fun androidComponent(): ServiceProvider = services
    fun applicationComponent() = this
    fun taskScheduler() = taskScheduler
    fun adUnitModule() = adUnitModule
    fun appRepository() = services.services.repository

    class AdUnitModule {
        private val loader = AtomicReference<Any?>()
        fun loader(): Any = loader
    }

    class Modules(services: ServiceProvider) {
        val viewState = lazy(ViewStateFactory(services))
        val impressionHandler = lazy { Any() }
        val backgroundExecutor = lazy { services.executorProvider.value.getExecutor() }
        val session = lazy { services.sessionProvider.value.getSession() }
    }

    companion object { lateinit var instance: AppDependencies }
}

/** What one ad unit's bridge is built from. */
class ModuleContainer(
    val appRepository: Repository, val adUnitConverter: Any?, val networkConfig: AdSettings, val viewState: DeviceInfo,
    val impressionHandler: Any?, val bridgeListener: EventListener, val backgroundExecutor: Any?, val session: Any?,
) {
    val context = viewState.context
    val serviceContainer: ServiceContainer = networkConfig
    val networkClient: Lazy<Any> = lazy { NetworkClient() }
    val configProvider: Lazy<Any> = lazy { ConfigProvider() }
    val clickHandler: Lazy<Any> = lazy { ClickHandler() }
    val adLoader: Lazy<Any> = lazy { AdLoader() }
    val renderProvider: Lazy<Any> = lazy { RenderProvider() }
    val videoRenderer: Lazy<Any> = lazy { VideoRenderer() }
    val mediaLoader: Lazy<Any> = lazy { MediaLoader() }
    val bridgeCommands: Lazy<Any> = lazy { NativeBridge() }
    val eventTracker: Lazy<Any> = lazy { DelegatingEventTracker(object : EventTracker {}) }
    val layoutWrapper: Any? = null
    val displayProvider = Factory { viewState.displayMeasurement }
    val linkControllerProvider = Factory { Any() }

    fun interface Factory<T> { fun create(): T }
}

interface ServiceContainer {
    fun adType(): String
    fun placement(): String
    fun mediationInfo(): Any?
}

class AdSettings(private val adType: String, private val location: String, private val mediation: Any? = null) : ServiceContainer {
    override fun adType() = adType
    override fun placement() = location
    override fun mediationInfo() = mediation
}

/** The Android services of the container, over AppServices. */
class ServiceProvider(val services: AppServices) {
    val context: Context get() = services.context
    val executorProvider = lazy { ExecutorProvider() }
    val sessionProvider = lazy { SessionProvider() }
    private val metricsReporter by lazy { MetricsReporter() }
    fun uiHandler() = services.handler
    fun metricsReporter() = metricsReporter
    fun displayMeasurement() = DisplayMeasurementProvider(services)()
    fun deviceFields() = DeviceFields(ResourcesProvider(services)())
}

interface AndroidComponent {
    val application: Application
    val context: Context
    val handler: Handler
    val timeProvider: TimeProvider
    val android: AndroidEnvironment
    val scheduler: Scheduler
    val sessionTracker: SessionTracker
    val cache: Cache
    val sharedPreferences: SharedPreferences
    val trackingSharedPreferences: SharedPreferences
    val repository: Repository
    val network: NetworkService
    val contentResolver: ContentResolver
}

class TimeProvider
class AndroidEnvironment
class SessionTracker
class Cache(val dir: File)
class Repository(val preferences: SharedPreferences)
class NetworkService

/** Runs a task on the main thread after a delay. */
class Scheduler(private val handler: Handler) {
    fun schedule(delayMs: Long, task: () -> Unit) { handler.postDelayed(task, delayMs) }
}

fun createHandler() = Handler(Looper.getMainLooper())
fun createTimeProvider(component: AndroidComponent) = TimeProvider()
fun createAppAndroid() = AndroidEnvironment()
fun createScheduler() = Scheduler(createHandler())
fun createSessionTracker(component: AndroidComponent) = SessionTracker()
fun createCache(component: AndroidComponent) = Cache(File(component.context.cacheDir, "bridge"))
fun createSharedPreferences(component: AndroidComponent): SharedPreferences =
    component.context.getSharedPreferences("bridge", Context.MODE_PRIVATE)
fun createTrackingSharedPreferences(component: AndroidComponent): SharedPreferences =
    component.context.getSharedPreferences("bridge_tracking", Context.MODE_PRIVATE)
fun createStorage(component: AndroidComponent) = File(component.context.filesDir, "bridge")
fun createRepository(component: AndroidComponent) = Repository(component.sharedPreferences)
fun createNetwork(component: AndroidComponent) = NetworkService()
fun createContentResolver(component: AndroidComponent): ContentResolver = component.context.contentResolver

class DisplayMeasurement(val windowManager: WindowManager, val displayMetrics: DisplayMetrics)
class DeviceFields(val resources: ResourcesWrapper)
class ResourcesWrapper(val resources: Resources)

class NetworkClient
class ConfigProvider
class ClickHandler
class AdLoader
class RenderProvider
class MediaLoader
class TaskScheduler
class MetricsReporter
class CommandHandler(val handler: Handler)

class ExecutorProvider {
    private val scheduled by lazy { Executors.newSingleThreadScheduledExecutor() }
    fun getExecutor(): ScheduledExecutorService = scheduled
}

class SessionProvider {
    private val session = UUID.randomUUID().toString()
    fun getSession() = session
}

class BridgeService(
    val context: Context, val adType: String, val location: String, val mediation: Any?, val networkClient: NetworkClient,
    val configProvider: ConfigProvider, val clickHandler: ClickHandler, val layoutWrapper: Any?, val linkController: Any?,
)

abstract class AdUnitLoaderBase(
    val bridgeService: BridgeService, val adUnitRenderer: AdView, sdkConfig: AtomicReference<Any?>,
    val backgroundExecutor: ScheduledExecutorService, val adApiCallbackSender: CommandHandler, val session: TaskScheduler,
    val base64Wrapper: MetricsReporter, val eventTracker: EventTracker, val androidVersionProvider: () -> Int,
) {
    abstract fun onMessage(message: String)
}

class TrackingEvent
class TrackingRecord
class TrackingSettings

interface EventTracker {
    fun track(event: TrackingEvent) {}
    fun trackImpression(type: String, location: String) {}
    val TrackingEvent.filter: TrackingEvent get() = this
    val TrackingEvent.enrich: TrackingEvent get() = this
    val TrackingEvent.sanitize: TrackingEvent get() = this
    val TrackingRecord.wrap: TrackingRecord get() = this
    val TrackingSettings.decorate: TrackingSettings get() = this
}

open class AdEvent(
    val name: EventName, val message: String, val adType: String, val location: String, val listener: EventListener?,
    val severity: Severity, val trackAd: TrackAd, val priority: Priority,
) {
    enum class Severity { CRITICAL }
    enum class Priority { HIGH }
}

interface EventName {
    interface Group : EventName
    enum class Kind : EventName { TIMEOUT_EVENT }
}

class TrackAd
class AppRequest
class AdUnit
