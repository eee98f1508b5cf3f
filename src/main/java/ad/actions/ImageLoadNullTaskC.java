/*
 * Runnable that calls onImageLoad with null on the callback held by the given b_2 when run.
 */
package ad.actions;

public final class ImageLoadNullTaskC implements Runnable {

    public final com.elvovia.ad.b_2 imageCallbackB;

    public ImageLoadNullTaskC(com.elvovia.ad.b_2 imageCallbackB) {
        this.imageCallbackB = imageCallbackB;
    }

    @Override
    public void run() {
        this.imageCallbackB.callback.onImageLoad(null);
    }
}
