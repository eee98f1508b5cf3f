// Stand-ins for Chartboost's ad events and errors (Chartboost SDK, renamed, not rebuilt): LoadError.Reason = CacheError.Code, DisplayError.Reason = ShowError.Code.
package adevents

class LoadEvent(ad: Any?)
class LoadError(reason: Reason) { enum class Reason { SESSION_NOT_STARTED, BANNER_DISABLED } }
class DisplayEvent(ad: Any?)
class DisplayError(reason: Reason) { enum class Reason { SESSION_NOT_STARTED, NO_CACHED_AD } }
