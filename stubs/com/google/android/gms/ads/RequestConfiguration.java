// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the request configuration.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public static final class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
