// Stand-in for ExoPlayer 2's Player.Listener (not rebuilt), under the name app/dispatch uses.
package player

import com.google.android.exoplayer2.PlaybackException

interface PlayerListener { fun onPlayerError(error: PlaybackException?) }
