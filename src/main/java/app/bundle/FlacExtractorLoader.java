/*
 * Bundles an optional FLAC extractor loader with bundle restorers, mappers, a Boolean predicate
 * and a component-registrar hook, all behind one variant field. loadConstructor uses reflection to
 * find the FLAC classes at run time. It returns a constructor only when the library reports itself
 * available, and null otherwise. apply tests the variant for 4 and b_6 tests 0, 1 and 2, while b
 * and process ignore it.
 */
package app.bundle;

import android.os.Bundle;

import com.applovin.impl.ql;
import com.google.firebase.components.ComponentRegistrar;

import components.RegistrarProcessor;
import extractor.ExtractorsRegistry;
import extractor.MediaExtractor;
import function.Mapper;
import mediaselect.MediaTrackSelector;
import payload.MessagePayload;
import io.reactivex.functions.Predicate;
import subtitle.SubtitleCue;
import transport.PayloadTransformer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class FlacExtractorLoader implements androidx.media3.common.Bundleable.Creator, Mapper, ExtractorsRegistry.PluginLoader.ConstructorSource, com.google.android.exoplayer2.Bundleable.Creator, RegistrarProcessor, Predicate<Object>, PayloadTransformer {

    // Selects which body the switch-based callbacks run.
    public final int variant;

    public FlacExtractorLoader(int variant) {
        this.variant = variant;
    }

    /**
     * Boolean.TRUE.equals treats a null or false answer from isAvailable the same way, and null is
     * returned. The constructor that comes back takes one int argument, matching Integer.TYPE.
     */
    @Override // extractor.ExtractorsRegistry.PluginLoader.ConstructorSource
    public final Constructor loadConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int flags = ExtractorsRegistry.loadFlags;
        // The FLAC extension is optional; only offer its extractor when the native library is present.
        if (Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
            // asSubclass throws ClassCastException if the loaded class is not a MediaExtractor,
            // before getConstructor runs.
            return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(MediaExtractor.class).getConstructor(Integer.TYPE);
        }
        return null;
    }

    @Override
    public final Object apply(Object obj) {
        // In the default branch, payload.getClass() throws NullPointerException on a null input
        // before x_2.a is reached.
        switch (this.variant) {
            case 4:
                return com.applovin.impl.sdk.ad.b_2.O((ql) obj);
            default:
                MessagePayload payload = (MessagePayload) obj;
                payload.getClass();
                return com.google.firebase.messaging.x_2.a(payload);
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // Both branches negate the Boolean, so for every variant the predicate passes false
        // values. A null input throws NullPointerException on unboxing.
        switch (this.variant) {
            case 8:
                return !((Boolean) obj).booleanValue();
            default:
                return !((Boolean) obj).booleanValue();
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final androidx.media3.common.Bundleable b_6(Bundle bundle) {
        // Values 0 to 2 pick media3 restorers; any other value, such as the 4 that apply tests
        // for, restores a MediaTrackSelector.Config.
        switch (this.variant) {
            case 0:
                return androidx.media3.common.e_2.a(bundle);
            case 1:
                return androidx.media3.common.MediaItem.j_2.a(bundle);
            case 2:
                return androidx.media3.common.u_2.a(bundle);
            default:
                return MediaTrackSelector.Config.restore(bundle);
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable b(Bundle bundle) {
        return SubtitleCue.restore(bundle);
    }

    /**
     * Returns the registrar's own component list as is, with no filtering or copying here.
     */
    @Override // components.RegistrarProcessor
    public final List process(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}
