/*
 * Holds a type code and two objects for three callback interfaces. a forwards first, second and
 * the weak reference it receives to a static helper in qb.d_2. invoke, used by both listener event
 * interfaces, null-checks a PlayerEventListener for types 0 and 1 and a PlaybackListener for every
 * other type.
 */
package app.dispatch;

import ads.bridge.ViewTracker;

import com.applovin.impl.qb;

import java.lang.ref.WeakReference;

import listeners.ListenerQueue;
import playback.PlaybackListener;
import util.ListenerHub;

public final  class TwoArgListener implements ListenerHub.Event, qb.b_2, ViewTracker.Listener, ListenerQueue.Event {
    public final int type;
    public final Object first;
    public final Object second;

    public TwoArgListener(final int type, final Object first, final Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a(final Object reference) {
        // The incoming reference must be a WeakReference, or the cast throws ClassCastException.
        qb.d_2.d((qb.b_2) this.first, this.second, (WeakReference) reference);
    }

    @Override
    public final void invoke(final Object listener) {
        // The type tells which call site this instance was created for.
        switch (this.type) {
            case 1:
                final PlayerEventListener playerListener = (PlayerEventListener) listener;
                playerListener.getClass();
                break;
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
