/*
 * Combines a position-discontinuity event, bundle restorers, a mapper and a media tag filter in
 * one class whose single variant field serves two roles. invoke hands the variant to the listener,
 * while b uses the same field to choose between G_2.h_2 and o0_2. An instance built for one
 * discontinuity reason therefore also fixes which restorer b picks.
 */
package app.bundle;

import android.os.Bundle;

import com.applovin.impl.ql;
import com.google.android.exoplayer2.G_2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.o0_2;

import analytics.PlaybackEventListener;
import function.Mapper;
import mediatagging.MediaTagDecoder;
import listeners.ListenerQueue;

public final class PositionListener implements androidx.media3.common.Bundleable.Creator, MediaTagDecoder.MediaFrameFilter, Mapper, com.google.android.exoplayer2.Bundleable.Creator, ListenerQueue.Event {

    // Selects which body the switch-based callbacks run; invoke also passes it on as the discontinuity reason.
    public final int variant;

    /**
     * Always returns false, whatever version and id values it gets.
     */
    @Override // mediatagging.MediaTagDecoder.MediaFrameFilter
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }

    /**
     * Casts the input to ql before b_2.x; other input types throw ClassCastException.
     */
    @Override // function.Mapper
    public final Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.x((ql) obj);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final androidx.media3.common.Bundleable b_6(Bundle bundle) {
        return androidx.media3.common.Timeline.c_2.a(bundle);
    }

    @Override // listeners.ListenerQueue.Event
    public final void invoke(Object obj) {
        // getClass throws NullPointerException for a null listener before the callback runs.
        PlaybackEventListener listener = (PlaybackEventListener) obj;
        listener.getClass();
        listener.onPositionDiscontinuity(this.variant);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable b(Bundle bundle) {
        // Only variant 4 reaches G_2.h_2; a reason of 0, for example, restores through o0_2.
        switch (this.variant) {
            case 4:
                return G_2.h_2.a(bundle);
            default:
                return o0_2.a(bundle);
        }
    }

    public PositionListener(int variant) {
        this.variant = variant;
    }

    public PositionListener(int variant, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, PlaybackEventListener.EventSnapshot eventTime) {
        this.variant = variant;
    }
}
