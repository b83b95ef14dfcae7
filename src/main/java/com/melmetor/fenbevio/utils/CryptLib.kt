/*
 * Encrypts and decrypts strings for callers that hold a key string and a salt string. The private
 * cipher function hashes both into the AES key and IV on every call. The two public functions only
 * add UTF-8 and Base64 on either side.
 */
package com.melmetor.fenbevio.utils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding helper: the key is the SHA-256 of [key], the IV the first 16 bytes of the
 * SHA-256 of [salt]; cipher text is Base64 without line breaks.
 */
class CryptLib {

    fun encryptPlainText(plainText: String, key: String, salt: String): String {
        val cipher = cipher(Cipher.ENCRYPT_MODE, key, salt)
        return Base64.encodeToString(cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decryptCipherText(cipherText: String, key: String, salt: String): String {
        val cipher = cipher(Cipher.DECRYPT_MODE, key, salt)
        // Text not made by encryptPlainText with the same key and salt throws, either in
        // Base64.decode or in doFinal.
        return String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    private fun cipher(mode: Int, key: String, salt: String): Cipher {
        val sha = MessageDigest.getInstance("SHA-256")
        // digest resets the MessageDigest, so the next call hashes the salt alone. The 32-byte
        // result makes this AES-256.
        val keyBytes = sha.digest(key.toByteArray(Charsets.UTF_8))
        // copyOf(16) keeps the first half of the 32-byte hash, matching the 16-byte block size
        // that CBC needs for its IV.
        val ivBytes = sha.digest(salt.toByteArray(Charsets.UTF_8)).copyOf(16)
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(ivBytes))
        }
    }
}
