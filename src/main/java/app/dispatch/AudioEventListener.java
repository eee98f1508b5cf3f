/*
 * Declares, as abstract methods, the callbacks one implementation receives for audio and video
 * playback: decoder initialisation and release, input format changes, enable and disable with
 * decoder statistics, audio sink errors, listener changes and resets, underruns, dropped frames
 * and the media period queue. It also extends the player, media source, transfer meter and DRM
 * session listener interfaces, so an implementer takes all of those events through the same
 * object. None of the methods declared here has a default body.
 */
package app.dispatch;

import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.audio.AudioSink;

import java.util.List;

import decoder.DecoderStats;
import decoder.ReuseEvaluation;
import meter.TransferMeter;

public interface AudioEventListener extends androidx.media3.common.Player.Listener, androidx.media3.exoplayer.source.MediaSourceEventListener, TransferMeter.Listener, androidx.media3.exoplayer.drm.DrmSessionEventListener {
    void onAudioAttributesChanged(AudioSetup setup);

    void onPlayerReady(androidx.media3.common.Player player, Looper looper);

    void onAudioDecoderReleased(String decoderName);

    void onVideoDecoderReleased(String decoderName);

    void onAudioError(Exception error);

    void onAudioPositionAdvancing(long positionMs);

    void onAudioSinkError(Exception error);

    void onVideoFrameProcessed(long timeMs, Object output);

    void onAudioUnderrun(int count, long durationMs);

    void onVideoError(Exception error);

    void onAudioTrackInitialized(
            int bufferSize, long bufferSizeMs,
            long elapsedMs
    );

    void onAudioEnabled(DecoderStats stats);

    void onAudioDisabled(DecoderStats stats);

    void onAudioSinkListenerAdded(AudioSink.AudioTrackConfig audioTrackConfig);

    /**
     * evaluation is nullable, so an implementation must accept a format change that arrives
     * without one.
     */
    void onAudioInputFormatChanged(androidx.media3.common.Format format, @Nullable ReuseEvaluation evaluation);

    void onVideoDisabled(DecoderStats stats);

    void onAudioSinkReset();

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onDroppedFrames(int count, long elapsedMs);

    void onVideoDecoderInitialized(
            String decoderName, long initializedTimestampMs,
            long initializationDurationMs
    );

    void onAudioSinkListenerRemoved(AudioSink.AudioTrackConfig audioTrackConfig);

    void onVideoInputFormatChanged(androidx.media3.common.Format format, @Nullable ReuseEvaluation evaluation);

    void onVideoEnabled(DecoderStats stats);

    void release();

    /**
     * readingPeriod is nullable, so an implementation must handle null even when queue is not
     * empty.
     */
    void onAvailableMediaPeriods(List< androidx.media3.exoplayer.source.MediaSource.MediaPeriodId > queue, @Nullable androidx.media3.exoplayer.source.MediaSource.MediaPeriodId readingPeriod);
}
