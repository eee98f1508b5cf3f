/*
 * Listener event for a media item transition. invoke passes the stored event time, index and
 * timestamp to onMediaItemTransition on the listener it is given.
 */
package app.dispatch;

import util.ListenerHub;

public final class LongArgCallback implements ListenerHub.Event {

    public final PlayerEventListener.EventTime source;
    public final int index;
    public final long timestamp;

    public LongArgCallback(PlayerEventListener.EventTime source, int index, long timestamp, long extra) {
        this.source = source;
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final void invoke(Object listener) {
    ((PlayerEventListener) listener).onMediaItemTransition(source, index, timestamp);
    }
}
