// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): a native ad; a filled one is a plain house ad with a coloured icon and image.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final Image icon;
    private final MediaContent mediaContent;

    private NativeAd(Image icon, MediaContent mediaContent) {
        this.icon = icon;
        this.mediaContent = mediaContent;
    }

    /** The ad a filled load hands over. */
    public static NativeAd filled() {
        return new NativeAd(new Image(new ColorDrawable(Color.rgb(255, 152, 0))), new MediaContent(new ColorDrawable(Color.rgb(33, 150, 243))));
    }

    /**
     * The headline, body and call to action are fixed text in this stub, while the SDK gives the
     * served ad's assets.
     */
    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "A native ad from the ads stand-in.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    /**
     * Fixed at 4.0 in this stub, while the SDK gives null for an ad that has no rating.
     */
    public Double getStarRating() {
        return 4.0;
    }

    public String getAdvertiser() {
        return "Ads stand-in";
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    /**
     * Does nothing in this stub, while the SDK frees the ad's resources.
     */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static final class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
