// Stand-ins for media3 ListenerSet's Event / IterationFinishedEvent, under the names app/dispatch uses (util.ListenerHub, util.ListenerList).
package util

class ListenerHub {
    interface Event { fun invoke(listener: Any?) }
    interface FinishedEvent { fun onFinished(listener: Any?, flags: androidx.media3.common.FlagSet?) }
}

class ListenerList { interface ListenerEvent { fun invoke(listener: Any?) } }
