/*
 * Advances a MoviePlayer after its video is ready, in one of two ways depending on the player's
 * state. After the first frame it stops the renderer, rests in PAUSE, shows the movie view and
 * tells the main thread the first frame is up. When resuming it moves to AUDIO_PREPARING and,
 * depending on the audio player's numeric state, either posts AudioPlayerReadyCallback to reach
 * PLAYING or points the clock at audio and starts the session. Any other player state is left
 * unchanged.
 */
package com.elvovia.ad.internal.movie;

import com.elvovia.ad.internal.handler.HandlerTask;
import com.elvovia.ad.internal.movie.partialcache.PlaybackClock;
import com.elvovia.ad.internal.movie.partialcache.audio.AudioPlayer;
import com.elvovia.ad.internal.movie.partialcache.video.VideoRenderer;
import com.elvovia.ad.internal.view.ScreenshotView;

import core.StateUtil;
import media.PlaybackState;
import overlay.ShowMovie;

/**
 * Runs on the player thread when video is ready, with the PlaybackState passed in by
 * postToPlaybackThread.
 */
public final class VideoPlayerReadyCallback implements HandlerTask<PlaybackState> {

    public final MoviePlayer player;

    public VideoPlayerReadyCallback(MoviePlayer player) {
        this.player = player;
    }

    @Override
    public final void accept(PlaybackState playbackState) {

        MoviePlayer player = this.player;
        MoviePlayer.PlayerState state = player.state;
        if (state == MoviePlayer.PlayerState.FIRST_FRAME_RENDERING) {
            VideoRenderer videoRenderer = playbackState.videoRenderer;
            if (videoRenderer != null) {
                // Stopping here keeps playback from running past the first frame until start()
                // requests a surface again.
                videoRenderer.stop();
            }
            player.state = MoviePlayer.PlayerState.PAUSE;
            ScreenshotView videoView = player.videoView;
            videoView.handler.post(new ShowMovie(videoView));
            player.mainHandler.post(new NotifyFirstFrame(player));
        } else if (state == MoviePlayer.PlayerState.VIDEO_PREPARING) {
            player.state = MoviePlayer.PlayerState.AUDIO_PREPARING;
            AudioPlayer audioPlayer = player.audioPlayer;
            int ordinal = StateUtil.ordinal(audioPlayer.state);
            AudioPlayer.Listener audioListener = audioPlayer.listener;
            switch (ordinal) {
                // Audio states 0 and 6 need no session start; the state is renumbered and
                // AudioPlayerReadyCallback is posted, which enters PLAYING if the player is still
                // in AUDIO_PREPARING.
                case 0: {
                    audioPlayer.state = 2;
                    MoviePlayer listenerPlayer = (MoviePlayer) audioListener;
                    listenerPlayer.postToPlaybackThread(new AudioPlayerReadyCallback(listenerPlayer));
                    break;
                }
                case 2: {
                    // State 2 becomes 4: the clock follows audio from the converted current
                    // position with its offset cleared and the session starts; no ready callback
                    // is posted here.
                    audioPlayer.state = 4;
                    long clockPosition = playbackState.timeConverter.convert(playbackState.positionMicros);
                    PlaybackClock playbackClock = ((MoviePlayer) audioListener).playbackClock;
                    playbackClock.useAudioClock = true;
                    playbackClock.startPositionMicros = clockPosition;
                    playbackClock.offsetMicros = 0L;
                    playbackClock.positionReset = true;
                    playbackState.audioSession.start();
                    break;
                }
                case 6: {
                    audioPlayer.state = 8;
                    MoviePlayer listenerPlayer = (MoviePlayer) audioListener;
                    listenerPlayer.postToPlaybackThread(new AudioPlayerReadyCallback(listenerPlayer));
                    break;
                }
                // Any other audio state leaves the player in AUDIO_PREPARING.
                default:
                    break;
            }
        } else {
            String.format("onVideoPlayerReady unexpected state: %s", state);
        }
    }
}
