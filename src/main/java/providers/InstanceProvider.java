/*
 * Graph providers implement this; MemoizedProvider wraps one to cache its result.
 */
package providers;

/** Provides an instance of T. */
public interface InstanceProvider<T> {
    T get();
}
