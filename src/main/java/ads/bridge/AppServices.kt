/*
 * Holds app-wide Android dependencies behind Kotlin `lazy` delegates, so each is built on its
 * first read and then reused. Most factories receive this container, so one service can pull
 * others from it while being built. Because `lazy` defaults to synchronized initialization,
 * concurrent first reads still produce one instance per member.
 */
package ads.bridge

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.view.WindowManager

// Lazily created Android-level dependencies.
class AppServices(
    override val application: Application,
    override val context: Context,
) : AndroidComponent {

    override val handler: Handler by lazy { createHandler() }

    override val timeProvider: TimeProvider by lazy { createTimeProvider(this) }

    override val android: AndroidEnvironment by lazy { createAppAndroid() }

    val windowManager: WindowManager by lazy {
        // An unchecked cast, so a missing or different service fails on first read rather than at
        // construction.
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    override val scheduler: Scheduler by lazy { createScheduler() }

    override val sessionTracker: SessionTracker by lazy { createSessionTracker(this) }

    override val cache: Cache by lazy { createCache(this) }

    override val sharedPreferences: SharedPreferences by lazy { createSharedPreferences(this) }

    override val trackingSharedPreferences: SharedPreferences by lazy { createTrackingSharedPreferences(this) }

    val storage by lazy { createStorage(this) }

    override val repository: Repository by lazy { createRepository(this) }

    override val network: NetworkService by lazy { createNetwork(this) }

    override val contentResolver: ContentResolver by lazy { createContentResolver(this) }

    /**
     * The provider is built and invoked once, and its result is kept; later reads return that
     * first computed value.
     */
    val displayMetrics by lazy { DisplayMetricsProvider(this)() }
}
