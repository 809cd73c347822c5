/*
 * Decrypts a stored hex key with AES. decrypt hex-decodes AppFlags.KEY and runs it through an
 * AES/ECB/PKCS5Padding cipher. The cipher key comes from normalizeKey, which pads or cuts a string
 * to exactly 16 characters. When AppFlags.KEY is empty, the input bytes pass through unchanged.
 */
package com.rentalio.msvgolive.exoplayer3.source.hls

import app.prefs.AppFlags
import java.io.IOException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

class HlsAesDecryptor {
    @Throws(Exception::class)
    fun decrypt(encryptedBytes: ByteArray): ByteArray? {
        // Stays null unless doFinal succeeds, so any exception caught below makes decrypt return
        // null.
        var encryptedBytes2: ByteArray? = null
        if (AppFlags.KEY.isEmpty()) {
            return encryptedBytes
        }
        val key = AppFlags.KEY
        try {
            val textFileKey = HexConverter.convertHexStringToUint8Array(key)
            val newKey = normalizeKey("AES_KEY_PLACEHOLDER")
            val keySpec = SecretKeySpec(newKey.toByteArray(charset("UTF-8")), "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec)
            encryptedBytes2 = cipher.doFinal(textFileKey)

        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return encryptedBytes2
    }

    companion object {
        @JvmStatic
        fun normalizeKey(key: String): String {
            val builder = StringBuilder(key)
            // Pads with '0' up to 16 characters or keeps the first 16, e.g. "abc" becomes "abc"
            // plus thirteen zeros; ASCII text then gives 16 UTF-8 bytes, an AES-128 key.
            return if (builder.length < 16) {
                while (builder.length < 16) {
                    builder.append("0")
                }
                builder.toString()
            } else {
                builder.substring(0, 16) // Take only the first 16 characters
            }
        }
    }
}
