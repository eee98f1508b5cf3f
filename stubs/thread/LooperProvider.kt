// Stand-in for the bundled ad SDK's player-thread provider (renamed, not rebuilt): it gives the looper it was made with.
package thread

import android.os.Looper

class LooperProvider(private val looper: Looper?) {
    fun getLooper() = looper
}
