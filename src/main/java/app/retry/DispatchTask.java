/*
 * Runs one of three actions chosen by an integer type. Type 0 drains a Worker's job queue. Type 1
 * stops and releases an AudioPlayer's track and handler thread. Any other type posts a metrics map
 * as JSON. The payload must match the type, because each branch casts it directly. Draining
 * through type 0 leaves the Worker's recorded wakeup time untouched, unlike a WakeupTask.
 */
package app.retry;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.HandlerThread;

import java.util.Map;

import ad.actions.AdSdk;
import ad.actions.ErrorReporter;
import ad.actions.SdkComponents;

import audio.AudioPlayer;

import core.AdError;
import core.AdErrorCode;
import core.StateUtil;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); every value other than 0 and 1 goes to the metrics branch.
     */
    public final int type;
    public final Object payload;

    public DispatchTask(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Worker.processQueue((Worker) this.payload, false);
                return;
            case 1:
                {
                    AudioPlayer player = (AudioPlayer) this.payload;
                    // Ordinal 0 returns with nothing done and ordinal 3 returns early; ordinal 1
                    // writes state 1, ordinal 2 writes state 4, and ordinals from 4 up keep their
                    // state while still tearing down resources.
                    int state = StateUtil.ordinal(player.state);
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state == 3) {
                                    return;
                                }
                            } else {
                                player.state = 4;
                            }
                        } else {
                            player.state = 1;
                        }
                        AudioTrack audioTrack = player.audioTrack;
                        if (audioTrack != null) {
                            try {
                                audioTrack.stop();
                            } catch (Exception e) {
                                AdError adError = new AdError(AdErrorCode.AUDIO_TRACK_STOP_ERROR, null, e, null);
                                com.elvovia.ad.internal.movie.partialcache.audio.AudioSessionListener listener = (com.elvovia.ad.internal.movie.partialcache.audio.AudioSessionListener) player.listener;
                                int listenerState = listener.state;
                                // Only the first stop failure is forwarded. Setting state to 5 means
                                // later failures, or a state of 6, are not reported again.
                                if (listenerState != 5 && listenerState != 6) {
                                    listener.state = 5;
                                    ((com.elvovia.ad.internal.movie.MovieErrorListener) listener.player.errorListener).onError(adError);
                                }
                            }
                            // Release runs even when stop() threw, and the field is cleared so a
                            // second run skips the track.
                            player.audioTrack.release();
                            player.audioTrack = null;
                        }
                        HandlerThread handlerThread = player.handlerThread;
                        if (handlerThread != null) {
                            // The handler is cleared together with the thread, so both references
                            // are dropped and a later run skips this block.
                            handlerThread.quit();
                            player.handlerThread = null;
                            player.handler = null;
                        }
                    }
                    return;
                }
            default:
                try {
                    SdkComponents sdkComponents = AdSdk.getInstance().components;
                    sdkComponents.metricsEncoder.config.getClass();
                    String url = new Uri.Builder().scheme("https").authority("log.metrics.example").path("ander").toString();
                    // A non-Map payload throws ClassCastException here, which the Throwable catch
                    // absorbs like a failed request; nothing is retried.
                    String body = sdkComponents.metricsEncoder.encode((Map) this.payload);
                    if (!sdkComponents.httpClient.request(url, "POST", body, "application/json;charset=utf-8").success) {
                        Object reporter = ErrorReporter.INSTANCE;
                    }
                } catch (Throwable th) {
                    Object reporter = ErrorReporter.INSTANCE;
                }
                return;
        }
    }
}
