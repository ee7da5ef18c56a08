/*
 * Holds three fixed keys and a KeyProvider that reads them through. asKey returns its receiver
 * unchanged, so the keys are just "1", "2" and "3". isEqualKey treats two nulls as equal.
 */
package app.config

object ConstantKeys {

    @JvmStatic
    val instance = KeyProvider()

    @JvmStatic
    val firstKey = "1".asKey()
    @JvmStatic
    val secondKey = "2".asKey()
    @JvmStatic
    val thirdKey = "3".asKey()

    class KeyProvider {
        val firstKey: String get() = ConstantKeys.firstKey
        val secondKey: String get() = ConstantKeys.secondKey
        val thirdKey: String get() = ConstantKeys.thirdKey
    }

    @JvmStatic
    fun String.asKey(): String {
        return this
    }

    @JvmStatic
    fun isEqualKey(targetKey: String?, sourceKey: String?): Boolean {
        return targetKey == sourceKey
    }
}
