// Stand-ins for the bundled ad SDK's movie downloader and player-thread task (renamed, not rebuilt). Nothing is downloaded: the cache file holds what it holds.
package download

import com.elvovia.ad.internal.handler.HandlerTask
import com.elvovia.ad.internal.movie.MoviePlayer
import media.PlaybackState

class Downloader

/** Tag 1 runs the task on the player's playback state. */
class PlaybackThreadTask(@JvmField val type: Int, @JvmField val player: Any?, @JvmField val task: HandlerTask<PlaybackState>) : Runnable {
    override fun run() {
        if (type == 1) task.accept((player as MoviePlayer).playbackState)
    }
}
