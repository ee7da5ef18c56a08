/*
 * Extension helpers for ImageView: one forwards every image option unchanged to
 * GlideUtil.loadImage, and the other sets a drawable resource but prints any exception rather than
 * rethrowing it.
 */
package app.extensions

import android.widget.ImageView
import com.basic.glide.GlideUtil
import java.io.File

// 加载图片
fun ImageView.loadImage(
    url: String?,
    file: File?,
    placeholderRes: Int?,
    errorRes: Int?,
    scaleFixedWidth: Boolean?,
    referScreen: Boolean?,
    viewCorner: Int?,
    startTopCorner: Boolean?,
    endTopCorner: Boolean?,
    startBottomCorner: Boolean?,
    endBottomCorner: Boolean?,
) {
    GlideUtil.loadImage(
        this,
        url,
        file,
        placeholderRes,
        errorRes,
        scaleFixedWidth,
        referScreen,
        viewCorner,
        startTopCorner,
        endTopCorner,
        startBottomCorner,
        endBottomCorner
    )
}

// 设置图片
fun ImageView.setImageResourceSafe(resId: Int) {
    // Any exception from setImageResource is caught and only printed, so the caller carries on.
    try {
        setImageResource(resId)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
