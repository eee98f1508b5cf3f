/*
 * Gates player event delivery on a one-way released flag. notifyEvents wraps the current flags and
 * the shared eventTimes into EventFlags and passes them to the listener, unless release has
 * already run.
 */
package app.dispatch;

import android.util.SparseArray;

/**
 * The player's analytics collector. It keeps the EventTime recorded for each event flag and hands
 * the events of one player iteration to a listener, until it is released.
 */
public class AnalyticsCollector {
    // The EventTime of each event flag, as recorded when the event happened.
    public final SparseArray<PlayerEventListener.EventTime> eventTimes = new SparseArray<>();
    /**
     * Private and only ever set to true, so once released the collector never notifies again.
     */
    private boolean released;

    /**
     * Runs once the player is released. No listener is told of events after this.
     */
    public static void release(AnalyticsCollector collector) {
        collector.released = true;
    }

    /**
     * Hands the flags set in one iteration, each with its recorded EventTime, to the listener. Every
     * set flag needs a recorded EventTime, or EventFlags throws NullPointerException.
     */
    public static void notifyEvents(AnalyticsCollector collector, androidx.media3.common.Player player, PlayerEventListener listener, androidx.media3.common.FlagSet flags) {
        // A released collector drops the event silently; the listener is not told anything was
        // skipped.
        if (!collector.released) {
            listener.onEvents(player, new PlayerEventListener.EventFlags(flags, collector.eventTimes));
        }
    }
}
