/*
 * Plays a partially cached movie through a PlayerState machine that runs on one player thread.
 * prepare, start, pause, reset, release, setAudioEnabled and the two ready callbacks are posted
 * through postToPlaybackThread, which turns anything thrown into an error. prepare restarts the
 * loader; onMetadataLoaded fills the buffers and requests a surface, and after the first frame the
 * player rests in PAUSE until start requests a surface again. The video and then audio ready
 * callbacks then lead to PLAYING, where each clock tick advances the shared PlaybackState position
 * and tops up both buffers from the loader's chunk supplier. A shortfall enters STALL with timed
 * checks, and handleError jumps the queue, sets ERROR and runs the same teardown as release.
 */
package com.elvovia.ad.internal.movie;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;

import com.elvovia.ad.internal.cache.CacheFile;
import com.elvovia.ad.internal.handler.HandlerTask;
import com.elvovia.ad.internal.movie.partialcache.PartialCacheCallback;
import com.elvovia.ad.internal.movie.partialcache.PartialCacheLoader;
import com.elvovia.ad.internal.movie.partialcache.PlaybackClock;
import com.elvovia.ad.internal.movie.partialcache.audio.AudioPlayer;
import com.elvovia.ad.internal.movie.partialcache.video.VideoPlayer;
import com.elvovia.ad.internal.movie.partialcache.video.VideoRenderer;
import com.elvovia.ad.internal.view.ScreenshotView;

import audiobuffer.AudioBuffers;
import core.AdError;
import core.AdErrorCode;
import core.StateUtil;
import dispatch.DispatchRunnable;
import download.Downloader;
import download.PlaybackThreadTask;
import logging.ErrorLogger;
import media.Chunk;
import media.ChunkSupplier;
import media.LoaderPrepareTask;
import media.LoaderReleaseTask;
import media.LoaderRunnable;
import media.PlaybackState;
import overlay.ShowLoadingOverlay;
import overlay.ShowScreenshot;
import request.LoadedAdRequest;
import settings.AdSettings;
import settings.StallConfig;
import settings.StallLimit;
import stall.StallTimeoutTask;
import videobuffer.VideoBuffers;

/**
 * <p>部分キャッシュから動画と音声を再生するプレイヤー。</p>
 * <p>stateの更新は主にplayerHandlerのスレッドで行う。</p>
 */
