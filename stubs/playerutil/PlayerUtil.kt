// Stand-ins for ExoPlayer 2 utilities (not rebuilt), under the names app/bundle uses: FlagSet, ListenerSet's Event / IterationFinishedEvent, Consumer.
package playerutil

class FlagGroup
class ListenerRegistry {
    interface Notifier { fun invoke(listener: Any?) }
    interface IterationCallback { fun onIterationFinished(listener: Any?, flags: FlagGroup?) }
}
interface ValueConsumer { fun accept(value: Any?) }
