/*
 * Combines bundle restorers for media3 and exoplayer2 with a two-way mapper, all selected by one
 * variant field. Each method tests its own values: b_6 uses 0 and 1, apply uses 4, and b uses 5
 * and 6. Every other value goes to the default branch of each method. Variant 4, for example, maps
 * through b_2.y in apply but restores an ExoPlaybackException in b_6 and a
 * TrackSelectorConfig.Options in b.
 */
package app.bundle;

import android.os.Bundle;

import androidx.media3.exoplayer.ExoPlaybackException;

import com.applovin.impl.ql;
import com.google.android.exoplayer2.G_2;
import com.google.android.exoplayer2.n0_2;

import conversion.ItemConverter;
import function.Mapper;
import items.Item;
import trackselect.TrackSelectorConfig;
import transport.PayloadTransformer;

public final class MappingDispatcher implements androidx.media3.common.Bundleable.Creator, Mapper, com.google.android.exoplayer2.Bundleable.Creator, PayloadTransformer {
    // Selects which body the switch-based callbacks run.
    public final int variant;

    public MappingDispatcher(int variant) {
        this.variant = variant;
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final androidx.media3.common.Bundleable b_6(Bundle bundle) {
        switch (this.variant) {
            case 0:
                return androidx.media3.common.a_2.a_3.a(bundle);
            case 1:
                return androidx.media3.common.MediaItem.f_2.a(bundle);
            default:
                return ExoPlaybackException.a(bundle);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The default branch casts to Item, so for any variant but 4 a non-Item input throws
        // ClassCastException.
        switch (this.variant) {
            case 4:
                return com.applovin.impl.sdk.ad.b_2.y((ql) obj);
            default:
                return ItemConverter.convert((Item) obj);
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable b(Bundle bundle) {
        switch (this.variant) {
            case 5:
                return G_2.b_2.a(bundle);
            case 6:
                return n0_2.b_2.a(bundle);
            default:
                return TrackSelectorConfig.Options.restore(bundle);
        }
    }
}
