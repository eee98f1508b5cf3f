/*
 * Gathers many single-method callbacks under one variant field: DRM dispatcher hooks, bundle
 * restorers for several libraries, a list-to-Flowable function, a message predicate, a context
 * reader, a listener event and a DRM release. accept tests the variant for 4, apply for 13, b_6
 * for 0 and b for 8; the other callbacks always do the same thing. One instance can therefore take
 * different paths per interface. Variant 4, for example, uses the media3 dispatcher in accept, yet
 * apply returns its input unchanged as bytes.
 */
package app.bundle;

import android.content.Context;
import android.os.Bundle;

import com.applovin.impl.cc;
import com.applovin.impl.m2_2;
import com.applovin.impl.po;
import com.applovin.impl.r0_2;
import com.applovin.impl.s0_2;
import com.applovin.impl.z8_2;
import com.google.android.exoplayer2.j0_2;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.inappmessaging.internal.P;
import com.google.firebase.inappmessaging.internal.S_2;

import mediadrm.MediaDrmSessionManager;
import mediatext.MediaCue;
import mediautil.MediaConsumer;
import util.ListenerHub;
import playerutil.ValueConsumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.flowable.FlowableFromIterable;
import trackselect.TrackSelectionSettings;
import transport.PayloadTransformer;
import versions.VersionComponent;

import java.util.List;
import java.util.Objects;

public final class SourceMapper implements androidx.media3.common.Bundleable.Creator, ListenerHub.Event, MediaConsumer, MediaDrmSessionManager.SessionHandle, m2_2.a_2, cc.b_2, com.google.android.exoplayer2.Bundleable.Creator, ValueConsumer, com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference, VersionComponent.ContextExtractor, Function<Object, Object>, Predicate<Object>, PayloadTransformer {

    // Selects which body the switch-based callbacks run.
    public final int variant;

    public SourceMapper(int variant) {
        this.variant = variant;
    }

    /**
     * Casts the first argument to s0_2 and forwards it with z8 to r0_2.f.
     */
    @Override
    public final void a(Object obj, z8_2 z8) {
        r0_2.f((s0_2) obj, z8);
    }

    /**
     * Passes the bundle straight to po.b, whatever the variant.
     */
    @Override // com.applovin.impl.m2_2.a_2
    public final m2_2 a(Bundle bundle) {
        return po.b(bundle);
    }

    /**
     * Variant 4 calls d() on the media3 dispatcher; other values call c() on the exoplayer2 one. A
     * mismatched dispatcher type throws ClassCastException.
     */
    @Override
    public final void accept(Object dispatcher) {
        switch (this.variant) {
            case 4:
                ((androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher) dispatcher).d();
                return;
            default:
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) dispatcher).c();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Variant 13 wraps the list in a FlowableFromIterable, but a null list first throws
        // NullPointerException with "source is null". Other values cast the input to byte[] and
        // return the same array.
        switch (this.variant) {
            case 13:
                List<S_2> list = (List) obj;
                Objects.requireNonNull(list, "source is null");
                return new FlowableFromIterable<>(list);
            default:
                return (byte[]) obj;
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final androidx.media3.common.Bundleable b_6(Bundle bundle) {
        // Only 0 goes to i_2; other values, such as 4 or 13, restore a MediaCue.
        switch (this.variant) {
            case 0:
                return androidx.media3.common.i_2.a(bundle);
            default:
                return MediaCue.restore(bundle);
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable b(Bundle bundle) {
        // Only 8 goes to j_2; every other value restores a TrackSelectionSettings.
        switch (this.variant) {
            case 8:
                return j0_2.b(bundle);
            default:
                return TrackSelectionSettings.restore(bundle);
        }
    }

    /**
     * Hands the context to FirebaseCommonRegistrar.a, whatever the variant.
     */
    @Override // versions.VersionComponent.ContextExtractor
    public final String extract(Context context) {
        return FirebaseCommonRegistrar.a(context);
    }

    @Override
    public final void release() {
    }

    /**
     * A listener that is not a media3 Player.Listener throws ClassCastException before
     * onRenderedFirstFrame runs.
     */
    @Override // util.ListenerHub.Event
    public final void invoke(Object listener) {
        ((androidx.media3.common.Player.Listener) listener).onRenderedFirstFrame();
    }

    /**
     * Casts the input to S_2 and leaves the whole decision to P.c.
     */
    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        return P.c((S_2) obj);
    }
}
