/*
 * Gathers unrelated callbacks behind one variant-tagged class: a DRM event dispatcher hook, a
 * campaign-id extractor, a media3 bundle restorer and an installation-id success logger. Only
 * accept and b_6 branch on the variant, and they test different values. Variant 3 therefore picks
 * the media3 dispatcher in accept but MediaCueGroup in b_6.
 */
package app.bundle;

import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;

import logging.AppLog;
import mediatext.MediaCueGroup;
import mediautil.MediaConsumer;
import playerutil.ValueConsumer;
import io.reactivex.functions.Function;

public final class CampaignLogger implements androidx.media3.common.Bundleable.Creator, MediaConsumer, ValueConsumer, OnSuccessListener, Function<Object, Object> {

    // Selects which body the switch-based callbacks run.
    public final int variant;

    public CampaignLogger(int variant) {
        this.variant = variant;
    }

    /**
     * Variant 3 calls c() on the media3 dispatcher. Every other variant casts to the exoplayer2
     * dispatcher and calls b(), so passing the wrong dispatcher type throws ClassCastException.
     */
    @Override
    public final void accept(Object dispatcher) {
        switch (this.variant) {
            case 3:
                ((androidx.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher) dispatcher).c();
                return;
            default:
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) dispatcher).b();
                return;
        }
    }

    /**
     * Returns the impression's campaign id; an input that is not a CampaignImpression throws
     * ClassCastException.
     */
    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return ((CampaignImpression) obj).getCampaignId();
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final androidx.media3.common.Bundleable b_6(Bundle bundle) {
        // Variant 0 restores through MediaItem. Any other value restores a MediaCueGroup.
        switch (this.variant) {
            case 0:
                return androidx.media3.common.MediaItem.a(bundle);
            default:
                return MediaCueGroup.restore(bundle);
        }
    }

    /**
     * The cast to String throws ClassCastException for a result of another type; a null result is
     * logged as the text null.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object installationId) {
        AppLog.info("Starting InAppMessaging runtime with Installation ID " + ((String) installationId));
    }
}
