/*
 * Gathers several unrelated single-method callbacks into one class, so one instance can be handed
 * to whichever interface a caller needs. The callbacks are bundle restorers for two player
 * libraries, a mapper, an Rx action and listener-queue events. Only the two Bundleable creators
 * read the variant; every other callback does the same thing whatever its value. The final variant
 * field is the only state an instance holds.
 */
package app.bundle;

import android.os.Bundle;

import com.applovin.impl.be;
import com.applovin.impl.m2_2;
import com.applovin.impl.ql;
import com.applovin.impl.zk;
import com.google.android.exoplayer2.G_2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.n0_2;

import analytics.PlaybackEventListener;
import function.Mapper;
import listeners.ListenerQueue;
import logging.AppLog;
import mediasource.MediaTrackGroup;
import playerutil.FlagGroup;
import playerutil.ListenerRegistry;
import playerutil.ValueConsumer;
import io.reactivex.functions.Action;

public final class ActionDispatcher implements androidx.media3.common.Bundleable.Creator, Mapper, m2_2.a_2, ListenerQueue.Event, com.google.android.exoplayer2.Bundleable.Creator, ListenerRegistry.IterationCallback, ValueConsumer, Action {
    // Selects which body the switch-based callbacks run.
    public final int variant;

    /**
     * The variant picks a branch only in b_6 and b; a value that matches no case falls to that
     * method's default branch.
     */
    public ActionDispatcher(int variant) {
        this.variant = variant;
    }

    /**
     * Passes the bundle straight to zk.d without reading the variant.
     */
    @Override // com.applovin.impl.m2_2.a_2
    public final m2_2 a(Bundle bundle) {
        return zk.d(bundle);
    }

    @Override // playerutil.ListenerRegistry.IterationCallback
    public final void onIterationFinished(Object obj, FlagGroup flags) {
        PlaybackEventListener listener = (PlaybackEventListener) obj;
    }

    /**
     * Casts the argument to the exoplayer2 DRM event dispatcher and calls its d(); an argument of
     * another type throws ClassCastException.
     */
    @Override // playerutil.ValueConsumer
    public final void accept(Object dispatcher) {
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) dispatcher).d();
    }

    /**
     * Casts the input to ql before passing it to be.y, so any other input type throws
     * ClassCastException.
     */
    @Override // function.Mapper
    public final Object apply(Object obj) {
        return be.y((ql) obj);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final androidx.media3.common.Bundleable b_6(Bundle bundle) {
        // Variants 0 to 2 map to three media3 restorers; any other value, including 7 or a
        // negative number, restores a MediaTrackGroup.
        switch (this.variant) {
            case 0:
                return androidx.media3.common.a_2.a(bundle);
            case 1:
                return androidx.media3.common.MediaItem.e_2.a(bundle);
            case 2:
                return androidx.media3.common.r_2.a(bundle);
            default:
                return MediaTrackGroup.restore(bundle);
        }
    }

    /**
     * Takes no input and reads no state, so each run logs the same fixed message.
     */
    @Override // io.reactivex.functions.Action
    public final void run() {
        AppLog.debug("Impression store write success");
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable b(Bundle bundle) {
        // Only 7 selects G_2. An instance built with 0 therefore uses a_2 in b_6 but n0_2 here, so
        // one variant picks unrelated branches in the two creators.
        switch (this.variant) {
            case 7:
                return G_2.a(bundle);
            default:
                return n0_2.a(bundle);
        }
    }

    /**
     * Casts the queued listener to Player.EventListener and calls onSeekProcessed; a listener of
     * another type throws ClassCastException.
     */
    @Override // listeners.ListenerQueue.Event
    public final void invoke(Object listener) {
        ((Player.EventListener) listener).onSeekProcessed();
    }
}
