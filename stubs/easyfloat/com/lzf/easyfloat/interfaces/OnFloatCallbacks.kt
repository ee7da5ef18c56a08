// Stand-in for EasyFloat (com.lzf.easyfloat.interfaces.OnFloatCallbacks): what happens to a float window.
package com.lzf.easyfloat.interfaces

import android.view.MotionEvent
import android.view.View

interface OnFloatCallbacks {
    /** After the window was made, or could not be (isCreated false, msg says why). */
    fun createdResult(isCreated: Boolean, msg: String?, view: View?)

    fun show(view: View)

    fun hide(view: View)

    fun dismiss()

    /** Every touch on the window. */
    fun touchEvent(view: View, event: MotionEvent)

    /** Each move while the window is dragged. */
    fun drag(view: View, event: MotionEvent)

    fun dragEnd(view: View)
}
