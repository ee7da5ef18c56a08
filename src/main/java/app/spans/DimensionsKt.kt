@file:JvmName("DimensionsKt")
package app.spans

import android.content.Context

/**
 * 扩展函数：将 Int 值从 px 单位四舍五入转换为 dp 单位。
 *
 * @param context 上下文对象，用于获取显示密度信息
 * @return 转换后的整数 dp 值
 */
fun Int.dpToPxRounded(context: Context): Int {
    // Same px-to-dp division as the Float version.
    return toFloat().dpToPxRounded(context)
}

/**
 * 扩展函数：将 Float 值从 px 单位四舍五入转换为 dp 单位。
 *
 * @param context 上下文对象，用于获取显示密度信息
 * @return 转换后的整数 dp 值
 */
fun Float.dpToPxRounded(context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // This divides by density, so it goes from px to dp; e.g. 90 px at density 3.0 gives 30.
    return (this / scale + 0.5f).toInt()
}

/**
 * 扩展函数：将 Float 值从 sp 单位转换为 px 单位。
 *
 * @param context 上下文对象，用于获取显示密度信息
 * @return 转换后的整数 px 值
 */
fun Float.spToPx(context: Context): Int {
    val scale = context.resources.displayMetrics.scaledDensity
    // Adding 0.5 before truncating rounds non-negative values; e.g. 10.3 sp × 2.0 = 20.6, +0.5 →
    // 21.
    return (this * scale + 0.5f).toInt()
}

/**
 * 扩展函数：将 Float 值从 dp 单位转换为 px 单位。
 *
 * @param context 上下文对象，用于获取显示密度信息
 * @return 转换后的整数 px 值
 */
fun Float.dpToPx(context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}

/**
 * 扩展函数：将 Int 值从 sp 单位转换为 px 单位。
 *
 * @param context 上下文对象，用于获取显示密度信息
 * @return 转换后的整数 px 值
 */
fun Int.pxToDp(context: Context): Int {
    // Delegates to spToPx, so the receiver is treated as sp.
    return toFloat().spToPx(context)
}

/**
 * 扩展函数：将 Int 值从 dp 单位转换为 px 单位。
 *
 * @param context 上下文对象，用于获取显示密度信息
 * @return 转换后的整数 px 值
 */
fun Int.spToPxInt(context: Context): Int {
    // Delegates to dpToPx, so the receiver is treated as dp.
    return toFloat().dpToPx(context)
}
