/*
 * Implemented by the app component; SingletonComponentImpl's injectApp does nothing.
 */
package app.di;

/** Injects the application through the app component. */
public interface AppInjector {
    void injectApp();
}
