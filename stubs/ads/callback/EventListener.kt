// Stand-in for the bridge ad SDK's event listener (not rebuilt); events.EventListener is the same type.
package ads.callback

interface EventListener
