package app.crypto

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * GCM needs no padding. Ciphertext is the plaintext length plus the 16-byte tag.
 */
private const val TRANSFORMATION = "AES/GCM/NoPadding"
/**
 * 12 bytes is the standard GCM nonce length, and decrypt reads exactly this many bytes back.
 */
private const val IV_SIZE = 12
private const val TAG_BITS = 128

/**
 * An AES key from the SHA-256 digest of this password.
 */
fun String.toEncryptionKey(): SecretKey =
    SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(toByteArray(Charsets.UTF_8)), "AES")

/**
 * AES-GCM with a fresh random IV; the result is Base64 of the IV followed by the ciphertext.
 */
fun String.encrypt(key: SecretKey): String {
    // A new IV for every call, because reusing one with the same key breaks GCM.
    val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
    val cipher = Cipher.getInstance(TRANSFORMATION)
    cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BITS, iv))
    return Base64.getEncoder().encodeToString(iv + cipher.doFinal(toByteArray(Charsets.UTF_8)))
}

/**
 * Reverses [encrypt]; a wrong key fails the GCM tag check and throws.
 */
fun String.decrypt(key: SecretKey): String {
    val bytes = Base64.getDecoder().decode(this)
    val cipher = Cipher.getInstance(TRANSFORMATION)
    cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
    // Example: a 5-byte plaintext decodes to 12 IV + 5 + 16 tag = 33 bytes, and the cipher reads
    // 21 of them from offset 12.
    return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
}
