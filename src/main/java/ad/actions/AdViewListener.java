/*
 * Turns layouter view callbacks into calls on an AdController. Pause and resume reach its playback
 * controller only when one exists. Errors go to handleError with the current position. b and
 * resume also post state tasks to the session handler, carrying the position and the controller's
 * volume. A null session skips those posts without any other effect.
 */
package ad.actions;

import androidx.annotation.NonNull;

import core.AdError;
import core.AdSession;
import core.PlaybackStateTask;
import core.PlayingStateTask;
import logging.ErrorLogger;
import player.AdPlaybackController;

public final class AdViewListener implements com.elvovia.ad.internal.layouter.LayouterViewCallback {
    public final com.elvovia.ad.AdController controller;

    public AdViewListener(com.elvovia.ad.AdController controller) {
        this.controller = controller;
    }

    @Override
    public void a() {
        this.controller.q();
    }

    @Override
    public void b() {
        // The position is read once, before b runs, and that same value is posted to the session.
        int positionMs = this.controller.getPositionMs();
        this.controller.b(positionMs);

        AdSession session = this.controller.session;
        // Without a session only the controller call happens, and the position read above is used
        // just for that call.
        if (session != null) {
            double volume = this.controller.volume;
            session.handler.post(new PlaybackStateTask(session, positionMs, volume));
        }
    }

    @Override
    public void pause() {
        AdPlaybackController playbackController = this.controller.playbackController;
        // With no playback controller, pause does nothing at all.
        if (playbackController != null) {
            playbackController.pause();
        }
    }

    @Override
    public void d() {
        this.controller.s();
    }

    @Override
    public void playInFullscreen() {
        // After logging, this makes the same controller call as a(), so it acts as a() plus a log
        // line.
        ErrorLogger.log("PLAY_IN_FULLSCREEN feature is currently not supported (AdController).");
        this.controller.q();
    }

    @Override
    public void a(@NonNull String url) {
        this.controller.e(url);
    }

    @Override
    public void resume() {
        // The position is captured before resuming, so the session gets the position from before
        // playback restarted.
        int positionMs = this.controller.getPositionMs();
        AdPlaybackController playbackController = this.controller.playbackController;
        if (playbackController != null) {
            // The PlayingStateTask with true is posted even when no playback controller existed to
            // resume.
            playbackController.resume();
        }
        AdSession session = this.controller.session;
        if (session != null) {
            double volume = this.controller.volume;
            session.handler.post(new PlayingStateTask(session, true, positionMs, volume));
        }
    }

    @Override
    public void onError(@NonNull AdError adError) {
        com.elvovia.ad.AdController controller = this.controller;
        // The error is reported together with the controller's current position.
        controller.handleError(controller.getPositionMs(), adError);
    }
}
