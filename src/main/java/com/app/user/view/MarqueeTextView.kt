/*
 * A single-line text view that scrolls overflowing text as a marquee, repeating without limit.
 */
package com.app.user.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

/**
 * 滚动Text
 * */
class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        this.setFocusable(true)
        this.setFocusableInTouchMode(true)
        this.setSingleLine()
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE)
        this.setMarqueeRepeatLimit(-1)
    }

    /**
     * TextView only runs a marquee while it is focused, so always reporting focus keeps it
     * scrolling.
     */
    override fun isFocused(): Boolean = true
}
