/*
 * Adds suppressed exceptions with the platform method when the Android SDK level, read once by
 * reflection, is 19 or higher or unknown, and otherwise falls back to the base handler.
 */
package android.compat

import throwable.ThrowableHandler

open class SuppressingThrowableHandler : ThrowableHandler() {
    /**
     * 判断正在运行的Android版本是否不低于给定版本；版本未知时视为满足。
     * */
    fun isAtLeast(version: Int): Boolean {
        val sdkInt = AndroidVersion.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // For example, sdkInt 18 takes the base-class path, while null, as on a plain JVM, calls
        // addSuppressed directly.
        if (isAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object AndroidVersion {
        /** 通过反射读取SDK_INT；非Android环境或取值不大于0时为null */
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
