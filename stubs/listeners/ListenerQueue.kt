// Stand-in for a player ListenerSet.Event (not rebuilt), under the name app/dispatch uses.
package listeners

class ListenerQueue { interface Event { fun invoke(listener: Any?) } }
