// Stand-in for the bundled ad SDK's stall check (renamed, not rebuilt): past the player's stall deadline it reports the stall timeout, else it looks again 500 ms later under the stall token.
package stall

import android.os.SystemClock
import com.elvovia.ad.internal.movie.MoviePlayer
import core.AdError
import core.AdErrorCode

class StallTimeoutTask(private val player: MoviePlayer) : Runnable {
    override fun run() {
        if (SystemClock.uptimeMillis() > player.stallDeadline) {
            player.handleError(AdError(AdErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_STALL_TIMEOUT, null, null, null))
        } else {
            player.playerHandler.postAtTime(this, player.stallToken, SystemClock.uptimeMillis() + 500L)
        }
    }
}
