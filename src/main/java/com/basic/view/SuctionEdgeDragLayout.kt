/*
 * Lets the user drag the single child anywhere inside the padded area and, on release, animates it
 * to whichever horizontal padded edge is nearer while keeping its vertical position.
 * ViewDragHelper does the gesture work: onInterceptTouchEvent and onTouchEvent feed it events, the
 * callback clamps each move and records the result in leftPosition/topPosition, and computeScroll
 * drives the settle animation frame by frame. onLayout reapplies the recorded position so a later
 * layout pass does not put the child back at FrameLayout's placement. contentView is only set in
 * onFinishInflate, so nothing can be captured before inflation finishes.
 */
package com.basic.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.basic.toast.ViewHitTest
import androidx.customview.widget.ViewDragHelper

class SuctionEdgeDragLayout
@JvmOverloads
constructor(context: Context,  attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    // The only child, assigned in onFinishInflate; while null, tryCaptureView matches nothing.
    private var contentView: View? = null
    // Last clamped or snapped position; null until set by a drag, and while either is null
    // onLayout keeps FrameLayout's own placement.
    private var topPosition : Int? = null
    private var leftPosition : Int? = null

    private var dragHelper : ViewDragHelper? = ViewDragHelper.create(this, 1.0F,
        object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return child == contentView
            }

            // A positive range marks the child as draggable along that axis; e.g. a 1080 px layout
            // with a 200 px child gives 880.
            override fun getViewHorizontalDragRange(child: View): Int {
                return when (child) {
                    contentView -> measuredWidth - child.width
                    else -> 0
                }
            }

            override fun getViewVerticalDragRange(child: View): Int {
                return when (child) {
                    contentView -> measuredHeight - child.height
                    else -> 0
                }
            }

            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                val paddingLeft = paddingLeft
                val maxLeft = width - child.width - paddingRight
                // Keeps the child inside the padding: with width 1080, child 200 and 20 px padding
                // each side, left stays in [20, 860], so a proposed 900 becomes 860. The result is
                // stored for snapping and relayout.
                leftPosition = Math.min(Math.max(left, paddingLeft), maxLeft)
                return leftPosition!!
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                val paddingTop = paddingTop
                val maxTop = height - child.height - paddingBottom
                // Same clamping on the vertical axis, stored for onLayout and as the fixed top
                // when snapping.
                topPosition = Math.min(Math.max(top, paddingTop), maxTop)
                return topPosition!!
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                if (releasedChild != contentView) {
                    return
                }
                var view : View = contentView ?: return
                // Snapping only happens once both positions have been recorded by the clamp
                // callbacks.
                leftPosition?.let { left ->
                    topPosition?.let { top ->
                        // Snap the content view to the nearer horizontal edge
                        leftPosition = if (left < (width - view.width) / 2) {
                            paddingLeft.also {
                                // This only starts the animation; the child moves as computeScroll
                                // calls continueSettling.
                                dragHelper?.settleCapturedViewAt(it, top)
                            }
                        } else {
                            (width - view.width - paddingRight).also {
                                dragHelper?.settleCapturedViewAt(it, top)
                            }
                        }
                        // Requests a frame so computeScroll runs and the settle begins.
                        ViewCompat.postInvalidateOnAnimation(this@SuctionEdgeDragLayout)
                    }
                }
            }
        }
    )

    override fun computeScroll() {
        super.computeScroll()
        // Each call moves the child one step and returns true while still settling; invalidating
        // keeps frames coming until it arrives.
        if((dragHelper?.continueSettling(true)) == true){
            invalidate()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Exactly one child is required; zero or several children throw.
        if(childCount > 1 || childCount == 0){
            throw IllegalStateException("必须有一个子View")
        }
        contentView = getChildAt(0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if(ev == null){
            return super.onInterceptHoverEvent(ev)
        }
        // Touches where ViewHitTest.isPointInView is false for the content view get FrameLayout's
        // default handling rather than the drag helper.
        if(!ViewHitTest.isPointInView(contentView, ev)){
            return super.onInterceptTouchEvent(ev)
        }
        return dragHelper?.shouldInterceptTouchEvent(ev) ?: super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        contentView?: return
        // Overrides the gravity-based placement from super.onLayout so the child stays where it
        // was dragged or snapped.
        leftPosition?.let { left ->
            topPosition?.let { top ->
                contentView?.layout(left, top, left + contentView!!.measuredWidth, top + contentView!!.measuredHeight)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A down outside the content view is left to default handling; any other event goes to the
        // helper, and returning true keeps the rest of the gesture here.
        if(event?.actionMasked == MotionEvent.ACTION_DOWN && !ViewHitTest.isPointInView(contentView, event)){
            return super.onTouchEvent(event)
        }
        event?.let {
            dragHelper?.processTouchEvent(it)
        }
        return true
    }
}
