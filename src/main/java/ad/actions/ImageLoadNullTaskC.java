package ad.actions;

/**
 * Passes null to onImageLoad, so the listener receives no image.
 */
public final class ImageLoadNullTaskC implements Runnable {

    public final com.elvovia.ad.ImageCallbackB imageCallbackB;

    public ImageLoadNullTaskC(com.elvovia.ad.ImageCallbackB imageCallbackB) {
        this.imageCallbackB = imageCallbackB;
    }

    @Override
    public void run() {
        this.imageCallbackB.callback.onImageLoad(null);
    }
}
