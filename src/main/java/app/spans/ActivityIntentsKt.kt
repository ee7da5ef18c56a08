package app.spans

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 启动指定的 Activity。
 *
 * @param clazz 要启动的 Activity 类
 * @param flags 可选的 Intent 标志
 *
 * @param builderParam Intent 的额外配置函数
 */
fun Context.startActivityWith(
    clazz: Class<out Activity>,
    flags: Int?,
    builderParam: (Intent.() -> Unit)? = null
) {
    // Flags are set before builderParam runs, so the builder can still change them.
    Intent(this, clazz).apply {
        flags?.let { this.flags = it } // 如果有提供 Intent 标志，则设置 Intent 的标志
    }.apply {
        builderParam?.invoke(this) // 如果有提供 Intent 构建函数，则调用该函数配置 Intent
    }.also {
        // When this Context is not an Activity, the caller must pass FLAG_ACTIVITY_NEW_TASK.
        startActivity(it) // 启动指定的 Activity，并传递构建好的 Intent
    }
}
