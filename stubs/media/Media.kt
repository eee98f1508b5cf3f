// Stand-ins for media3 player internals (not rebuilt), under the names app/dispatch uses: ListenerSet.Event, MediaLoadData, Util.constrainValue, a prepare callback.
package media

class ListenerList { interface Event { fun invoke(listener: Any?) } }
class LoadData
class MediaPreparer { interface Callback { fun onPrepared() } }

object MediaUtil {
    fun clamp(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}
