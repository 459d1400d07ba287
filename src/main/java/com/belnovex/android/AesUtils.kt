/*
 * Encrypts strings to Base64 ciphertext and decrypts them back, reading key, IV, algorithm and
 * transformation from FPConstants on each call, so both directions match while those values stay
 * the same.
 */
package com.belnovex.android

import android.util.Base64

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesUtils {

    @JvmStatic
    fun decrypt(encryptedText: String): String =

        try {
            val textToDecrypt = Base64.decode(encryptedText, Base64.DEFAULT)
            // Key and IV are the UTF-8 bytes of these strings, so their byte lengths, not
            // character counts, must suit the cipher.
            val keySpec = SecretKeySpec(FPConstants.getInstance().eak().toByteArray(Charsets.UTF_8), FPConstants.getInstance().eaa())
            val ivSpec = IvParameterSpec(FPConstants.getInstance().eaiv().toByteArray(Charsets.UTF_8))

            val cipher = Cipher.getInstance(FPConstants.getInstance().eaap())
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

            val decryptedText = cipher.doFinal(textToDecrypt)
            String(decryptedText, Charsets.UTF_8)
        } catch (e: Exception) {
            // Any failure, from bad Base64 to a wrong key, returns the input unchanged.
            e.printStackTrace()
            encryptedText
        }


    /**
     * Unlike decrypt, errors here propagate to the caller.
     */
    @JvmStatic
    fun encrypt(textToEncrypt: String): String {
        val textBytes = textToEncrypt.toByteArray(Charsets.UTF_8)
        val keySpec = SecretKeySpec(FPConstants.getInstance().eak().toByteArray(Charsets.UTF_8), FPConstants.getInstance().eaa())
        val ivSpec = IvParameterSpec(FPConstants.getInstance().eaiv().toByteArray(Charsets.UTF_8))

        val cipher = Cipher.getInstance(FPConstants.getInstance().eaap())
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

        val encryptedTextBytes = cipher.doFinal(textBytes)
        return Base64.encodeToString(encryptedTextBytes, Base64.DEFAULT)
    }

}
