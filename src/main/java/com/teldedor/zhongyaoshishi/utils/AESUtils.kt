/*
 * Turns a stored Base64 question text back into plain text by AES decryption with one key that is
 * built once, when the object loads.
 */
package com.teldedor.zhongyaoshishi.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * 题库中的题干以 AES（ECB/PKCS5Padding）加密并以 Base64 保存
 */
object AESUtils {
    private val key = SecretKeySpec("zyss@question#16".toByteArray(), "AES")

    @JvmStatic
    fun decode(text: String?): String {
        // Null or empty input returns an empty string without touching the cipher.
        if (text.isNullOrEmpty()) return ""
        // A new Cipher is made on each call, so no cipher state is shared between threads.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key)
        // Kotlin's String(ByteArray) reads the decrypted bytes as UTF-8. Bad Base64 or bad padding
        // makes decode or doFinal throw to the caller.
        return String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)))
    }
}
