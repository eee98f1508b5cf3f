/*
 * Joins component factories, mappers, bundle restorers, a cache-write logger, an ad-view hook and
 * a target-SDK reader under one variant field. create, apply and b_6 each test different values
 * (0; 4 and 5; 1), while b, run, a and extract ignore the variant. extract is the only method that
 * reads app state: it turns the context's target SDK into a string.
 */
package app.bundle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.applovin.impl.qb;
import com.applovin.impl.ql;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.ur;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.InstanceContainer;
import components.InstanceFactory;
import function.Mapper;
import logging.AppLog;
import metadata.MetadataEntry;
import io.reactivex.functions.Action;
import versions.VersionComponent;

public final class ServiceRegistrar implements androidx.media3.common.Bundleable.Creator, qb.b_2, Mapper, com.google.android.exoplayer2.Bundleable.Creator, VersionComponent.ContextExtractor, Action, InstanceFactory {

    // Selects which body the switch-based callbacks run.
    public final int variant;

    public ServiceRegistrar(int variant) {
        this.variant = variant;
    }

    @Override // components.InstanceFactory
    public final Object create(InstanceContainer container) {
        // Variant 0 builds through TransportRegistrar; every other value, including 1, uses
        // FirebaseSessionsRegistrar.
        switch (this.variant) {
            case 0:
                return TransportRegistrar.c(container);
            default:
                return FirebaseSessionsRegistrar.e(container);
        }
    }

    @Override // function.Mapper
    public final Object apply(Object obj) {
        // All three branches cast to ql, so a non-ql input throws ClassCastException whatever the
        // variant. Values other than 4 and 5 go to AppLovinNativeAdImpl.x.
        switch (this.variant) {
            case 4:
                return com.applovin.impl.sdk.ad.b_2.E((ql) obj);
            case 5:
                return com.applovin.impl.sdk.ad.b_2.H((ql) obj);
            default:
                return AppLovinNativeAdImpl.x((ql) obj);
        }
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final androidx.media3.common.Bundleable b_6(Bundle bundle) {
        // Only 1 goes to m_2; 0 and every other value restore through w.
        switch (this.variant) {
            case 1:
                return androidx.media3.common.m_2.a(bundle);
            default:
                return androidx.media3.common.w.a(bundle);
        }
    }

    /**
     * Takes no input, so each run logs the same fixed message.
     */
    @Override // io.reactivex.functions.Action
    public final void run() {
        AppLog.debug("Wrote to cache");
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable b(Bundle bundle) {
        return MetadataEntry.restore(bundle);
    }

    /**
     * Casts the argument to adview.b_2 and hands it to ur.b; other types throw ClassCastException.
     */
    @Override // com.applovin.impl.qb.b_2
    public final void a(Object obj) {
        ur.b((com.applovin.impl.adview.b_2) obj);
    }

    @Override // versions.VersionComponent.ContextExtractor
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A null ApplicationInfo gives an empty string; otherwise a target SDK of 33, for example,
        // yields "33".
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }
}
