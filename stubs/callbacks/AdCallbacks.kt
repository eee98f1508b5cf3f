// Stand-ins for Chartboost's ad callbacks (Chartboost SDK, renamed, not rebuilt).
package callbacks

import adevents.DisplayError
import adevents.DisplayEvent
import adevents.LoadError
import adevents.LoadEvent

interface AdCallback {
    fun onAdLoaded(event: LoadEvent, error: LoadError?)
    fun onAdShown(event: DisplayEvent, error: DisplayError?)
}
interface BannerCallback : AdCallback
interface InterstitialCallback : AdCallback
interface RewardedCallback : AdCallback
