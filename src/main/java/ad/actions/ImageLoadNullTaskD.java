/*
 * Runnable that delivers a null image to the callback held by its b_2 on whichever thread runs it.
 */
package ad.actions;

public final class ImageLoadNullTaskD implements Runnable {

    public final com.elvovia.ad.b_2 imageCallbackB;

    public ImageLoadNullTaskD(com.elvovia.ad.b_2 imageCallbackB) {
        this.imageCallbackB = imageCallbackB;
    }

    @Override
    public void run() {
        this.imageCallbackB.callback.onImageLoad(null);
    }
}
