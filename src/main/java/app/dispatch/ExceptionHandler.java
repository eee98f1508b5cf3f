/*
 * A listener event that keeps only its type code; both branches of invoke cast the listener to
 * PlayerEventListener and null-check it, so type does not change the result.
 */
package app.dispatch;

import util.ListenerHub;

public final  class ExceptionHandler implements ListenerHub.Event {
    public ExceptionHandler(final PlayerEventListener.EventTime eventTime, final Exception error,final int type) {
        this.type = type;
    }
    public final int type;

    @Override
    public final void invoke(final Object listener) {
        switch (this.type) {
            default:

                final PlayerEventListener otherListener = (PlayerEventListener)listener;
                otherListener.getClass();
                break;
            case 0:
                final PlayerEventListener eventListener = (PlayerEventListener) listener;
                eventListener.getClass();
                break;
        }
    }
}
