package ad.actions;

import core.AdErrorCode;

/**
 * Passes null to onImageLoad, so the listener receives no image.
 */
public final class ImageLoadNullTaskA implements Runnable {

    public final com.elvovia.ad.a_2 imageCallbackA;

    public ImageLoadNullTaskA(com.elvovia.ad.a_2 imageCallbackA) {
        this.imageCallbackA = imageCallbackA;
    }

    @Override
    public void run() {
        AdErrorCode rejection =
                AdErrorCode.BAD_APP_ID;
        com.elvovia.ad.a_2 imageCallbackA = this.imageCallbackA;
        imageCallbackA.a.onImageLoad(null);
    }
}
