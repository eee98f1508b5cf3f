/*
 * A listener event built from playback event info. The constructor always sets type to 1, so
 * invoke takes the branch that casts the listener to PlaybackListener, throwing ClassCastException
 * for another listener type and NullPointerException for null.
 */
package app.dispatch;

import listeners.ListenerQueue;
import playback.PlaybackListener;
import util.ListenerHub;

public final   class PlayerErrorListener implements ListenerHub.Event, ListenerQueue.Event {
    public final Object target;
    public final int type;

    public PlayerErrorListener(final PlaybackListener.EventInfo eventInfo, final boolean flag, final int index) {
        this.type = 1;
        this.target = eventInfo;
    }

    @Override
    public final void invoke(final Object listener) {
        switch (this.type) {
            case 1:
                final PlaybackListener playbackListener = (PlaybackListener)listener;
                playbackListener.getClass();
                break;
            case 0:
                final PlayerEventListener eventListener = (PlayerEventListener) listener;
                eventListener.getClass();
                break;
        }
    }
}
