// Stand-in for the bridge ad SDK's event listener (not rebuilt).
package ads.callback

interface EventListener
