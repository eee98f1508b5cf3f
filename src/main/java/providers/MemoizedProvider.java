/*
 * Caches the first instance that the delegate returns.
 */
package providers;

/** Wraps a provider so that it builds its instance once. */
public final class MemoizedProvider<T> implements InstanceProvider<T> {
    private final InstanceProvider<T> delegate;
    private T instance;

    private MemoizedProvider(InstanceProvider<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> InstanceProvider<T> wrap(InstanceProvider<T> delegate) {
        return new MemoizedProvider<>(delegate);
    }

    @Override
    public synchronized T get() {
        if (instance == null) instance = delegate.get();
        return instance;
    }
}