public final class MoviePlayer implements Player, PartialCacheCallback, PlaybackClock.Listener,
        TextureHolder.Listener, VideoPlayer.Listener, AudioPlayer.Listener {

    /**
     * メインスレッドでコールバックを実行するためのハンドラー。
     */
    @NonNull
    public final Handler mainHandler;

    /**
     * システムに返すエラーなどを設定するためのリスナー。
     */
    @NonNull
    public final Player.Listener listener;

    /**
     * Longest stall tolerated once a tick finds the buffers short, in milliseconds; onClockTick
     * sets stallDeadline this far ahead.
     */
    public final long stallLimitMillis;

    /**
     * 再生処理を実行するスレッドのハンドラー。
     */
    @NonNull
    public final Handler playerHandler;

    /**
     * Every posted task checks this first and ignores calls that arrive in a state it doesn't
     * handle.
     */
    @NonNull
    public PlayerState state;

    /**
     * ストール監視タスクのトークン。nullの場合はストール監視を行っていない。
     */
    @Nullable
    public Object stallToken;

    /**
     * ストールのタイムアウト時刻（SystemClock.uptimeMillis基準）。
     */
    public long stallDeadline;

    /**
     * Optional; start() arms a stall timeout only when this and its timeoutMillis are both
     * non-null.
     */
    @Nullable
    public final StallConfig stallConfig;

    /**
     * ローディングやスクリーンショットの表示を切り替えるビュー。
     */
    @NonNull
    public final ScreenshotView videoView;

    /**
     * デコーダの出力先のサーフェスのホルダー。{@link android.view.TextureView}を内部に持つ。
     */
    @NonNull
    public final TextureHolder textureHolder;

    /**
     * ロードのためのクラス。
     */
    @NonNull
    public final PartialCacheLoader partialCacheLoader;

    /**
     * 再生時間の計測に使う。
     */
    @NonNull
    public final PlaybackClock playbackClock;

    /**
     * The same instance is handed to playbackState, so fillBuffers and the media players see one
     * set of audio queues.
     */
    @NonNull
    public final AudioBuffers audioBuffers;

    /**
     * Shared with playbackState like audioBuffers; onSurfaceAvailable moves its consumed chunks
     * back to pending.
     */
    @NonNull
    public final VideoBuffers videoBuffers;

    /**
     * Passed into every task run by postToPlaybackThread, so all steps work on one position,
     * renderer and audio session.
     */
    @NonNull
    public final PlaybackState playbackState;

    /**
     * Runs on playerHandler's looper with this player as its listener.
     */
    @NonNull
    public final AudioPlayer audioPlayer;

    /**
     * Runs on playerHandler's looper with this player as its listener, like audioPlayer.
     */
    @NonNull
    public final VideoPlayer videoPlayer;

    /**
     * エラーログの送出に使う。
     */
    @NonNull
    public final ErrorLogger errorLogger;

    /**
     * playerHandler, the loader, and the audio and video players all use loaderLooper, so their
     * tasks run in turn on one thread; only listener notifications go through mainHandler. The
     * player starts in INIT, where start does nothing, so prepare() must come first.
     */
    public MoviePlayer(
            @NonNull Player.Listener listener,
            @NonNull CacheFile cacheFile,
            @NonNull LoadedAdRequest adRequest,
            @NonNull Downloader downloader,
            @NonNull ScreenshotView videoView,
            @NonNull TextureView textureView,
            @NonNull Looper loaderLooper,
            @NonNull ErrorLogger errorLogger
    ) {
        System.identityHashCode(this);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.state = PlayerState.INIT;
        this.stallToken = null;

        this.playerHandler = new Handler(loaderLooper);

        this.listener = listener;
        AdSettings adSettings = adRequest.settings;
        StallLimit stallLimit = adSettings.stallLimit;
        // With no stall limit set a fixed default is used; otherwise seconds become milliseconds,
        // e.g. 3 seconds gives 3000.
        this.stallLimitMillis = stallLimit == null ? 2000000L : stallLimit.seconds * 1000L;
        this.stallConfig = adSettings.stallConfig;
        this.videoView = videoView;
        // AudioPlayerReadyCallback posts HideLoading when the player enters PLAYING.
        videoView.handler.post(new ShowLoadingOverlay(videoView));

        this.textureHolder = new TextureHolder(textureView, errorLogger);
        // サーフェスの通知先としてこのクラスとplayerHandlerを登録する。
        synchronized (this.textureHolder.lock) {
            // All three fields are set inside the holder's lock, so anything else holding that
            // lock sees them change together.
            this.textureHolder.notified = false;
            this.textureHolder.listener = this;
            this.textureHolder.listenerHandler = this.playerHandler;
        }
        this.partialCacheLoader = new PartialCacheLoader(
                errorLogger, cacheFile, adRequest, downloader, this, loaderLooper);
        this.playbackClock = new PlaybackClock(this);

        this.audioBuffers = new AudioBuffers();
        this.videoBuffers = new VideoBuffers();
        this.playbackState = new PlaybackState(this.audioBuffers, this.videoBuffers);
        this.audioPlayer = new AudioPlayer(this.playerHandler.getLooper(), this.playbackState, this);
        this.videoPlayer = new VideoPlayer(this.playerHandler.getLooper(), this.playbackState, this);
        this.errorLogger = errorLogger;
    }

    @Override
    public final void onSurfaceDestroyed() {
        // Ordinals follow PlayerState: 3 is FIRST_FRAME_RENDERING, and 6, 7 and 8 are
        // VIDEO_PREPARING, AUDIO_PREPARING and PLAYING; any other state ignores the lost surface.
        int ordinal = state.ordinal();
        VideoRenderer videoRenderer;
        if (ordinal != 3) {
            if (ordinal != 6 && ordinal != 7 && ordinal != 8) {
                return;
            }
            // Playback goes back to waiting for a surface: the clock stops and audio pauses, so
            // the position stays at the last tick, and a screenshot covers the view until
            // onSurfaceAvailable resumes through VIDEO_PREPARING.
            state = PlayerState.REQUESTING_SURFACE_FOR_PLAYING;
            playbackClock.stop();
            videoView.handler.post(new ShowScreenshot(videoView));
            audioPlayer.pause(playbackState);
            videoRenderer = playbackState.videoRenderer;
            if (videoRenderer == null) {
                return;
            }
        } else {
            // Losing the surface during the first frame means waiting for a new one and rendering
            // the first frame again.
            state = PlayerState.REQUESTING_SURFACE_FOR_FIRST_FRAME;
            videoRenderer = playbackState.videoRenderer;
            if (videoRenderer == null) {
                return;
            }
        }
        // In both cases the renderer stops, since it was drawing to the destroyed surface.
        videoRenderer.stop();
    }

    @Override
    public final void reset() {
        // Runs whatever the state, ERROR included: it tears down as stopAndClear does and then
        // calls prepare(), so reset is the only call that leaves ERROR.
        postToPlaybackThread(new HandlerTask<PlaybackState>() {
            @Override
            public final void accept(PlaybackState playbackState) {
                try {
                    playbackState.positionMicros = 0L;
                    // Drops every task still queued on the player thread, stall timeout checks
                    // included, so nothing from the old playback runs afterwards.
                    playerHandler.removeCallbacksAndMessages(null);
                    // INIT must be set before prepare() is called, because prepare's task proceeds
                    // only from INIT.
                    state = PlayerState.INIT;
                    playbackClock.stop();
                    AudioPlayer audioPlayer = MoviePlayer.this.audioPlayer;
                    switch (StateUtil.ordinal(audioPlayer.state)) {
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            playbackState.audioSession.stop();
                            playbackState.audioSession = null;
                            audioPlayer.state = 1;
                            break;
                        default:
                            break;
                    }
                    VideoRenderer videoRenderer = playbackState.videoRenderer;
                    if (videoRenderer != null) {
                        videoRenderer.stop();
                        playbackState.videoRenderer = null;
                    }
                    PartialCacheLoader loader = partialCacheLoader;
                    Handler loaderHandler = loader.handler;
                    if (loaderHandler != null) {
                        LoaderReleaseTask releaseTask = new LoaderReleaseTask(loader);
                        try {
                            loaderHandler.postAtFrontOfQueue(new DispatchRunnable(1, loader, releaseTask));
                        } catch (IllegalStateException e) {
                            // ルーパーが終了済みの場合は無視する。
                        }
                    }
                    audioBuffers.pending.clear();
                    audioBuffers.consumed.clear();
                    audioBuffers.endReached = false;
                    audioBuffers.lastTimeMicros = 0L;
                    videoBuffers.pending.clear();
                    videoBuffers.consumed.clear();
                    videoBuffers.presentedTimeMicros = 0L;
                    videoBuffers.decodedTimeMicros = 0L;
                    videoBuffers.endReached = false;
                    videoBuffers.lastTimeMicros = 0L;
                } catch (Throwable t) {
                    // handleError posts at the front of the queue, so its ERROR task runs before
                    // the prepare task posted next; that prepare then finds ERROR and does
                    // nothing.
                    handleError(new AdError(
                            AdErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_RELEASE_FAILED, null, t, null));
                }
                // prepare() posts its own task, which runs after this one has finished.
                prepare();
            }
        });
    }

    @Override
    public void prepare() {

        postToPlaybackThread(new HandlerTask<PlaybackState>() {
            @Override
            public void accept(PlaybackState playbackState) {

                // Only INIT proceeds; a second prepare, or one during playback, is ignored.
                if (state != PlayerState.INIT) {
                    String.format("prepare unexpected state: %s", state.toString());
                    return;
                }

                // The state moves before the loader work, so onMetadataLoaded, which requires
                // WAITING_METADATA, accepts the result.
                state = PlayerState.WAITING_METADATA;

                try {
                    PartialCacheLoader loader = partialCacheLoader;
                    // 前回のロード処理を解放する。
                    Handler oldHandler = loader.handler;
                    if (oldHandler != null) {
                        LoaderReleaseTask releaseTask = new LoaderReleaseTask(loader);
                        try {
                            // The old load is released at the front of the old handler's queue,
                            // ahead of anything already waiting there.
                            oldHandler.postAtFrontOfQueue(new DispatchRunnable(1, loader, releaseTask));
                        } catch (IllegalStateException e) {
                            // ルーパーが終了済みの場合は無視する。
                        }
                    }
                    // A new chunk supplier and handler replace the old ones, so fillBuffers reads
                    // only chunks from this load.
                    loader.chunkSupplier = new ChunkSupplier();
                    loader.handler = new Handler(loader.looper);
                    LoaderPrepareTask prepareTask = new LoaderPrepareTask(loader);
                    Handler newHandler = loader.handler;
                    if (newHandler != null) {
                        try {
                            newHandler.post(new LoaderRunnable(loader, prepareTask));
                        } catch (IllegalStateException e) {
                            // ルーパーが終了済みの場合は無視する。
                        }
                    }
                } catch (Throwable t) {
                    // A failure here sends the player from WAITING_METADATA to ERROR through
                    // handleError.
                    handleError(new AdError(
                            AdErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_PREPARE_FAILED, null, t, null));
                }
            }
        });
    }

    @Override
    public void start() {
        postToPlaybackThread(new HandlerTask<PlaybackState>() {
            @Override
            public void accept(PlaybackState playbackState) {
                // Resuming a paused stall only returns to STALL and re-arms the timeout; the clock
                // and audio are not restarted here.
                if (state == PlayerState.STALL_PAUSE) {

                    state = PlayerState.STALL;

                    // stallのタイムアウト監視を開始する。stallConfig, timeoutMillisがnullの場合は何もしない。
                    StallConfig stallConfig = MoviePlayer.this.stallConfig;
                    if (stallConfig != null && stallConfig.timeoutMillis != null
                        && MoviePlayer.this.stallToken == null) {
                        MoviePlayer.this.stallToken = new Object();
                        // This deadline uses the config's timeoutMillis, not stallLimitMillis;
                        // e.g. a 4000 ms timeout at uptime 10000 gives a deadline of 14000.
                        MoviePlayer.this.stallDeadline = SystemClock.uptimeMillis() + stallConfig.timeoutMillis;
                        if (MoviePlayer.this.stallToken != null) {
                            if (SystemClock.uptimeMillis() > MoviePlayer.this.stallDeadline) {
                                // タイムアウト時刻を既に過ぎている場合はエラーにする
                                handleError(new AdError(AdErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_STALL_TIMEOUT, null, null, null));
                            } else {
                                // 500ms後に再度タイムアウトを確認する
                                playerHandler.postAtTime(new StallTimeoutTask(MoviePlayer.this), MoviePlayer.this.stallToken, SystemClock.uptimeMillis() + 500L);
                            }
                        }
                    }
                    // In both branches the listener hears of the start on the main thread.
                    mainHandler.post(new NotifyStarted(MoviePlayer.this));
                } else if (state == PlayerState.PAUSE) {
                    // The surface request leads on to onSurfaceAvailable, which restarts the
                    // renderer at the saved position and moves to VIDEO_PREPARING.
                    state = PlayerState.REQUESTING_SURFACE_FOR_PLAYING;
                    textureHolder.requestSurface();
                    mainHandler.post(new NotifyStarted(MoviePlayer.this));
                } else {
                    String.format("start unexpected state: %s", state);
                }
            }
        });
    }

    @Override
    public void pause() {
        postToPlaybackThread(new HandlerTask<PlaybackState>() {
            @Override
            public void accept(PlaybackState playbackState) {
                // Only states where playback is running or on its way, plus STALL, are paused, and
                // only those send NotifyPaused.
                switch (state) {

                    case REQUESTING_SURFACE_FOR_PLAYING:
                    case VIDEO_PREPARING:
                    case AUDIO_PREPARING:
                    case PLAYING: {
                        mainHandler.post(new NotifyPaused(MoviePlayer.this));
                        // positionMicros is kept, so a later start resumes from the same point.
                        state = PlayerState.PAUSE;

                        playbackClock.stop();
                        // 停止中はスクリーンショットを表示する。
                        videoView.handler.post(new ShowScreenshot(videoView));
                        audioPlayer.pause(playbackState);
                        VideoRenderer videoRenderer = playbackState.videoRenderer;
                        if (videoRenderer != null) {
                            videoRenderer.stop();
                        }

                        break;
                    }

                    case STALL: {
                        mainHandler.post(new NotifyPaused(MoviePlayer.this));
                        // Removing the tasks posted with stallToken ends the timeout checks, and
                        // clearing the token lets start() arm new ones.
                        state = PlayerState.STALL_PAUSE;
                        // ストール監視を停止
                        if (stallToken != null) {
                            playerHandler.removeCallbacksAndMessages(stallToken);
                            stallToken = null;
                        }
                    }

                    // States with nothing running ignore pause and notify no one.
                    case INIT:
                    case WAITING_METADATA:
                    case REQUESTING_SURFACE_FOR_FIRST_FRAME:
                    case FIRST_FRAME_RENDERING:
                    case PAUSE:
                    case COMPLETE:
                    case STALL_PAUSE:
                    case ERROR:
                        break;
                }
            }
        });
    }

    /**
     * Pauses a playing player, so that the listener hears of it, then frees the audio session, the
     * renderer and the loader's work and goes back to INIT at position 0, from where prepare()
     * loads again. The surface listener stays registered for that prepare. After an error the
     * teardown has already run.
     */
    @Override
    public void release() {
        // pause() is posted first, so its task, and the paused notification for a playing player,
        // run before the release task on the same queue.
        pause();
        postToPlaybackThread(new HandlerTask<PlaybackState>() {
            @Override
            public final void accept(PlaybackState playbackState) {
                if (state == PlayerState.ERROR) {
                    return;
                }
                playbackState.positionMicros = 0L;
                // Drops queued tasks and pending stall timeout checks.
                playerHandler.removeCallbacksAndMessages(null);
                // Clearing the token matches the removed stall checks and lets start() arm new
                // ones later.
                stallToken = null;
                state = PlayerState.INIT;
                stopAndClear(playbackState);
            }
        });
    }

    @Override
    public final void onSurfaceAvailable(@NonNull Surface surface) {
        PlayerState state = this.state;
        // Both branches put back the chunks the renderer had consumed and restart it on the new
        // surface from positionMicros, so decoding begins again at the saved position.
        if (state == PlayerState.REQUESTING_SURFACE_FOR_FIRST_FRAME) {
            VideoBuffers buffers = playbackState.videoBuffers;
            // 消費済みのチャンクを未処理キューの先頭に戻す。
            while (!buffers.consumed.isEmpty()) {
                // pollLast with addFirst keeps the order: consumed [a, b, c] with pending [d]
                // becomes pending [a, b, c, d].
                buffers.pending.addFirst(buffers.consumed.pollLast());
            }
            playbackState.videoRenderer.start(surface, playbackState.positionMicros);
            // VideoPlayerReadyCallback later stops the renderer here and rests in PAUSE.
            this.state = PlayerState.FIRST_FRAME_RENDERING;
        } else if (state == PlayerState.REQUESTING_SURFACE_FOR_PLAYING) {
            VideoBuffers buffers = playbackState.videoBuffers;
            while (!buffers.consumed.isEmpty()) {
                buffers.pending.addFirst(buffers.consumed.pollLast());
            }
            playbackState.videoRenderer.start(surface, playbackState.positionMicros);
            // VideoPlayerReadyCallback moves on from here to AUDIO_PREPARING.
            this.state = PlayerState.VIDEO_PREPARING;
        } else {
            String.format("onSurfaceCreate unexpected state: %s", state);
        }
    }

    @Override
    public final void setAudioEnabled(final boolean enabled) {

        postToPlaybackThread(new HandlerTask<PlaybackState>() {
            @Override
            public final void accept(PlaybackState playbackState) {
                // ERROR and an unchanged flag are ignored, so repeating the same value does
                // nothing.
                if (state == PlayerState.ERROR) {
                    return;
                }
                if (playbackState.audioEnabled == enabled) {
                    return;
                }
                playbackState.audioEnabled = enabled;
                AudioPlayer audioPlayer = MoviePlayer.this.audioPlayer;
                if (enabled) {
                    // Only the audio player's numeric states listed below change; in any other
                    // state only the flag is stored.
                    int ordinal = StateUtil.ordinal(audioPlayer.state);
                    if (ordinal == 6) {
                        audioPlayer.state = 3;
                    } else if (ordinal == 7) {
                        // From state 7 audio comes back: the state becomes 5, the clock follows
                        // audio from the converted current position with its offset cleared, and
                        // the session starts.
                        audioPlayer.state = 5;
                        long clockPosition = playbackState.timeConverter.convert(playbackState.positionMicros);
                        PlaybackClock clock = ((MoviePlayer) audioPlayer.listener).playbackClock;
                        clock.useAudioClock = true;
                        clock.startPositionMicros = clockPosition;
                        clock.offsetMicros = 0L;
                        clock.positionReset = true;
                        playbackState.audioSession.start();
                    }
                } else {
                    int ordinal = StateUtil.ordinal(audioPlayer.state);
                    if (ordinal == 2) {
                        // State 2 is only renumbered; no session is stopped.
                        audioPlayer.state = 7;
                    } else {
                        AudioPlayer.Listener audioListener = audioPlayer.listener;
                        if (ordinal == 3) {
                            // From state 3 the session stops and the clock leaves audio. The
                            // posted AudioPlayerReadyCallback moves the player to PLAYING only if
                            // it is still in AUDIO_PREPARING.
                            audioPlayer.state = 8;
                            ((MoviePlayer) audioListener).playbackClock.useAudioClock = false;
                            playbackState.audioSession.stop();
                            MoviePlayer player = (MoviePlayer) audioListener;
                            player.postToPlaybackThread(new AudioPlayerReadyCallback(player));
                        } else if (ordinal == 4) {
                            audioPlayer.state = 8;
                            ((MoviePlayer) audioListener).playbackClock.useAudioClock = false;
                            playbackState.audioSession.stop();
                        } else if (ordinal == 5) {
                            audioPlayer.state = 8;
                            playbackState.audioSession.stop();
                        }
                    }
                }
            }
        });
    }

    @Override
    public final int getCurrentPosition() {
        // Microseconds to milliseconds, truncating: 1,234,567 becomes 1234.
        return (int) (playbackState.positionMicros / 1000L);
    }

    /**
     * The loader has read the metadata: the audio player takes the audio track if there is one,
     * the video gets a renderer, the buffers are filled and the surface for the first frame is
     * requested.
     */
    @Override
    public final void onMetadataLoaded(boolean hasAudio) {
        // A loader result that arrives in any other state, such as after a reset, is ignored.
        if (state != PlayerState.WAITING_METADATA) {
            String.format("onMetadataLoaded unexpected state: %s", state);
            return;
        }
        // Without an audio track fillBuffers counts audio as ready.
        audioBuffers.hasTrack = hasAudio;
        if (hasAudio) {
            audioPlayer.prepare(playbackState);
        }
        playbackState.videoRenderer = new VideoRenderer(videoPlayer);
        // Fills one second past the current position, e.g. from 0 up to 1,000,000 microseconds;
        // the surface is requested whatever the result.
        fillBuffers(playbackState.positionMicros + 1000000L);
        state = PlayerState.REQUESTING_SURFACE_FOR_FIRST_FRAME;
        textureHolder.requestSurface();
    }

    /**
     * While PLAYING, each clock tick moves the position on and keeps the buffers one second ahead.
     * When they can't be, playback stalls with the loading view shown, and a stall that lasts
     * beyond the stall limit ends in the stall timeout error.
     */
    @Override
    public final void onClockTick(long positionMicros) {
        // Ticks outside PLAYING are dropped.
        if (state != PlayerState.PLAYING) {
            return;
        }
        playbackState.positionMicros = positionMicros;
        // Example: a tick at 5,000,000 microseconds needs both buffers filled to 6,000,000; if
        // they are, playback carries on.
        if (fillBuffers(positionMicros + 1000000L)) {
            return;
        }
        // The clock and audio stop and the loading overlay shows, so the position stays at this
        // tick.
        state = PlayerState.STALL;
        playbackClock.stop();
        videoView.handler.post(new ShowLoadingOverlay(videoView));
        audioPlayer.pause(playbackState);
        // A new token keys the timeout checks so pause and release can remove them. The first
        // check runs 500 ms later; e.g. a 3000 ms limit at uptime 20000 gives a deadline of 23000.
        stallToken = new Object();
        stallDeadline = SystemClock.uptimeMillis() + stallLimitMillis;
        playerHandler.postAtTime(new StallTimeoutTask(this), stallToken, SystemClock.uptimeMillis() + 500L);
    }

    @Override
    public final void onVideoPlayerReady() {
        // Both ready reports only post; their callbacks check the state on the player thread when
        // they run.
        postToPlaybackThread(new VideoPlayerReadyCallback(this));
    }

    @Override
    public final void onAudioPlayerReady() {
        postToPlaybackThread(new AudioPlayerReadyCallback(this));
    }

    /**
     * The last frame is shown: playback is complete, and the listener gets the final position.
     */
    @Override
    public final void onVideoPlayerEnd() {
        if (state != PlayerState.PLAYING) {
            String.format("onVideoPlayerEnd unexpected state: %s", state);
            return;
        }
        // No tick, pause or start acts from COMPLETE, so playback stays finished until reset or
        // release.
        state = PlayerState.COMPLETE;
        playbackClock.stop();
        audioPlayer.pause(playbackState);
        // Read before posting, so the listener gets the position at completion even if a later
        // reset sets it to zero.
        final int positionMs = getCurrentPosition();
        mainHandler.post(() -> listener.onPlaybackComplete(positionMs));
    }

    public final void postToPlaybackThread(@NonNull final HandlerTask<PlaybackState> task) {
        // Each task runs on playerHandler with the shared playbackState; anything it throws
        // becomes an uncaught-exception error through handleError instead of reaching the looper.
        playerHandler.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    task.accept(playbackState);
                } catch (Throwable t) {
                    handleError(new AdError(
                            AdErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_UNCAUGHT_EXCEPTION, null, t, null));
                }
            }
        });
    }

    public final void handleError(@NonNull final AdError adError) {

        // The job sets ERROR, tears down, then notifies the main thread. In ERROR, prepare, start,
        // pause, setAudioEnabled and release do nothing, and only reset starts over.
        HandlerTask<PlaybackState> job = new HandlerTask<PlaybackState>() {
            @Override
            public final void accept(PlaybackState playbackState) {
                state = PlayerState.ERROR;
                stopAndClear(playbackState);
                mainHandler.post(new NotifyError(MoviePlayer.this, adError));
            }
        };

        // エラーはQueueの中ではなく前で実行したい。
        playerHandler.postAtFrontOfQueue(new PlaybackThreadTask(1, this, job));
    }

    /**
     * On the player thread: stops the clock, the audio session, the renderer and the loader's work,
     * and empties both buffers, as an error and a release do.
     */
    private void stopAndClear(PlaybackState playbackState) {
        playbackClock.stop();
        AudioPlayer audioPlayer = MoviePlayer.this.audioPlayer;
        // For audio states 2 through 7 the session is stopped and dropped and the audio state set
        // back to 1; other states are left alone.
        switch (StateUtil.ordinal(audioPlayer.state)) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                playbackState.audioSession.stop();
                playbackState.audioSession = null;
                audioPlayer.state = 1;
                break;
            default:
                break;
        }
        VideoRenderer videoRenderer = playbackState.videoRenderer;
        if (videoRenderer != null) {
            videoRenderer.stop();
            playbackState.videoRenderer = null;
        }
        PartialCacheLoader loader = partialCacheLoader;
        Handler loaderHandler = loader.handler;
        if (loaderHandler != null) {
            LoaderReleaseTask releaseTask = new LoaderReleaseTask(loader);
            try {
                // Goes to the front of the loader's queue, so the release runs before loads
                // already waiting there.
                loaderHandler.postAtFrontOfQueue(new DispatchRunnable(1, loader, releaseTask));
            } catch (IllegalStateException e) {
                // ルーパーが終了済みの場合は無視する。
            }
        }
        // Both buffers go back to empty, with lastTimeMicros at 0 and endReached false, so the
        // next fillBuffers starts from nothing.
        audioBuffers.pending.clear();
        audioBuffers.consumed.clear();
        audioBuffers.endReached = false;
        audioBuffers.lastTimeMicros = 0L;
        videoBuffers.pending.clear();
        videoBuffers.consumed.clear();
        videoBuffers.presentedTimeMicros = 0L;
        videoBuffers.decodedTimeMicros = 0L;
        videoBuffers.endReached = false;
        videoBuffers.lastTimeMicros = 0L;
    }

    /**
     * 指定時刻までのチャンクを音声・映像のバッファに詰める。
     *
     * @return 両方のバッファが指定時刻まで揃っている場合はtrue
     */
    public final boolean fillBuffers(long readyThresholdMicros) {
        // Each pass takes at most one chunk. A taken audio chunk restarts the outer loop, so audio
        // is topped up first; the inner loop then tops up video, and the method returns once
        // neither side can take more.
        while (true) {
            AudioBuffers audioBuffers = this.audioBuffers;
            boolean audioBuffersReady;
            // Audio counts as ready with no track, after its last chunk, or once the newest chunk
            // reaches the threshold. E.g. with threshold 6,000,000, a lastTimeMicros of 5,900,000
            // takes another chunk, and a chunk at 6,100,000 makes audio ready.
            if (audioBuffers.hasTrack && !audioBuffers.endReached && audioBuffers.lastTimeMicros < readyThresholdMicros) {
                ChunkSupplier chunkSupplier = this.partialCacheLoader.chunkSupplier;
                Chunk chunk;
                // Chunks are taken only while the supplier's status is 2; otherwise audio is not
                // ready on this call.
                if (chunkSupplier.status != 2) {
                    chunk = null;
                } else {
                    boolean runningLow;
                    synchronized (chunkSupplier.audioLock) {
                        ArrayDeque<Chunk> chunks = chunkSupplier.audioChunks;
                        if (!chunks.isEmpty()) {
                            chunk = chunks.pollFirst();
                        } else {
                            chunk = null;
                        }
                        // The size is taken under the same lock as the poll, so fewer than three
                        // left after this poll asks for more, even when no chunk came.
                        runningLow = chunks.size() < 3;
                    }
                    // 残りが少なくなったら追加のロードを要求する。
                    if (runningLow) {
                        chunkSupplier.source.requestMore();
                    }
                }
                if (chunk != null) {
                    AudioBuffers buffers = this.audioBuffers;
                    buffers.pending.addLast(chunk);
                    // The threshold test compares against this time of the newest buffered chunk.
                    buffers.lastTimeMicros = chunk.timeMicros;
                    // After a chunk flagged last, audio counts as ready at any threshold.
                    if (chunk.last) {
                        buffers.endReached = true;
                    }
                    continue;
                }
                // With no chunk, audio is not ready, but video is still topped up before
                // returning.
                audioBuffersReady = false;
            } else {
                audioBuffersReady = true;
            }
            while (true) {
                VideoBuffers videoBuffers = this.videoBuffers;
                boolean videoBuffersReady;
                // Same rules as audio, without a hasTrack check.
                if (!videoBuffers.endReached && videoBuffers.lastTimeMicros < readyThresholdMicros) {
                    ChunkSupplier chunkSupplier = this.partialCacheLoader.chunkSupplier;
                    Chunk chunk;
                    if (chunkSupplier.status != 2) {
                        chunk = null;
                    } else {
                        boolean runningLow;
                        synchronized (chunkSupplier.videoLock) {
                            ArrayDeque<Chunk> chunks = chunkSupplier.videoChunks;
                            if (!chunks.isEmpty()) {
                                chunk = chunks.pollFirst();
                            } else {
                                chunk = null;
                            }
                            runningLow = chunks.size() < 3;
                        }
                        if (runningLow) {
                            chunkSupplier.source.requestMore();
                        }
                    }
                    if (chunk != null) {
                        VideoBuffers buffers = this.videoBuffers;
                        buffers.pending.addLast(chunk);
                        buffers.lastTimeMicros = chunk.timeMicros;
                        if (chunk.last) {
                            buffers.endReached = true;
                        }
                        continue;
                    }
                    videoBuffersReady = false;
                } else {
                    videoBuffersReady = true;
                }
                // Example: audio ready and video short returns false, which onClockTick treats as
                // a stall.
                return audioBuffersReady && videoBuffersReady;
            }
        }
    }

    /**
     * The order of the constants is relied on: onSurfaceDestroyed tests ordinals 3, 6, 7 and 8, so
     * inserting or reordering constants changes which states it handles.
     */
    public enum PlayerState {
        INIT,
        WAITING_METADATA,
        REQUESTING_SURFACE_FOR_FIRST_FRAME,
        FIRST_FRAME_RENDERING,
        PAUSE,
        REQUESTING_SURFACE_FOR_PLAYING,
        VIDEO_PREPARING,
        AUDIO_PREPARING,
        PLAYING,
        COMPLETE,
        STALL,
        STALL_PAUSE,
        ERROR
    }
}
