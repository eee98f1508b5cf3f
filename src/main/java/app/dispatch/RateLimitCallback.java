/*
 * Holds a type code and two objects behind six interfaces, each casting first and second to what
 * its use needs. create forwards to TrackChooser.createCandidates with first as the parameters and
 * second as a String. execute passes first as a record store and second as an Iterable to
 * RecordStore.processAll and returns null. run hands second to a static helper with first. The two
 * a methods forward an item or a value together with the stored objects. invoke only null-checks a
 * PlayerEventListener.
 */
package app.dispatch;

import com.applovin.impl.cc;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.google.firebase.inappmessaging.internal.RateLimitProto$RateLimit;
import com.google.firebase.inappmessaging.internal.e0_2;
import com.my.target.c3_2;
import com.my.target.g5_2;
import com.my.target.y2_2;

import java.util.List;

import io.reactivex.functions.Action;
import sync.SyncGuard;
import selection.TrackChooser;
import store.RecordStore;
import util.ListenerHub;

public final  class RateLimitCallback implements ListenerHub.Event, TrackChooser.Candidate.Factory, cc.a_2, SyncGuard.CriticalSection, Action, com.my.target.l_2.b_2 {
    public final Object first;
    public final Object second;
    public final int type;

    public RateLimitCallback(final int type, final Object first, final Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public final List create(final int index, final androidx.media3.common.TrackGroup group, final int[] supports) {
        // Unlike FilterPredicate.create, the caller's index and group come before the stored
        // objects here, with the support flags last.
        return TrackChooser.createCandidates(index, group, (TrackChooser.Parameters) this.first, (String) this.second, supports);
    }

    @Override
    public final void a(final com.my.target.q_2 item, final com.my.target.m_2 payload) {
        ((y2_2) this.first).b((g5_2)this.second, (c3_2)item, payload);
    }

    @Override
    public final void a(final Object value) {
        r0_2.u((s0_2.a_2) this.first,(Exception) this.second, (s0_2) value);
    }

    @Override
    public final Object execute() {
        RecordStore.processAll((RecordStore)this.first, (Iterable)this.second);
        return null;
    }

    @Override
    public final void invoke(final Object listener) {
        // Both branches run the same cast and check, so type does not change what invoke does.
        switch (this.type) {
            default:
                ((PlayerEventListener) listener).getClass();
                break;
            case 0:
                final PlayerEventListener eventListener = (PlayerEventListener)listener;
                eventListener.getClass();
                break;
        }
    }

    @Override
    public final void run() {
        e0_2.c((e0_2) this.first,(RateLimitProto$RateLimit) this.second);
    }
}
