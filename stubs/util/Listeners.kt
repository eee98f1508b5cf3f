// Stand-ins for media3 ListenerSet's Event / IterationFinishedEvent, under the name app/dispatch and app/bundle use (util.ListenerHub).
package util

class ListenerHub {
    interface Event { fun invoke(listener: Any?) }
    interface FinishedEvent { fun onFinished(listener: Any?, flags: androidx.media3.common.FlagSet?) }
}
