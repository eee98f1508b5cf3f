/*
 * Carries a name, a start time and an end time together with a target object. a forwards them,
 * followed by the incoming value, to a static helper. invoke only null-checks a
 * PlayerEventListener.
 */
package app.dispatch;

import com.applovin.impl.cc;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;

import util.ListenerHub;

public final  class StringEventCallback implements ListenerHub.Event, cc.a_2 {
    public final Object first;
    public final String name;
    public final long startTime;
    public final long endTime;

    public StringEventCallback(final Object first, final String name, final long startTime, final long endTime) {
        this.first = first;
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void a(final Object value) {
        // The value the callback receives goes last, after all the stored fields.
        r0_2.L((s0_2.a_2) this.first, this.name, this.startTime, this.endTime, (s0_2) value);
    }

    @Override
    public final void invoke(final Object listener) {
        final PlayerEventListener eventListener = (PlayerEventListener)listener;
        eventListener.getClass();
    }
}
