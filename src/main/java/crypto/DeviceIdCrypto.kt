package crypto

import java.security.MessageDigest

/** The device id as sent: a SHA-256 hash (hex) of the raw identifier, which never leaves the phone. */
object DeviceIdCrypto {
    @JvmStatic
    fun encrypt(raw: String): String =
        MessageDigest.getInstance("SHA-256").digest(raw.toByteArray()).joinToString("") { "%02x".format(it) }
}
