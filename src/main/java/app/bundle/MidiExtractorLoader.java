/*
 * Packs a MIDI extractor loader, bundle restorers, a mapper, billing and ad-token callbacks and a
 * listener event into one variant-tagged class. loadConstructor resolves the MIDI extractor class
 * by name and returns its no-argument constructor, with no availability check before the lookup. b
 * tests the variant for 7 and 8, and b_6 tests it for 1. Both constructors store only the variant.
 */
package app.bundle;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.applovin.impl.ql;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import extractor.ExtractorsRegistry;
import extractor.MediaExtractor;
import function.Mapper;
import app.dispatch.PlayerEventListener;
import mediaselect.MediaTrackSelector;
import util.ListenerHub;
import subtitle.SubtitleCueGroup;
import video.ColorDetails;
import video.VideoDimensions;

import java.lang.reflect.Constructor;
import java.util.List;

public final class MidiExtractorLoader implements androidx.media3.common.Bundleable.Creator, Mapper, com.google.android.exoplayer2.Bundleable.Creator, ExtractorsRegistry.PluginLoader.ConstructorSource, PurchasesUpdatedListener, INativeTokenGeneratorListener, ListenerHub.Event {

    // Selects which body the switch-based callbacks run.
    public final int variant;

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable b(Bundle bundle) {
        // 7 restores a SubtitleCueGroup and 8 restores ColorDetails; any other value, such as 1,
        // restores VideoDimensions.
        switch (this.variant) {
            case 7:
                return SubtitleCueGroup.restore(bundle);
            case 8:
                return ColorDetails.restore(bundle);
            default:
                return VideoDimensions.restore(bundle);
        }
    }

    @Override // util.ListenerHub.Event
    public final void invoke(Object listener) {
        // Both branches only cast and call getClass, so a non-PlayerEventListener throws
        // ClassCastException and null throws NullPointerException.
        switch (this.variant) {
            case 0:
                ((PlayerEventListener) listener).getClass();
                return;
            default:
                ((PlayerEventListener) listener).getClass();
                return;
        }
    }

    @Override // function.Mapper
    public final Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b_2.U((ql) obj);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final androidx.media3.common.Bundleable b_6(Bundle bundle) {
        // Only 1 goes to l_2; every other value, including 7 and 8, restores a
        // MediaTrackSelector.Choice.
        switch (this.variant) {
            case 1:
                return androidx.media3.common.l_2.a(bundle);
            default:
                return MediaTrackSelector.Choice.restore(bundle);
        }
    }

    public MidiExtractorLoader(PlayerEventListener.EventTime eventTime, int variant) {
        this.variant = variant;
    }

    @Override // extractor.ExtractorsRegistry.PluginLoader.ConstructorSource
    public final Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        int flags = ExtractorsRegistry.loadFlags;
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(MediaExtractor.class).getConstructor(new Class[0]);
    }

    /**
     * Forwards the billing result and the purchase list unchanged to t_2.e.
     */
    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        com.my.tracker.obfuscated.t_2.e(billingResult, list);
    }

    /**
     * Passes the generated token straight to InMemoryTokenStorage.a.
     */
    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public final void onReady(String token) {
        InMemoryTokenStorage.a(token);
    }

    public MidiExtractorLoader(int variant) {
        this.variant = variant;
    }
}
