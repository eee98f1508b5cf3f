/*
 * Groups bundle restorers for three libraries, a mapper and a tag-frame filter behind one variant
 * field. Each restorer method tests its own values: a() tests 2, b_6 tests 0, and b tests 5 and 6.
 * A single variant therefore reaches the default branch in most of them. For example, variant 5
 * restores through u_2.a_2.b in a(), q_2 in b_6 and E_2 in b.
 */
package app.bundle;

import android.os.Bundle;

import com.applovin.impl.ja;
import com.applovin.impl.m2_2;
import com.applovin.impl.ql;
import com.google.android.exoplayer2.E_2;
import com.google.android.exoplayer2.m0_2;

import function.Mapper;
import tagging.TagDecoder;
import tracks.TrackGroupData;

public final class FilterAdapter implements androidx.media3.common.Bundleable.Creator, com.applovin.impl.m2_2.a_2, Mapper, com.google.android.exoplayer2.Bundleable.Creator, TagDecoder.FrameFilter {

    // Selects which body the switch-based callbacks run.
    public final int variant;

    public FilterAdapter(int variant) {
        this.variant = variant;
    }

    @Override // com.applovin.impl.m2_2.a_2
    public final m2_2 a(Bundle bundle) {
        // Only variant 2 goes to ja.d; all other values, including 0, go to u_2.a_2.b.
        switch (this.variant) {
            case 2:
                return ja.d(bundle);
            default:
                return com.applovin.impl.u_2.a_2.b(bundle);
        }
    }

    /**
     * Casts the input to ql for b_2.Q, whatever the variant; other input types throw
     * ClassCastException.
     */
    @Override // function.Mapper
    public final Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.Q((ql) obj);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final androidx.media3.common.Bundleable b_6(Bundle bundle) {
        // Variant 0 restores through MediaItem.c_2. Any other value restores through q_2.
        switch (this.variant) {
            case 0:
                return androidx.media3.common.MediaItem.c_2.a(bundle);
            default:
                return androidx.media3.common.q_2.a(bundle);
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable b(Bundle bundle) {
        // Values other than 5 and 6, such as 0 or 2, restore a TrackGroupData.
        switch (this.variant) {
            case 5:
                return E_2.b(bundle);
            case 6:
                return m0_2.b(bundle);
            default:
                return TrackGroupData.restore(bundle);
        }
    }

    /**
     * Always returns false, whatever version and id values it gets.
     */
    @Override // tagging.TagDecoder.FrameFilter
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
