/*
 * Holds a type code and two objects behind five callback interfaces. The three a methods cast
 * first and second to what their static helper takes and pass them on, followed by the callback's
 * own arguments. invoke, shared by both listener event interfaces, chooses by type: type 1 passes
 * second as a PlaybackException to onPlayerError, type 0 null-checks a PlayerEventListener, and
 * every other type null-checks a PlaybackListener.
 */
package app.dispatch;

import androidx.media3.common.PlaybackException;

import com.applovin.impl.cc;
import com.applovin.impl.hb;
import com.applovin.impl.nh;
import com.applovin.impl.pd;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.vn;
import com.applovin.impl.yb;
import com.applovin.impl.z8_2;
import com.applovin.impl.zb;

import listeners.ListenerQueue;
import playback.PlaybackListener;
import util.ListenerHub;

public final  class ErrorDispatcher implements ListenerHub.Event, cc.b_2, cc.a_2, zb.a_2, ListenerQueue.Event {
    public final int type;
    public final Object first;
    public final Object second;

    public ErrorDispatcher(final int type, final Object first, final Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }
    @Override
    public final void a(final Object value) {
        r0_2.k((s0_2.a_2) this.first,(pd) this.second, (s0_2) value);
    }

    @Override
    public final void a(final Object value, final z8_2 extra) {
        // first is cast to r0_2 here, not to s0_2.a_2 as in the one-argument a, so these two
        // callbacks need different kinds of first object.
        r0_2.n((r0_2) this.first, (nh) this.second, (s0_2) value, extra);
    }

    @Override
    public final void a(hb loadEventInfo, yb mediaLoadData) {
        vn.a((vn) this.first, (com.applovin.impl.sdk.k_2) this.second, loadEventInfo, mediaLoadData);
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.type) {
            // Types 5 and 2 run the same check as default; the order in which the case labels are
            // written does not change which branch matches.
            case 5:
                ((PlaybackListener) listener).getClass();
                break;
            default:
                ((PlaybackListener)listener).getClass();
                break;
            case 2:
                ((PlaybackListener)listener).getClass();
                break;
            case 1:
                // Only type 1 reads second; any other class there fails the cast with
                // ClassCastException.
                final PlaybackException error = (PlaybackException)this.second;
                ((PlayerEventListener) listener).onPlayerError(error);
                break;
            case 0:
                final PlayerEventListener eventListener = (PlayerEventListener)listener;
                eventListener.getClass();

                break;
        }
    }
}
