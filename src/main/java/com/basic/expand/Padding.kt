/*
 * Sets a view's padding, keeping the current value for any side given as null.
 */
package com.basic.expand

import android.view.View
import androidx.annotation.Px

class Padding(
    @Px val left: Int? = null, @Px val top: Int? = null, @Px val right: Int? = null, @Px val bottom: Int? = null
) : ViewAttribute<View> {

    constructor(@Px horizontal:Int?, @Px vertical:Int?) : this(horizontal, vertical, horizontal, vertical)
    constructor(@Px all:Int?) : this(all, all, all, all)

    override fun invoke(view: View): View {
        // A null left or right falls back to the current start or end padding.
        view.setPadding(left ?: view.paddingStart, top ?: view.paddingTop, right ?: view.paddingEnd, bottom ?: view.paddingBottom)
        return view
    }
}
