// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): one adapter's status.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
