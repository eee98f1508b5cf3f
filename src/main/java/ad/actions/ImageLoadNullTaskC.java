package ad.actions;

import core.AdErrorCode;

/**
 * Passes null to onImageLoad, so the listener receives no image.
 */
public final class ImageLoadNullTaskC implements Runnable {

    public final com.elvovia.ad.b_2 imageCallbackB;

    public ImageLoadNullTaskC(com.elvovia.ad.b_2 imageCallbackB) {
        this.imageCallbackB = imageCallbackB;
    }

    @Override
    public void run() {
        AdErrorCode adError =
                AdErrorCode.BAD_APP_ID;
        com.elvovia.ad.b_2 imageCallbackB = this.imageCallbackB;
        imageCallbackB.a.onImageLoad(null);
    }
}
