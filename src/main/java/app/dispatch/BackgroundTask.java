/*
 * Holds a type code and three untyped objects so it can serve as either a listener event or a
 * guarded critical section. execute casts first, second and third to a scheduler, a route and a
 * payload, hands them to Scheduler.dispatch and returns null. invoke only casts and null-checks a
 * PlayerEventListener.
 */
package app.dispatch;

import sync.SyncGuard;
import scheduling.Scheduler;
import transport.Payload;
import transport.Route;
import util.ListenerHub;

public final  class BackgroundTask implements ListenerHub.Event, SyncGuard.CriticalSection {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(final int type, final Object first, final Object second, final Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final Object execute() {
        Scheduler.dispatch((Scheduler)this.first, (Route)this.second,(Payload) this.third);
        return null;
    }

    public final void invoke(final Object listener) {
        // Both branches run the same cast and check, so type has no effect on the outcome.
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
