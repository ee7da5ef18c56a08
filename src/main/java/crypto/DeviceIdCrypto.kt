package crypto

import com.blankj.utilcode.util.EncryptUtils

/**
 * The device id leaves the app only as the MD5 of the raw identifier, in upper-case hex.
 */
object DeviceIdCrypto {
    @JvmStatic
    fun encrypt(raw: String): String = EncryptUtils.encryptMD5ToString(raw)
}
