/*
 * Gives a view a background, preferring the drawable over the color; with neither set the view is
 * returned untouched.
 */
package com.basic.expand

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt

class Background @JvmOverloads constructor(
    val drawable: Drawable? = null,
    @ColorInt val color: Int? = null,
) : ViewAttribute<View> {

    override fun invoke(view: View): View {
        when {
            drawable != null -> view.setBackground(drawable)
            color != null -> view.setBackgroundColor(color)
            else -> return view
        }
        return view
    }
}
