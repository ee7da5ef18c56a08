/*
 * TextView helpers for text colour, scrolling and underline or strike-through, where null
 * generally means no change.
 */
package app.extensions

import android.graphics.Paint
import android.text.method.ScrollingMovementMethod
import android.widget.TextView

fun TextView.setTextColorValue(color: Int?) {
    if (color != null) {
        setTextColor(color)
    }
}

fun TextView.setScrollable(scrollable: Boolean?) {
    movementMethod = if (scrollable == true) ScrollingMovementMethod.getInstance() else null
}

fun TextView.setUnderlineAndStrike(
    needBottomLine: Boolean?, needMiddleLine: Boolean?
) {
    this.paint.isAntiAlias = true
    // Flags are OR-ed in, so existing paint flags stay and passing false never clears a line.
    if (needBottomLine == true) {
        this.paint.flags = this.paint.flags or Paint.UNDERLINE_TEXT_FLAG
    }
    if (needMiddleLine == true) {
        this.paint.flags = this.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
