// Stand-ins for media3 / ExoPlayer utilities (not rebuilt), under the names app/bundle uses: Consumer, ListenerSet's Event / IterationFinishedEvent.
package mediautil

interface MediaConsumer
class MediaListenerRegistry {
    interface MediaNotifier { fun invoke(listener: Any?) }
    interface MediaIterationCallback { fun onIterationFinished(listener: Any?, flags: androidx.media3.common.FlagSet?) }
}
