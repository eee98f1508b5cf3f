/*
 * Implements `EventTracker` by passing each call and member extension property straight to the
 * wrapped tracker.
 */
package ads.bridge

// Forwards every call to [delegate].
internal class DelegatingEventTracker(private val delegate: EventTracker) : EventTracker {
    override fun track(event: TrackingEvent) = delegate.track(event)
    override fun trackImpression(type: String, location: String) =
        delegate.trackImpression(type, location)

    /**
     * `with(delegate)` makes the delegate the dispatch receiver, so `filter` resolves to its
     * member extension on this same event.
     */
    override val TrackingEvent.filter get() = with(delegate) { filter }
    override val TrackingEvent.enrich get() = with(delegate) { enrich }
    override val TrackingEvent.sanitize get() = with(delegate) { sanitize }
    override val TrackingRecord.wrap get() = with(delegate) { wrap }
    override val TrackingSettings.decorate get() = with(delegate) { decorate }
}
