/*
 * Applies optional background, padding and margin to one view in that order, skipping any that is
 * null.
 */
package com.basic.expand

import android.view.View

open class ViewStyle<V : View> @JvmOverloads constructor(
    var padding: Padding? = null,
    var margin: Margin? = null,
    var background: Background? = null
) : ViewAttribute<V>{

    override fun invoke(view: V): V {
        background?.invoke(view)
        padding?.invoke(view)
        margin?.invoke(view)
        return view
    }
}
