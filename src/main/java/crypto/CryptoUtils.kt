/*
 * Base64-decodes the text, AES-decrypts the bytes with config_key as the raw key, and reads the
 * result back as UTF-8.
 */
package crypto

import android.content.Context
import android.util.Base64
import com.oblavel.bitbak2024.app.R
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Undoes the API's encoding of the operator list and the smart profiles: Base64 text of AES
 * (ECB, PKCS5 padding) under the app's config_key string.
 */
object CryptoUtils {
    fun decrypt(context: Context, text: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        val key = context.getString(R.string.config_key).toByteArray(Charsets.UTF_8)
        // The key string's UTF-8 bytes are the key itself, so they must number 16, 24 or 32, or
        // init throws.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        return String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), Charsets.UTF_8)
    }
}
