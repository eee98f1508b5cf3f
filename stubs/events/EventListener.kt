// Stand-in: the bridge ad SDK's events.EventListener is its ads.callback.EventListener (one type, two names).
package events

typealias EventListener = ads.callback.EventListener
