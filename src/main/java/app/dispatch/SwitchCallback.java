/*
 * Listener event whose invoke only calls getClass() on the listener. It casts to
 * PlayerEventListener for kind 0 and to PlayerListener otherwise, so a mismatched listener throws
 * ClassCastException and a null one throws NullPointerException.
 */
package app.dispatch;

import listeners.ListenerQueue;
import player.PlayerListener;
import util.ListenerHub;

public final class SwitchCallback implements ListenerHub.Event, ListenerQueue.Event {

    public final int kind;
    public final Object target;

    public SwitchCallback(Object target, int index, long start, long end, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
    case 0: ((PlayerEventListener) listener).getClass(); return;
    default: ((PlayerListener) listener).getClass(); return;

        }
    }
}
