/*
 * Single-method callback that hands a MotionEvent to its implementer.
 */
package app.ui.callback

import android.view.MotionEvent

interface TouchListener {

    fun onTouch(event: MotionEvent)

}
