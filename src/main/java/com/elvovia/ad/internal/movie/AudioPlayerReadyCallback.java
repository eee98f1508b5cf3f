/*
 * Moves a MoviePlayer that is waiting in AUDIO_PREPARING into PLAYING, on the player thread. It
 * restarts the playback clock from the shared position, using a fresh TimeAnimator whose ticks go
 * to the clock. It then posts HideLoading to the view's handler. In any other state it changes
 * nothing.
 */
package com.elvovia.ad.internal.movie;

import android.animation.TimeAnimator;

import com.elvovia.ad.internal.handler.HandlerTask;
import com.elvovia.ad.internal.movie.partialcache.PlaybackClock;
import com.elvovia.ad.internal.view.ScreenshotView;

import media.PlaybackState;
import overlay.HideLoading;

public final class AudioPlayerReadyCallback implements HandlerTask<PlaybackState> {

    public final MoviePlayer player;

    public AudioPlayerReadyCallback(MoviePlayer player) {
        this.player = player;
    }

    @Override
    public final void accept(PlaybackState playbackState) {

        MoviePlayer player = this.player;
        MoviePlayer.PlayerState state = player.state;
        if (state == MoviePlayer.PlayerState.AUDIO_PREPARING) {
            player.state = MoviePlayer.PlayerState.PLAYING;
            long positionMicros = playbackState.positionMicros;
            PlaybackClock playbackClock = player.playbackClock;
            playbackClock.startPositionMicros = positionMicros;
            playbackClock.offsetMicros = 0L;
            playbackClock.positionReset = true;
            (playbackClock.animator = new TimeAnimator()).setTimeListener(playbackClock);
            playbackClock.animator.start();
            ScreenshotView videoView = player.videoView;
            videoView.handler.post(new HideLoading(videoView));
        } else {
            String.format("onAudioPlayerReady unexpected state: %s", state);
        }
    }
}
