/*
 * An ad event with severity fixed at CRITICAL and priority at HIGH. Only name and message are
 * required; ad type and location default to empty, with no listener and a new TrackAd.
 */
package ads.bridge

import ads.callback.EventListener

class CriticalErrorEvent(
    name: EventName,
    message: String,
    adType: String = "",
    location: String = "",
    listener: EventListener? = null,
    trackAd: TrackAd = TrackAd(),
) : AdEvent(
        name = name,
        message = message,
        adType = adType,
        location = location,
        listener = listener,
        severity = AdEvent.Severity.CRITICAL,
        trackAd = trackAd,
        priority = AdEvent.Priority.HIGH,
    ) {
    companion object {
        /**
         * A shortcut that takes a group name and leaves every other field at its default.
         */
        fun critical(
            name: EventName.Group,
            message: String,
        ): CriticalErrorEvent = CriticalErrorEvent(name, message)
    }
}
