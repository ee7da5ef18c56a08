package encrypt

import com.blankj.utilcode.util.EncryptUtils

/**
 * Login passwords leave the app only as the MD5 of the password, in upper-case hex.
 */
object PasswordEncryptor {

    @JvmStatic
    fun encryptPassword(password: String): String = EncryptUtils.encryptMD5ToString(password)
}
