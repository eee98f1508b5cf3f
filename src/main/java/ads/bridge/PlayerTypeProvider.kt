/*
 * Returns and logs the settings type of the player in holder.playerRef. It falls back to
 * EXO_PLAYER when the player, its settings or the type is null.
 */
package ads.bridge

import android.util.Log
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PlayerTypeProvider(val holder: PlayerHolder) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        val videoPlayer = holder.playerRef.get()
        val type = videoPlayer?.settings?.type ?: PlayerSettings.PlayerType.EXO_PLAYER
        Log.d(LogTags.VIDEO_PLAYER, "Video player type: $type")
        return type
    }
}
