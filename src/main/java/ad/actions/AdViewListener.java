package ad.actions;

import androidx.annotation.NonNull;

import core.AdError;
import core.AdSession;
import core.PlaybackStateTask;
import core.PlayingStateTask;
import logging.ErrorLogger;
import player.AdPlaybackController;

/**
 * Forwards view callbacks to the AdController.
 */
public final class AdViewListener implements com.elvovia.ad.internal.layouter.b_2.b_3 {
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
        // The state is read once, before b runs, and that same value is posted to the session.
        int currentState = this.controller.l();
        this.controller.b(currentState);

        AdSession session = this.controller.session;
        // Without a session only the controller is updated.
        if (session != null) {
            double playbackPosition = this.controller.w;
            session.handler.post(new PlaybackStateTask(session, currentState, playbackPosition));
        }
    }

    @Override
    public void c() {
        AdPlaybackController playbackController = this.controller.k;
        // With no playback controller the pause is skipped.
        if (playbackController != null) {
            playbackController.pause();
        }
    }

    @Override
    public void d() {
        this.controller.s();
    }

    @Override
    public void e() {
        // Fullscreen requests are logged as unsupported and then handled like a().
        ErrorLogger.log("PLAY_IN_FULLSCREEN feature is currently not supported (AdController).");
        this.controller.q();
    }

    @Override
    public void a(@NonNull String str) {
        this.controller.e(str);
    }

    @Override
    public void f() {
        // The state is captured before resuming, so the session gets the state from before
        // playback restarted.
        int currentState = this.controller.l();
        AdPlaybackController playbackController = this.controller.k;
        if (playbackController != null) {
            playbackController.resume();
        }
        AdSession session = this.controller.session;
        if (session != null) {
            double playbackPosition = this.controller.w;
            session.handler.post(new PlayingStateTask(session, true, currentState, playbackPosition));
        }
    }

    @Override
    public void a(@NonNull AdError adError) {
        com.elvovia.ad.AdController controller = this.controller;
        // The error is reported together with the controller's current state.
        controller.c(controller.l(), adError);
    }
}
