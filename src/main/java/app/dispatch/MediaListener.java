/*
 * EventInfo is an empty final holder nested in the listener interface.
 */
package app.dispatch;

/**
 * A listener of player events, and the time of an event it is told of.
 */
public interface MediaListener {
    final class EventInfo {
    }
}
