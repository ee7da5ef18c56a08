/*
 * Tracks whether this AppBarLayout is fully collapsed by listening to its own offset changes. The
 * listener is registered at construction and removed or re-added as the view detaches from or
 * attaches to a window. The scroll range is read on the first offset callback and cached, and
 * collapsed is recomputed on every callback by comparing against it.
 */
package com.basic.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import app.base2.ResourceIds

/**
 * AppBarLayout扩展
 */
class SuperAppBarLayout
@JvmOverloads
constructor(context:  Context, attrs: AttributeSet? = null, styleId: Int = 0):
    AppBarLayout(context, attrs, styleId), AppBarLayout.OnOffsetChangedListener {

    // Read from the heightOffset attribute, falling back to -1 when it is absent.
    private var heightOffset : Int = -1
    private var totalScrollRange : Int = -1
    private var measuredHeight: Int = -1
    var collapsed: Boolean = false
    var lockCollapsing: Boolean = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, ResourceIds.SuperAppBarLayout)
        heightOffset = typedArray.getDimensionPixelOffset(ResourceIds.heightOffset, heightOffset)
        typedArray.recycle()
        addOnOffsetChangedListener(this)
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                removeOnOffsetChangedListener(this@SuperAppBarLayout)
            }

            override fun onViewAttachedToWindow(v: View) {
                addOnOffsetChangedListener(this@SuperAppBarLayout)
            }
        })
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // -1 means not yet read; once cached, later changes to the scroll range are not picked up.
        if(totalScrollRange == -1){
            totalScrollRange = appBarLayout.totalScrollRange
            measuredHeight = appBarLayout.measuredHeight
        }
        // With a cached range of 300, offset -300 gives true while -299 or 0 gives false.
        collapsed = verticalOffset == -totalScrollRange
    }
}
