/*
 * A listener event holding an object and a type; invoke null-checks a PlayerEventListener for type
 * 0 and a PlaybackListener for any other type, without calling either one.
 */
package app.dispatch;

import listeners.ListenerQueue;
import playback.PlaybackListener;
import util.ListenerHub;

public final   class  OneArgListener implements ListenerHub.Event, ListenerQueue.Event {
    public final Object first;
    public final int type;

    public OneArgListener(final Object first, final int extra, final int type) {
        this.type = type;
        this.first = first;
    }

    @Override
    public final void invoke(final Object listener) {
        // A listener of the wrong interface for the stored type fails the cast with
        // ClassCastException.
        switch (this.type) {
            case 0:
                final PlayerEventListener eventListener = (PlayerEventListener) listener;
                eventListener.getClass();
                break;
            default:
                ((PlaybackListener)listener).getClass();
                break;
        }
    }
}
