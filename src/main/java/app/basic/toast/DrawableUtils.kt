package app.basic.toast

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/**
 * Drawables and colours of the app's resources, for code that has no context at hand.
 */
object DrawableUtils {
    @JvmStatic
    fun getDrawable(resId: Int): Drawable? =
        ResourcesCompat.getDrawable(AppContextHolder.context.resources, resId, AppContextHolder.context.theme)

    @JvmStatic
    fun getColor(resId: Int): Int =
        ResourcesCompat.getColor(AppContextHolder.context.resources, resId, AppContextHolder.context.theme)
}
