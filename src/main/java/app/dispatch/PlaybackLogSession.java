/*
 * Wraps an optional Android log session id used for playback metrics. On API 31 and above the id
 * is held in a nested holder class annotated to require API 31. The public no-argument constructor
 * is allowed only below 31 and leaves the holder null. getLogSessionId therefore needs an instance
 * built with an id, since a null holder fails there.
 */
package app.dispatch;

import android.media.metrics.LogSessionId;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import util.Checks;
import util.Platform;

public final class PlaybackLogSession {
    @Nullable
    private final PlaybackLogSession.SessionIdHolder sessionHolder;

    @RequiresApi(31)
    private static final class SessionIdHolder {
        public final LogSessionId logSessionId;
        public final static int UNSET;

        static {
            UNSET = 0;
            LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public SessionIdHolder(LogSessionId logSessionId) {
            this.logSessionId = logSessionId;
        }
    }
    static {
        // Below API 31 an empty session is built; otherwise the holder class is initialised.
        if (Platform.SDK_INT < 31) {
            new PlaybackLogSession();
        } else {
            int unset = SessionIdHolder.UNSET;
        }
    }

    public PlaybackLogSession() {
        // checkState rejects this constructor on API 31 and above, where an instance is expected
        // to carry an id.
        Checks.checkState(Platform.SDK_INT < 31);
        this.sessionHolder = null;
    }

    @RequiresApi(31)
    public PlaybackLogSession(LogSessionId logSessionId) {
        this(new PlaybackLogSession.SessionIdHolder(logSessionId));
    }

    private PlaybackLogSession(PlaybackLogSession.SessionIdHolder holder) {
        this.sessionHolder = holder;
    }

    @RequiresApi(31)
    public final LogSessionId getLogSessionId() {
        PlaybackLogSession.SessionIdHolder holder = this.sessionHolder;
        // An instance made with the no-argument constructor has no holder, so this line throws
        // NullPointerException.
        holder.getClass();
        return holder.logSessionId;
    }
}
