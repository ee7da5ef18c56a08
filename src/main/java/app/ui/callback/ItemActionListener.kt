/*
 * Callbacks a list item reports to its host: tagged actions with a Boolean flag, clicks and long
 * clicks, attachment, touch down and up, and dismissal.
 */
package app.ui.callback

import android.view.MotionEvent
import android.view.View

interface ItemActionListener {

    fun onItemAction(isMine: Boolean, what: String, bean: View)

    fun onLongClick(view: View)

    fun onClick(view: View)

    fun onViewAttached(view: View)

    fun onTouchDown(view: View, event: MotionEvent)

    fun onTouchUp(view: View, event: MotionEvent)

    fun dismiss()

}
