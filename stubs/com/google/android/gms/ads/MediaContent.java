// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): a native ad's media (an image, no video).
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public final class MediaContent {
    private final VideoController videoController = new VideoController();
    public final Drawable mainImage;

    public MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /**
     * Always false in this stub, while the SDK answers true for an ad that has video.
     */
    public boolean hasVideoContent() {
        return false;
    }
}
