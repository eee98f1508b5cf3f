package ad.actions;

import core.AdErrorCode;

/**
 * Passes null to onImageLoad, so the listener receives no image.
 */
public final class ImageLoadNullTaskB implements Runnable {

    public final com.elvovia.ad.a_2 imageCallbackA;

    public ImageLoadNullTaskB(com.elvovia.ad.a_2 imageCallbackA) {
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
