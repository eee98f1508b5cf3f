/*
 * A listener event whose invoke casts the listener to PlayerEventListener and null-checks it,
 * calling no listener method.
 */
package app.dispatch;

import util.ListenerHub;

public final  class EmptyEventListener implements ListenerHub.Event {
    public EmptyEventListener(final PlayerEventListener.EventTime eventTime, final String name, final long startTime, final long endTime) {
    }

    @Override
    public final void invoke(final Object listener) {
        final PlayerEventListener eventListener = (PlayerEventListener)listener;
        eventListener.getClass();
    }
}
