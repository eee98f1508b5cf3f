/*
 * Runnable that delivers a null image to the callback held by its a_2 on whichever thread runs it.
 */
package ad.actions;

public final class ImageLoadNullTaskB implements Runnable {

    public final com.elvovia.ad.a_2 imageCallbackA;

    public ImageLoadNullTaskB(com.elvovia.ad.a_2 imageCallbackA) {
        this.imageCallbackA = imageCallbackA;
    }

    @Override
    public void run() {
        this.imageCallbackA.callback.onImageLoad(null);
    }
}
