/*
 * Runnable that calls onImageLoad with null on the callback held by the given a_2 when run.
 */
package ad.actions;

public final class ImageLoadNullTaskA implements Runnable {

    public final com.elvovia.ad.a_2 imageCallbackA;

    public ImageLoadNullTaskA(com.elvovia.ad.a_2 imageCallbackA) {
        this.imageCallbackA = imageCallbackA;
    }

    @Override
    public void run() {
        this.imageCallbackA.callback.onImageLoad(null);
    }
}
