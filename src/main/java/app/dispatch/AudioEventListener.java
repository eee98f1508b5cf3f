package app.dispatch;

import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.media3.exoplayer.audio.AudioSink;

import java.util.List;

import decoder.DecoderStats;
import decoder.ReuseEvaluation;
import meter.TransferMeter;

/**
 * Covers renderer, decoder, sink and media-period-queue events. It also extends the player,
 * source, transfer-meter and DRM listener interfaces, so an implementation must answer all of
 * them.
 */
public interface AudioEventListener extends androidx.media3.common.o.c_2, androidx.media3.exoplayer.source.p_2, TransferMeter.Listener, androidx.media3.exoplayer.drm.f_2 {
    void onAudioAttributesChanged(AudioSetup setup);

    void onPlayerReady(androidx.media3.common.o player, Looper looper);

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

    void onAudioSinkListenerAdded(AudioSink.a_2 listener);

    /**
     * evaluation may be null.
     */
    void onAudioInputFormatChanged(androidx.media3.common.h_2 format, @Nullable ReuseEvaluation evaluation);

    void onVideoDisabled(DecoderStats stats);

    void onAudioSinkReset();

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onDroppedFrames(int count, long elapsedMs);

    void onVideoDecoderInitialized(
            String decoderName, long initializedTimestampMs,
            long initializationDurationMs
    );

    void onAudioSinkListenerRemoved(AudioSink.a_2 listener);

    void onVideoInputFormatChanged(androidx.media3.common.h_2 format, @Nullable ReuseEvaluation evaluation);

    void onVideoEnabled(DecoderStats stats);

    void release();

    /**
     * queue lists the media period ids in order. readingPeriod may be null.
     */
    void onAvailableMediaPeriods(List< androidx.media3.exoplayer.source.o.b_2 > queue, @Nullable androidx.media3.exoplayer.source.o.b_2 readingPeriod);
}
