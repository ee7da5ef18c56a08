/*
 * Moves another view sideways by a fraction of this image view's width, once, after this view has
 * been drawn. The constructor reads the target id and the fraction from XML attributes. Each
 * dispatchDraw then finds the target by id, first in this view's parent and then further up the
 * hierarchy. It keeps the target in locationView and sets its start margin only while that margin
 * is still zero. locationFinish then stops any further work.
 */
package com.app.business.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.base.fragment.R

class VipEnterBgImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ImageView(context, attrs, defStyleAttr, defStyleRes) {

    var attrs: AttributeSet? = attrs
    /**
     * -1, the attribute default, means no target, and dispatchDraw then does nothing.
     */
    var locationViewId: Int? = -1
    var weightOfWidth: Float? = 0f
    var locationView: View? = null
    /**
     * Becomes true only once a margin has been written, so the shift happens at most once.
     */
    var locationFinish: Boolean? = false

    init {
        readAttributes(attrs, defStyleAttr, defStyleRes)
    }

    // Once, sets the located view's start margin to a fraction of this view's width
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Runs on every draw until a margin has been applied, because the target may not be
        // reachable or laid out on earlier passes.
        if (locationFinish == false && (locationViewId == null || locationViewId != -1)) {
            parent?.let {
                if (it is ViewGroup) {
                    var findLocationView = locationView
                    if (findLocationView == null) {
                        findLocationView = findViewInParents(locationViewId!!, it)
                    }
                    findLocationView?.let {
                        val lParams = it.layoutParams
                        if (lParams is ViewGroup.MarginLayoutParams) {
                            // A start margin that is already set is left alone, and locationFinish
                            // stays false. For example, with measuredWidth 300 and weightOfWidth
                            // 0.25, a zero margin becomes 75.
                            if (lParams.marginStart == 0) {
                                locationFinish = true
                                lParams.marginStart = ((measuredWidth * weightOfWidth!!).toInt())
                                // Setting the same params object again makes the target request a
                                // new layout, so the changed margin takes effect.
                                it.layoutParams = it.layoutParams
                            }
                        }
                    }
                    // The found view is cached even when no margin was written, so later draws
                    // skip the search.
                    locationView = findLocationView
                }
            }
        }
    }

    // Looks the id up in the given parent, then in its ancestors
    fun findViewInParents(locationViewId: Int, parent: ViewGroup?): View? {
        parent?.let {
            // findViewById also matches the parent itself and all its descendants, so siblings and
            // their subtrees are searched before going up a level.
            val findViewById = parent.findViewById<View>(locationViewId)
            if (findViewById != null) {
                return findViewById
            }
            val parentOfParent = parent.parent
            // The climb stops at the first ancestor that is not a ViewGroup, such as the view
            // root, and then gives null.
            return if (parentOfParent != null && parentOfParent is ViewGroup) {
                findViewInParents(locationViewId, parentOfParent)
            } else {
                null
            }
        }
        return null
    }

    fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // If no attributes are set, the id is -1 and the weight is 0f.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VipEnterBgImageView, defStyleAttr, defStyleRes)
        locationViewId = typedArray.getResourceId(R.styleable.VipEnterBgImageView_locationViewId, -1)
        weightOfWidth = typedArray.getFloat(R.styleable.VipEnterBgImageView_weightOfWidth, 0f)
        typedArray.recycle()
    }
}
