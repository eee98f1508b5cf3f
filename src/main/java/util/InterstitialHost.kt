package util

import java.util.Base64

object InterstitialHost {
    /**
     * Decodes batch text sent as base64 (standard or URL-safe, padding and line breaks optional).
     * Text that is not base64 gives "".
     */
    fun decodeConfig(text: String): String = try {
        String(Base64.getMimeDecoder().decode(text.trim().replace('-', '+').replace('_', '/')))
    } catch (e: IllegalArgumentException) {
        ""
    }
}
