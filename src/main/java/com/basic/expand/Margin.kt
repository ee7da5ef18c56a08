/*
 * Sets a view's margins from optional values, leaving each margin that is null as it was.
 */
package com.basic.expand

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px

class Margin(
    @Px val left: Int? = null, @Px val top: Int? = null, @Px val right: Int? = null, @Px val bottom: Int? = null
) : ViewAttribute<View> {

    constructor(@Px horizontal: Int?, @Px vertical: Int?) : this(horizontal, vertical, horizontal, vertical)
    constructor(@Px all: Int?) : this(all, all, all, all)

    override fun invoke(view: View): View {
        // Views whose layout params carry no margins are returned unchanged.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // left and right map to start and end margins, so in a right-to-left layout left lands
            // on the right.
            layoutParams.marginStart = left ?: layoutParams.marginStart
            layoutParams.topMargin = top ?: layoutParams.topMargin
            layoutParams.marginEnd = right ?: layoutParams.marginEnd
            layoutParams.bottomMargin = bottom ?: layoutParams.bottomMargin
        }
        return view
    }
}
