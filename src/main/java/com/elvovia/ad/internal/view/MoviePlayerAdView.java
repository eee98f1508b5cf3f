/*
 * Drives a movie ad inside the playback controller by building one of three player implementations
 * from the request's player type, then moving a small state machine through the onMoviePlayer
 * callbacks. Visibility updates start or pause the player and, while it plays, fire time-based
 * beacons and push the position to every progress listener in the inline and fullscreen layouts.
 * Completion flushes the remaining position beacons, posts the view-through task, replaces the
 * fullscreen movie with an end card and may replay. Errors from the player or the screenshot path
 * end in handleAdError, which sets ERROR and hands the error to the controller.
 */
package com.elvovia.ad.internal.view;

import android.content.Context;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;

import com.elvovia.ad.AdActivity;
import com.elvovia.ad.AdController;
import com.elvovia.ad.FullscreenController;
import com.elvovia.ad.internal.AdContext;
import com.elvovia.ad.internal.MovieProgressListener;
import com.elvovia.ad.internal.beacon.Beacon;
import com.elvovia.ad.internal.cache.CacheFile;
import com.elvovia.ad.internal.exception.AdException;
import com.elvovia.ad.internal.layouter.LayoutConfig;
import com.elvovia.ad.internal.layouter.Layouter;
import com.elvovia.ad.internal.movie.BasicMoviePlayer;
import com.elvovia.ad.internal.movie.MoviePlayer;
import com.elvovia.ad.internal.movie.Player;
import com.elvovia.ad.internal.movie.exoplayer.ExoMoviePlayer;
import com.elvovia.ad.internal.movie.exoplayer.ExoPlayerAdapter;
import com.elvovia.ad.internal.movie.exoplayer.ExoPlayerFactory;

import java.util.Map;

import ad.actions.ErrorReporter;
import common.FullscreenContentView;

import core.AdError;
import core.AdErrorCode;
import core.AdSession;
import core.CompletionActions;
import core.CompletionTask;
import core.EventLogger;
import core.ViewThroughTask;

import exo.ExoPlayerHandle;

import fullscreen.FullscreenSpec;

import logging.ErrorLogger;

import request.LoadedAdRequest;

import settings.AdSettings;

import slot.SlotSettings;
import slot.ViewThroughSetting;

import download.Downloader;

import tasks.TaggedRunnable;

import thread.LooperProvider;

import tracking.BeaconTrigger;

import visibility.VisibilityChecker;

import widget.AdPlaybackController;
import widget.AdPlayer;

/**
 * Serves as both the player's listener and the screenshot holder's error sink and overlay group;
 * ScreenshotView casts its host back to this class to report capture errors.
 */
public final class MoviePlayerAdView extends AdPlaybackController implements ScreenshotView.ErrorSink, Player.Listener {

    /**
     * The constructor, replay and reset give PREPARING; prepare gives PAUSED; start moves PAUSED
     * to PLAYING and pause moves it back; completion moves PLAYING to PLAYBACK_COMPLETED;
     * handleAdError sets ERROR from any state, and no method of this class leaves ERROR.
     */
    public enum PlayerState {
        ERROR,
        PREPARING,
        PLAYING,
        PAUSED,
        PLAYBACK_COMPLETED,
    }

    @NonNull
    public final Player moviePlayer;

    // guards toggling of userPaused
    @NonNull
    public final Object lock;
    @NonNull
    public PlayerState state;
    /**
     * Flipped by onUserClick and cleared by replay; while true, onVisibilityChanged keeps the
     * movie paused even when it is visible.
     */
    public boolean userPaused;
    /**
     * Starts true, so a freshly prepared player gets audio disabled; the player always receives
     * the inverse of this flag.
     */
    public boolean muted;
    @NonNull
    public final EventLogger logger;

