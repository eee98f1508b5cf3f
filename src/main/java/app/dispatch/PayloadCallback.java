/*
 * Listener event that keeps the load data given at construction and passes it to onLoadCompleted
 * on the listener it is invoked with.
 */
package app.dispatch;

import java.io.IOException;

import source.LoadEventInfo;
import media.LoadData;
import util.ListenerHub;

public final class PayloadCallback implements ListenerHub.Event {

    public final LoadData payload;

    public PayloadCallback(PlayerEventListener.EventTime eventTime, LoadEventInfo loadEventInfo, LoadData mediaLoadData, IOException error, boolean flag) {
        payload = mediaLoadData;
    }

    @Override
    public final void invoke(Object listener) {
    ((PlayerEventListener) listener).onLoadCompleted(payload);
    }
}
