// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): a native ad's video controller (the stand-in's ads carry no video).
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // Kept but never called in this stub, while the SDK calls them as the ad's video plays.
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
