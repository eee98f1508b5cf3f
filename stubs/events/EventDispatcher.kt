// Stand-in for a player ListenerSet.Event (not rebuilt), under the name app/dispatch uses.
package events

class EventDispatcher { interface ListenerEvent }
