// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): a FrameLayout that shows the native ad's image.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        // The image is set only as the background, so it fills the whole view and no video is ever
        // shown, while the SDK shows the ad's image or video inside the view.
        setBackground(mediaContent.mainImage);
    }
}