    public MoviePlayerAdView(@NonNull final Context context,
                             @NonNull final LoadedAdRequest adRequest,
                             @NonNull final AdContext adContext,
                             @NonNull final AdController adController,
                             @NonNull final ErrorLogger errorLogger,
                             @NonNull final EventLogger logger,
                             @NonNull final LooperProvider looperProvider,
                             @NonNull final Downloader downloader,
                             @NonNull final ExoPlayerAdapter.Factory
                                     exoPlayerAdapterFactory) throws AdException {
        super(context, adRequest, adContext, adController, errorLogger);
        System.identityHashCode(this);

        this.lock = new Object();
        this.muted = true;
        this.logger = logger;
        this.userPaused = false;

        // Cache state of the movie asset, used by the basic and MoviePlayer paths; the ExoPlayer
        // path builds its media item from the movie URL instead.
        final CacheFile cacheFile = adRequest.cacheStates.states.get(adRequest.settings.movie);
        final TextureView textureView = new TextureView(context);
        // The same texture view and screenshot holder are handed to whichever player is chosen
        // below; the holder posts the texture view into the container.
        final ScreenshotView screenshotView = new ScreenshotView(context,
                this, this,
                this.container, adRequest.cacheReader, adRequest.settings.screenshotKey, textureView);

        final Player moviePlayer;
        // Dispatches on the enum ordinal: 1 builds the basic player, 2 the MoviePlayer with
        // downloader and looper, 3 the ExoPlayer wrapper; 4 and 5 fail with an unsupported
        // AdException, and any other ordinal, including 0, hits the default RuntimeException.
        switch (adRequest.playerType.ordinal()) {
            case 1:
                moviePlayer = new BasicMoviePlayer(this, cacheFile, screenshotView, textureView, errorLogger);
                break;
            case 2:
                final Looper looper = looperProvider.getLooper();
                // With no looper the MoviePlayer cannot be built, so construction fails with an
                // AdException instead of leaving the player unset.
                if (looper == null) {
                    throw new AdException(
                            AdErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_CREATE_FAILED_LOOPER_UNAVAILABLE,
                            "");

                }
                moviePlayer = new MoviePlayer(this, cacheFile, adRequest, downloader, screenshotView,
                        textureView, looper, errorLogger);
                break;
            case 3:
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                mediaItemBuilder.setUri(adRequest.settings.movie.url);
                ExoPlayerHandle exoPlayer =
                        ExoPlayerFactory.create(context,
                                exoPlayerAdapterFactory,
                                textureView,
                                screenshotView,
                                mediaItemBuilder.build(),
                                adRequest.settings.playerOptions);
                moviePlayer = new ExoMoviePlayer(exoPlayer, this);
                break;
            case 4:
                throw new AdException(
                        AdErrorCode.MEDIA_PLAYER_CACHE_NOT_SUPPORTED,
                        "");
            case 5:
                throw new AdException(AdErrorCode.MEDIA_PLAYER_IN_MEMORY_NOT_SUPPORTED, "");
            default:
                throw new RuntimeException("Unreachable only for compiler.");
        }
        this.moviePlayer = moviePlayer;

        // PREPARING is the only state onMoviePlayerPrepare accepts, so it must hold before the
        // first prepare callback.
        this.state = PlayerState.PREPARING;
    }
    @Override
    public void onMoviePlayerPrepare() {
        // A prepare callback outside PREPARING is ignored, so it cannot drag a playing or finished
        // movie back to PAUSED.
        if (this.state != PlayerState.PREPARING) {
            String.format("onMoviePlayerPrepare unexpected state: %s", this.state);
            errorLogger.getClass();
            return;
        }
        // A prepared movie waits in PAUSED until a visibility update finds it visible and not
        // paused by the user.
        this.state = PlayerState.PAUSED;
        AdController adController = this.controller;
        adController.movieReady = true;
        // Marks the movie ready for the controller and sets timeoutAtMs to Long.MAX_VALUE, a
        // deadline that is never reached.
        adController.timeoutAtMs = Long.MAX_VALUE;
        AdSession session = adController.session;
        // The session flag makes the prepared report go out at most once per session, even when
        // replay prepares the movie again, and only when tracking is enabled.
        if (session != null && !session.moviePrepared) {
            session.moviePrepared = true;
            if (session.ad.tracking.enabled) {
                session.report(16, 0L, 0.0);
            }
        }
        // Reapplies the mute flag on every prepare so a new or re-prepared player matches it.
        this.moviePlayer.setAudioEnabled(!this.muted);
    }
    @Override
    public void onMoviePlayerReset() {
        // A reset callback leaves ERROR and PLAYBACK_COMPLETED in place, so it cannot revive a
        // failed or finished movie.
        if (this.state != PlayerState.ERROR && this.state != PlayerState.PLAYBACK_COMPLETED) {
            this.state = PlayerState.PREPARING;
        }
    }
    @Override
    public void onMoviePlayerStart() {
        // The player has taken a start made in PAUSED.
        if (this.state == PlayerState.PAUSED) {
            this.state = PlayerState.PLAYING;
        }
    }
    @Override
    public void onMoviePlayerPause() {
        if (this.state == PlayerState.PLAYING) {
            this.state = PlayerState.PAUSED;
        }
    }
    @Override
    public void onVisibilityChanged(@NonNull VisibilityChecker checker) {
        // Playback is wanted only when the checker reports the view visible for the configured
        // play visibility and the user has not paused it with a tap.
        final boolean shouldPlay = checker.isVisible(
                adContext.config.playVisibility) && !this.userPaused;
        // Only PLAYING and PAUSED are acted on; in PREPARING, ERROR or PLAYBACK_COMPLETED no start
        // or pause is issued.
        if (!shouldPlay && this.state == PlayerState.PLAYING) {
            this.moviePlayer.pause();
        } else if (shouldPlay && this.state == PlayerState.PAUSED) {
            this.moviePlayer.start();
        }

        // State is checked again after start or pause, so beacons and progress run only if the
        // callbacks have left the view in PLAYING by now.
        if (this.state == PlayerState.PLAYING) {
            final int currentPositionMs = this.moviePlayer.getCurrentPosition();
            AdController adController = this.controller;
            LoadedAdRequest adRequest = adController.adRequestRef.get();
            if (adRequest == null) {
                adController.handleError(currentPositionMs, new AdError(
                        AdErrorCode.AD_CONTROLLER_LOADED_AD_UNAVAILABLE_ON_MOVIE_TIME_UPDATE, null, null, null));
            } else {
                long positionMs = currentPositionMs;
                // mode 3 triggers fire on the playback position, others on the accumulated play time
                for (Beacon beacon : adController.beaconTracker.beacons) {
                    // Fired beacons are skipped, so each beacon fires at most once; only trigger
                    // type 1 is handled here.
                    if (beacon.fired) {
                        continue;
                    }
                    BeaconTrigger trigger = beacon.trigger;
                    if (trigger.type != 1) {
                        continue;
                    }
                    Beacon.Listener listener = beacon.listener;
                    long thresholdMs = trigger.thresholdMs;
                    if (trigger.mode == 3) {
                        if (positionMs >= thresholdMs) {
                            beacon.fired = true;
                            listener.onFire(positionMs, trigger);
                        }
                    } else {
                        // Only forward movement is credited: with lastPositionMs 4000 and position
                        // 5000, playedMs grows by 1000; after a jump back to 0 nothing is added
                        // and 0 becomes the new reference, so replayed time keeps adding to the
                        // total.
                        if (beacon.hasLastPosition && positionMs >= beacon.lastPositionMs) {
                            beacon.playedMs += positionMs - beacon.lastPositionMs;
                        }
                        // The first sample for a beacon only sets the reference position and
                        // credits no time.
                        beacon.hasLastPosition = true;
                        long playedMs = beacon.playedMs;
                        if (playedMs >= thresholdMs) {
                            beacon.fired = true;
                            listener.onFire(playedMs, trigger);
                        }
                        beacon.lastPositionMs = positionMs;
                    }
                }
                AdSettings settings = adRequest.settings;
                // Position is clamped to the declared duration, e.g. 15200 ms against 15000 ms
                // gives 15000; durationMs is unboxed here, so it must not be null.
                int progressMs = Math.min(currentPositionMs, settings.durationMs.intValue());
                AdPlayer player = adController.player;
                Integer durationMs = settings.durationMs;
                // The same push runs for the inline layout and, with fullscreen open, for its
                // movie and end-card layouts: every MovieProgressListener view gets position and
                // duration, then the layouter updates with the root view's current size.
                if (player != null) {
                    int duration = durationMs;
                    Layouter layouter = player.layouter;
                    for (Map.Entry<?, ?> entry : layouter.views.entrySet()) {
                        if (entry.getValue() instanceof MovieProgressListener) {
                            ((MovieProgressListener) entry.getValue()).onProgress(progressMs, duration);
                        }
                    }
                    View rootView = layouter.rootView;
                    layouter.updateProgress(progressMs, rootView.getWidth(), rootView.getHeight());
                }
                FullscreenController fullscreen = adController.fullscreenController;
                if (fullscreen != null) {
                    int duration = durationMs;
                    FullscreenContentView movieView = fullscreen.movieView;
                    if (movieView != null) {
                        Layouter layouter = movieView.content.player.layouter;
                        for (Map.Entry<?, ?> entry : layouter.views.entrySet()) {
                            if (entry.getValue() instanceof MovieProgressListener) {
                                ((MovieProgressListener) entry.getValue()).onProgress(progressMs, duration);
                            }
                        }
                        View rootView = layouter.rootView;
                        layouter.updateProgress(progressMs, rootView.getWidth(), rootView.getHeight());
                    }
                    FullscreenContentView endCardView = fullscreen.endCardView;
                    if (endCardView != null) {
                        Layouter layouter = endCardView.content.player.layouter;
                        for (Map.Entry<?, ?> entry : layouter.views.entrySet()) {
                            if (entry.getValue() instanceof MovieProgressListener) {
                                ((MovieProgressListener) entry.getValue()).onProgress(progressMs, duration);
                            }
                        }
                        View rootView = layouter.rootView;
                        layouter.updateProgress(progressMs, rootView.getWidth(), rootView.getHeight());
                    }
                }
            }
        }
    }
    @Override
    public void setMuted(boolean muted) {
        // The player is called only on a real change, with audio enabled as the inverse of muted.
        if (this.muted != muted) {
            this.muted = muted;
            this.moviePlayer.setAudioEnabled(!muted);
        }
    }

