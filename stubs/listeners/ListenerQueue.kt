// Stand-in for ExoPlayer 2's ListenerSet.Event (not rebuilt), under the name app/dispatch and app/bundle use.
package listeners

class ListenerQueue { interface Event { fun invoke(listener: Any?) } }
