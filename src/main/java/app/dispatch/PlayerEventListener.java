/*
 * Defines a player event listener whose callbacks all have empty default bodies, so an implementer
 * overrides only the events it needs. EventTime is an immutable snapshot of where an event
 * happened, compared and hashed over all ten of its fields. EventFlags pairs a set of event flags
 * with the EventTime recorded for each flag, taken from a sparse array keyed by flag. That array
 * must hold a time for every set flag, or construction throws.
 */
package app.dispatch;

import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.media3.common.PlaybackException;

import java.util.Arrays;

import base.Equality;
import decoder.DecoderStats;
import media.LoadData;

public interface PlayerEventListener {
    /**
     * Holds two views of the player: the timeline, window and period the event refers to, and the
     * current ones when it was reported, together with positions and a real-time stamp.
     */
    final class EventTime {
        public final long realtimeMs;
        public final androidx.media3.common.Timeline timeline;
        public final int windowIndex;
        @Nullable
        public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId;
        public final long eventPositionMs;
        public final androidx.media3.common.Timeline currentTimeline;
        public final int currentWindowIndex;
        @Nullable
        public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId currentMediaPeriodId;
        public final long currentPositionMs;
        public final long bufferedPositionMs;

        public EventTime(long realtimeMs, androidx.media3.common.Timeline timeline, int windowIndex, @Nullable androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId, long eventPositionMs, androidx.media3.common.Timeline currentTimeline, int currentWindowIndex, @Nullable androidx.media3.exoplayer.source.MediaSource.MediaPeriodId currentMediaPeriodId, long currentPositionMs, long bufferedPositionMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.currentPositionMs = currentPositionMs;
            this.bufferedPositionMs = bufferedPositionMs;
        }

        /**
         * The cheap primitive comparisons run first, and the four object fields are compared
         * through Equality.equal only if all of those match.
         */
        public final boolean equals(@Nullable Object other) {
            boolean result = true;
            if (this == other) {
                return true;
            } else if (other != null && EventTime.class == other.getClass()) {
                EventTime that = (EventTime) other;
                if (this.realtimeMs != that.realtimeMs || this.windowIndex != that.windowIndex || this.eventPositionMs != that.eventPositionMs || this.currentWindowIndex != that.currentWindowIndex || this.currentPositionMs != that.currentPositionMs || this.bufferedPositionMs != that.bufferedPositionMs || !Equality.equal(this.timeline, that.timeline) || !Equality.equal(this.mediaPeriodId, that.mediaPeriodId) || !Equality.equal(this.currentTimeline, that.currentTimeline) || !Equality.equal(this.currentMediaPeriodId, that.currentMediaPeriodId)) {
                    result = false;
                }

                return result;
            } else {
                return false;
            }
        }

        public final int hashCode() {
            // Boxes every field into one array so Arrays.hashCode covers the same ten fields
            // equals compares, which keeps equal snapshots hashing alike.
            return Arrays.hashCode(new Object[]{this.realtimeMs, this.timeline, this.windowIndex, this.mediaPeriodId, this.eventPositionMs, this.currentTimeline, this.currentWindowIndex, this.currentMediaPeriodId, this.currentPositionMs, this.bufferedPositionMs});
        }
    }

    final class EventFlags {
        private final androidx.media3.common.FlagSet flags;
        private final SparseArray< EventTime > eventTimes;

        public EventFlags(androidx.media3.common.FlagSet flags, SparseArray< EventTime > source) {
            this.flags = flags;
            // Sized to flags.size() because exactly one entry is added for each set flag.
            SparseArray< EventTime > times = new SparseArray(flags.size());

            // Keep only the event times of the flags that are set.
            for (int index = 0; index < flags.size(); ++index) {
                // get(index) returns the flag stored at that position, not a yes or no for flag
                // number index; for flags {3, 7}, index 0 gives 3 and index 1 gives 7.
                int flag = flags.get(index);
                EventTime eventTime = source.get(flag);
                // Throws NullPointerException when source has no time for a set flag, so the
                // caller must record one for every flag.
                eventTime.getClass();
                // SparseArray.append still works when keys arrive out of order; it is only faster
                // when they rise.
                times.append(flag, eventTime);
            }

            this.eventTimes = times;
        }

        public final boolean contains(int flag) {
            return this.flags.contains(flag);
        }

        /**
         * Valid indexes run from 0 to size() - 1, which lets a caller walk every set flag in turn.
         */
        public final int get(int index) {
            return this.flags.get(index);
        }

        /**
         * Only set flags were given times, so a flag outside the set throws NullPointerException
         * here; check contains first.
         */
        public final EventTime getEventTime(int flag) {
            EventTime eventTime = this.eventTimes.get(flag);
            eventTime.getClass();
            return eventTime;
        }

        public final int size() {
            return this.flags.size();
        }
    }

    default void onMediaItemTransition(EventTime eventTime, int index, long timeMs) {
    }

    default void onTrackChanged(EventTime eventTime, LoadData loadData) {
    }

    default void onEvents(androidx.media3.common.Player player, EventFlags events) {
    }

    default void onLoadCompleted(LoadData loadData) {
    }

    default void onDrmSessionReleased(DecoderStats stats) {
    }

    default void onPlayerError(PlaybackException error) {
    }

    default void onPositionDiscontinuity(int reason) {
    }

    default void onVideoSizeChanged(androidx.media3.common.VideoSize videoSize) {
    }
}