    @Override
    public boolean isPlaybackCompleted() {
        return this.state == PlayerState.PLAYBACK_COMPLETED;
    }

    @Override
    public boolean isPlaying() {
        return this.state == PlayerState.PLAYING;
    }

    @Override
    public boolean getMuted() {
        return this.muted;
    }

    @Override
    public void prepareMovie() {
        this.moviePlayer.prepare();
    }
    @Override
    public void releaseMovie() {
        this.moviePlayer.release();
    }
    @Override
    public int getPosition() {
        return this.moviePlayer.getCurrentPosition();
    }
    @Override
    public int getMovieType() {
        return adContext.config.movieType;
    }

    @Override
    public void replay() {
        // Replay is ignored in ERROR and while already PREPARING, so repeated calls reset the
        // player only once; otherwise it clears the user pause and resets.
        if (this.state == PlayerState.ERROR || this.state == PlayerState.PREPARING) {
            return;
        }
        this.state = PlayerState.PREPARING;
        this.userPaused = false;
        this.moviePlayer.reset();
    }

    @Override
    public void onUserClick() {
        // The flip is read-modify-write, so it runs under the lock; its effect shows on the next
        // visibility update.
        synchronized (this.lock) {
            this.userPaused = !this.userPaused;
        }
    }

    /**
     * Takes the movie duration as the end position and is accepted only from PLAYING; in any other
     * state it returns without side effects.
     */
    public void onPlaybackComplete(int durationMs) {
        if (this.state != PlayerState.PLAYING) {
            String.format("onMoviePlayerComplete unexpected state: %s", this.state);
            errorLogger.getClass();
            return;
        }
        this.state = PlayerState.PLAYBACK_COMPLETED;
        AdController adController = this.controller;
        // Without the loaded request the view-through cannot be recorded, so the controller gets
        // an error and nothing further runs, although the state is already PLAYBACK_COMPLETED.
        if (adController.adRequestRef.get() == null) {
            adController.handleError(durationMs, new AdError(
                    AdErrorCode.AD_CONTROLLER_LOADED_AD_UNAVAILABLE_ON_VIEW_THROUGH, null, null, null));
            return;
        }
        long positionMs = durationMs;
        // Fires every unfired type-1 beacon in position mode 3 with the duration, even past its
        // threshold: a 16000 ms threshold on a 15000 ms movie logs a warning and still fires with
        // 15000; accumulated-time beacons are left alone.
        for (Beacon beacon : adController.beaconTracker.beacons) {
            if (beacon.fired) {
                continue;
            }
            BeaconTrigger trigger = beacon.trigger;
            if (trigger.type != 1 || trigger.mode != 3) {
                continue;
            }
            long thresholdMs = trigger.thresholdMs;
            if (positionMs < thresholdMs) {
                String message = String.format("eventThresholdMs is larger than movie duration. ccid = %s, thresholdMs = %d, (estimated) movie duration = %d",
                        beacon.creative.getCcid(), thresholdMs, positionMs);
                beacon.logger.getClass();
                ErrorLogger.warn(message);
            }
            beacon.fired = true;
            beacon.listener.onFire(positionMs, trigger);
        }
        AdSession session = adController.session;
        if (session != null) {
            // The view-through task is posted to the session's handler and does not run inline
            // here.
            session.handler.post(new ViewThroughTask(session, positionMs, adController.volume));
        }
        FullscreenController fullscreen = adController.fullscreenController;
        if (fullscreen != null) {
            // Clears the fullscreen root, drops the movie view, builds an end-card view from the
            // spec's end-card layout, applies that layout's orientation to the activity and then
            // posts a TaggedRunnable to the main handler.
            fullscreen.rootLayout.removeAllViews();
            fullscreen.movieView = null;
            FullscreenSpec spec = fullscreen.spec;
            fullscreen.endCardView = new FullscreenContentView(fullscreen.activity, fullscreen.adRequest,
                    fullscreen.resources, fullscreen.controller, fullscreen.adContext,
                    new LayoutConfig.Fixed(spec.endCard.layout), fullscreen.errorLogger, fullscreen,
                    fullscreen.eventLogger, fullscreen.options);
            int orientation = spec.endCard.layout.orientation;
            AdActivity activity = fullscreen.activity;
            activity.setRequestedOrientation(FullscreenController.toRequestedOrientation(activity, orientation));
            fullscreen.mainHandler.post(new TaggedRunnable(fullscreen, 4));
        }
        // A null request leaves slotSettings null, which falls back to action code 1 below.
        LoadedAdRequest adRequest = adController.adRequestRef.get();
        SlotSettings slotSettings;
        if (adRequest == null) {
            slotSettings = null;
        } else {
            slotSettings = AdSettings.findSlot(adRequest.settings, adController.config.slotId);
        }
        // the slot's view-through setting decides the action; it defaults to 1
        ViewThroughSetting viewThrough;
        int actionCode;
        if (slotSettings != null && (viewThrough = slotSettings.viewThrough) != null) {
            actionCode = viewThrough.action;
        } else {
            actionCode = 1;
        }
        // Resolved actions 1 and 2 both replay through the controller's adView and post a
        // CompletionTask whose flag is true only for action 1; any other action leaves the view in
        // PLAYBACK_COMPLETED.
        int action = CompletionActions.resolve(actionCode);
        if (action == 1 || action == 2) {
            AdPlaybackController adView = adController.adView;
            if (adView != null) {
                adView.replay();
            }
            AdSession completionSession = adController.session;
            if (completionSession != null) {
                completionSession.handler.post(new CompletionTask(completionSession, action == 1, positionMs,
                        adController.volume));
            }
        }
        AdPlayer player = adController.player;
        if (player != null) {
            Layouter layouter = player.layouter;
            // The inline layout's progress is pinned to its movie's full duration.
            int movieDurationMs = layouter.movieInfo.getDurationMs();
            View rootView = layouter.rootView;
            layouter.updateProgress(movieDurationMs, rootView.getWidth(), rootView.getHeight());
        }
    }

    /**
     * Reportable codes also log the configured error event; state turns ERROR before the
     * controller is told, and any throwable here is reported instead of reaching the caller, such
     * as showScreenshot.
     */
    public void handleAdError(AdError error) {
        try {
            if (error.code.reportable) {
                this.logger.log(adContext.config.errorEvent);
            }
            errorLogger.getClass();
            this.state = PlayerState.ERROR;

            this.controller.handleError(this.moviePlayer.getCurrentPosition(), error);
        }
        catch (Throwable e) {

            errorLogger.getClass();
            ErrorReporter.report(e);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing window focus releases the player and regaining it prepares it again; the prepare
        // callback moves the view to PAUSED only if it is PREPARING at that moment.
        if (!hasWindowFocus) {
            this.moviePlayer.release();
        } else {
            this.moviePlayer.prepare();
        }
    }
}
