// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): an Ad Manager request carrying the mediation networks' extras.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;
import java.util.Map;

public class AdManagerAdRequest extends AdRequest {
    public final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

    public static class Builder {
        private final AdManagerAdRequest request = new AdManagerAdRequest();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            request.networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdManagerAdRequest build() {
            // Always hands back the one request this builder fills, so extras added after build
            // still change it, while the SDK builds a new request.
            return request;
        }
    }
}
