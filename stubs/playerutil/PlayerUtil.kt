// Stand-ins for ExoPlayer 2 utilities (not rebuilt), under the names app/bundle uses: FlagSet, ListenerSet's IterationFinishedEvent, Consumer.
package playerutil

class FlagGroup
class ListenerRegistry {
    interface IterationCallback { fun onIterationFinished(listener: Any?, flags: FlagGroup?) }
}
interface ValueConsumer { fun accept(value: Any?) }
