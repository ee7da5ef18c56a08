/*
 * Hosts one content view between a pull-down header handler and a pull-up footer handler, turning
 * vertical drags into handler offsets and refresh callbacks. onFinishInflate sorts the inflated
 * children into header, content and footer, and fills any missing handler from the companion
 * factories. dispatchTouchEvent records the down position. On a move past an edge the content
 * cannot scroll beyond, it cancels the child's touch, clamps the drag to the handler's height and
 * pushes offset and state to that handler. On release, the shared ValueAnimator either slides the
 * handler back to zero or to its trigger height and then fires the matching listener. onLayout
 * places header, content and footer from the active handler's offsetY.
 */
package com.basic.view.refresh_view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.ui.refresh.PullDownRefreshFactory
import app.ui.refresh.PullUpLoadMoreFactory
import kotlin.math.abs

/**
 * 自定义下拉刷新布局，包含下拉刷新和上拉加载两种处理器
 */
class RefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        val tag = RefreshLayout::class.simpleName

        @JvmField
        var pullDownHandlerCreator: PullDownRefreshFactory = object : PullDownRefreshFactory {
            override fun createHandler(context: Context) = PullDownRefreshHandler(context)
        }

        @JvmField
        var pullUpHandlerCreator: PullUpLoadMoreFactory = object : PullUpLoadMoreFactory {
            override fun createHandler(context: Context) = PullUpLoadMoreHandler(context)
        }

    }

    /** 当前操作的处理器 */
    private var currentHandler: RefreshHandler? = null

    /** 上拉加载更多处理器 */
    var pullUpLoadMoreHandler: RefreshHandler? = null
        set(value) {
            // The previous footer is detached first so only one is attached; the new one is
            // appended as the last child, after the content.
            field?.let { removeView(it) }
            field = value
            value?.let {
                // Skips re-adding a view that was already inflated as a child of this layout.
                if (indexOfChild(value) == -1)
                    addView(value, childCount)
            }
        }

    /** 下拉刷新处理器 */
    var pullDownRefreshHandler: RefreshHandler? = null
        set(value) {
            // The previous header is detached first; the new one goes to index 0 so it stays
            // before the content in child order.
            field?.let { removeView(it) }
            field = value
            value?.let {
                if (indexOfChild(value) == -1)
                    addView(value, 0)
            }
        }

    /** 上拉加载更多回调 */
    interface OnLoadMoreListener {
        /** 上拉时加载更多事件 */
        fun onLoadMore()
    }

    /** 上拉加载监听器 */
    var onLoadMoreListener: OnLoadMoreListener? = null

    /** 下拉刷新回调 */
    interface OnRefreshListener {
        /** 下拉时刷新事件 */
        fun onRefresh()
    }

    /** 下拉刷新监听器 */
    var onRefreshListener: OnRefreshListener? = null

    /** 内容布局，在这个布局中显示内容 */
    private var contentView: View? = null

    /** 动画对象，用于创建过渡动画 */
    private var _animator: ValueAnimator? = null

    /** 手指按下的Y坐标 */
    private var _touchDownY = 0

    /** 本次手势中是否已向子视图发送取消事件 */
    private var _childTouchCancelled = false

    /** 是否启用了下拉刷新，默认启用，且需存在下拉刷新处理器 */
    var pullDownRefreshEnable = true
        get() = field && pullDownRefreshHandler != null

    /** 是否启用了上拉刷新，默认启用，且需存在上拉加载处理器 */
    var pullUpRefreshEnable = true
        get() = field && pullUpLoadMoreHandler != null

    /** 子视图滚动状态检查器 */
    interface ChildScrollChecker {
        fun isChildAtTop(child: View?): Boolean
        fun isChildAtBottom(child: View?): Boolean
    }

    /** 默认的子视图滚动状态检查器 */
    class DefaultChildScrollChecker : ChildScrollChecker {
        /**
         * At top means the view cannot scroll further up; null content never counts as at top, so
         * no pull can start without content.
         */
        override fun isChildAtTop(child: View?): Boolean =
            child != null && !child.canScrollVertically(-1)

        /**
         * At bottom means the view cannot scroll further down; null content never counts as at
         * bottom.
         */
        override fun isChildAtBottom(child: View?): Boolean =
            child != null && !child.canScrollVertically(1)
    }

    /** 子视图滚动状态检查器，外部可以自定义子视图滚动的状态规则 */
    var childViewScrollOffsetHandler: ChildScrollChecker = DefaultChildScrollChecker()

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While a handler is refreshing or an animation runs, every event is consumed and none
        // reaches the children.
        if (currentHandler?.refreshState == RefreshState.Refreshing || _animator?.isRunning == true)
            return true
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates keep the reference point fixed while the content itself
                // is moved by layout.
                _touchDownY = ev.rawY.toInt()
                // Cleared so the first pulling move of each new gesture sends exactly one cancel
                // to the children.
                _childTouchCancelled = false
            }
            MotionEvent.ACTION_MOVE -> {
                val newY = ev.rawY.toInt()
                // Direction comes from the total displacement since the down event, not from the
                // last move delta.
                if (canPullDown(newY)) {
                    cancelChildTouch(ev)
                    currentHandler = pullDownRefreshHandler

                    // Example: with a refresh height of 150, a finger moved down 200 gives dy 150,
                    // and one moved down 60 gives dy 60.
                    val dy = minOf(pullDownRefreshHandler?.getRefreshHeight() ?: 0, newY - _touchDownY)
                    val oldState = currentHandler?.refreshState ?: RefreshState.None
                    val newState = currentHandler?.resolveState(dy) ?: RefreshState.None

                    currentHandler?.let {
                        it.updateOffsetAndState(dy, newState)
                        it.onStateChanged(oldState, newState, dy.toFloat())
                    }
                    // Makes onLayout reposition the header and content with the new offsetY.
                    requestLayout()
                    // Returning without calling super keeps this move away from the children.
                    return true
                } else if (canPullUp(newY)) {
                    cancelChildTouch(ev)
                    currentHandler = pullUpLoadMoreHandler

                    // Pull-up offsets are negative. Example: with a height of 150, a finger moved
                    // up 80 gives dy -80.
                    val dy = -minOf(currentHandler?.getRefreshHeight() ?: 0, abs(newY - _touchDownY))
                    val oldState = currentHandler?.refreshState ?: RefreshState.None
                    val newState = currentHandler?.resolveState(dy) ?: RefreshState.None

                    currentHandler?.let {
                        it.updateOffsetAndState(dy, newState)
                        it.onStateChanged(oldState, newState, dy.toFloat())
                    }
                    requestLayout()
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Nothing to finish unless a pull set currentHandler during this gesture.
                currentHandler?.let { controller ->
                    when (controller.refreshState) {
                        // Released before the trigger state, so the handler slides back to zero,
                        // is cleared as current and is parked off screen again by onLayout.
                        RefreshState.Pulling -> animateReset {
                            currentHandler = null
                            controller.updateOffsetAndState(0, RefreshState.None)
                            controller.onStateChanged(RefreshState.Pulling, RefreshState.None, 0f)
                            controller.requestLayout()
                        }
                        RefreshState.ReleaseRefresh -> {
                            // Slides to the trigger height, negated for pull up, so the handler
                            // stays visible while refreshing; the listener fires only when the
                            // slide ends.
                            var offset = controller.getTriggerHeight()
                            if (controller.getRefreshType() == RefreshType.PullUp)
                                offset = -controller.getTriggerHeight()
                            animateOffset(controller.offsetY, offset) {
                                if (controller.getRefreshType() == RefreshType.PullDown) {
                                    onRefreshListener?.onRefresh()
                                } else {
                                    onLoadMoreListener?.onLoadMore()
                                }
                                controller.updateOffsetAndState(offset, RefreshState.Refreshing)
                                controller.onStateChanged(
                                    RefreshState.ReleaseRefresh, RefreshState.Refreshing, offset.toFloat()
                                )
                                controller.requestLayout()
                            }
                        }
                        else -> return super.dispatchTouchEvent(ev)
                    }
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Sends the children a single ACTION_CANCEL copy of the current event per gesture, so they
     * drop whatever touch handling they started before the pull took over.
     */
    private fun cancelChildTouch(ev: MotionEvent) {
        if (_childTouchCancelled) return
        _childTouchCancelled = true
        // obtain makes a copy that this method owns, so it is recycled right after dispatch.
        val cancel = MotionEvent.obtain(ev)
        cancel.action = MotionEvent.ACTION_CANCEL
        // Calls super to reach the children directly, bypassing this override's pull logic.
        super.dispatchTouchEvent(cancel)
        cancel.recycle()
    }

    /**
     * Accepted child orders are content, header+content, content+footer, or header+content+footer.
     * The header must be a PullDownRefreshHandlerAbs, the footer a PullUpLoadMoreHandlerAbs, and
     * the content no RefreshHandler; any other order throws.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val headerHandler: RefreshHandler?
        var refreshView: View?
        val footerHandler: RefreshHandler?

        refreshView = getChildAt(0)
        // getChildAt returns null past childCount, so reading these before the count checks does
        // not throw.
        val refreshView2 = getChildAt(1)
        val refreshView3 = getChildAt(2)

        if (childCount <= 0) {
            throw RuntimeException("最少有1个子View")
        } else if (childCount > 3) {
            throw RuntimeException("最多只支持3个子View")
        } else if (childCount == 1 && refreshView !is RefreshHandler) {
            contentView = refreshView
            headerHandler = null
            footerHandler = null
        } else if (childCount == 2 && refreshView is PullDownRefreshHandlerAbs && refreshView2 !is RefreshHandler) {
            contentView = refreshView2
            headerHandler = refreshView
            footerHandler = null
        } else if (childCount == 2 && refreshView !is RefreshHandler && refreshView2 is PullUpLoadMoreHandlerAbs) {
            contentView = refreshView
            footerHandler = refreshView2
            headerHandler = null
        } else if (childCount == 3 && refreshView is PullDownRefreshHandlerAbs && refreshView2 !is RefreshHandler && refreshView3 is PullUpLoadMoreHandlerAbs) {
            contentView = refreshView2
            headerHandler = refreshView
            footerHandler = refreshView3
        } else {
            throw RuntimeException("不符合子View排列规则，排列规则如下:\n[下拉刷新处理器] 内容视图 [上拉加载处理器]")
        }

        // set head view
        if (headerHandler == null) {
            // With no header in XML, the factory creates one and the setter adds it as child 0.
            pullDownRefreshHandler = pullDownHandlerCreator.createHandler(getContext())
        } else {
            pullDownRefreshHandler = headerHandler
        }

        // set foot view
        if (footerHandler == null) {
            // With no footer in XML, the factory creates one and the setter appends it after the
            // content.
            pullUpLoadMoreHandler = pullUpHandlerCreator.createHandler(getContext())
        } else {
            pullUpLoadMoreHandler = footerHandler
        }
    }

    /**
     * Inactive handlers sit just outside the visible area: the header above the top edge and the
     * footer below the bottom edge.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = measuredWidth
        val height = measuredHeight

        // 布局刷新布局
        pullDownRefreshHandler?.let {
            // Only the active header follows offsetY. Example: height 150 and offsetY 60 lay it
            // out from -90 to 60, so its bottom 60px show.
            if (currentHandler == it)
                it.layout(
                    0,
                    -it.getRefreshHeight() + it.offsetY,
                    width,
                    it.offsetY
                )
            else
                it.layout(0, -height, width, 0)
        }

        // 布局内容布局
        val refreshHandler = currentHandler
        if (refreshHandler?.isRefreshEnabled() == true) {
            // Once the footer reports a completed refresh, the content is pinned up by the trigger
            // height instead of following offsetY.
            if (refreshHandler is PullUpLoadMoreHandlerAbs &&
                refreshHandler.isRefreshCompleted && refreshHandler.isRefreshEnabled()
            ) {
                val offset = refreshHandler.getTriggerHeight()
                if (contentView != null)
                    contentView?.layout(0, -offset, width, height - offset)
            } else {
                // Content shifts with the offset: down for a pull-down, and up for a pull-up
                // because its offset is negative.
                contentView?.layout(
                    0, refreshHandler.offsetY,
                    width, height + refreshHandler.offsetY
                )
            }
        } else {
            // With no active handler, the content fills the whole layout.
            contentView?.layout(0, 0, width, height)
        }

        // 布局加载布局
        pullUpLoadMoreHandler?.let {
            if (currentHandler == it)
                // Example: offsetY -80 and layout height 1000 put the footer's top at 920, rising
                // with the content.
                it.layout(
                    0, it.offsetY + height,
                    width, height + it.getRefreshHeight() + it.offsetY
                )
            else
                it.layout(0, height, width, height + it.getRefreshHeight())
        }
    }

    /**
     * Needs a downward drag, an enabled pull-down with a header present, and content that cannot
     * scroll further up.
     */
    fun canPullDown(newY: Int): Boolean {
        return newY - _touchDownY > 0 && pullDownRefreshEnable && childViewScrollOffsetHandler.isChildAtTop(contentView)
    }

    /**
     * Needs an upward drag, an enabled pull-up with a footer present, and content that cannot
     * scroll further down.
     */
    fun canPullUp(newY: Int): Boolean {
        return newY - _touchDownY < 0 && pullUpRefreshEnable && childViewScrollOffsetHandler.isChildAtBottom(contentView)
    }

    /**
     * Animates from the active handler's current offset, or 0 when there is none, back to 0.
     */
    fun animateReset(callback: () -> Unit) {
        animateOffset(currentHandler?.offsetY ?: 0, 0, callback)
    }

    fun animateOffset(from: Int, to: Int, callback: () -> Unit) {
        // A request made while an animation runs is dropped, together with its callback.
        if (_animator != null && _animator?.isRunning == true)
            return

        // When the active offset is already zero, the method returns without animating and the
        // callback is not run.
        if (currentHandler?.offsetY == 0)
            return

        // One animator is reused; listeners are replaced on each call so earlier callbacks do not
        // fire again.
        if (_animator == null)
            _animator = ValueAnimator()

        _animator?.apply {
            setIntValues(from, to)
            duration = 300
            removeAllListeners()
            addListener(AnimatorEndListener(callback))
            removeAllUpdateListeners()
            // Each frame writes the animated offset with the state unchanged. The last argument is
            // the total change scaled by progress: from 60 to 0 at half way it passes -30f.
            addUpdateListener {
                currentHandler?.let { handler ->
                    handler.updateOffsetAndState(it.animatedValue as Int, handler.refreshState)
                    handler.onStateChanged(
                        handler.refreshState,
                        handler.refreshState, (to - from) * it.animatedFraction
                    )
                }
                requestLayout()
            }
            start()
        }
    }

    /**
     * Only the end event runs the callback; on Android a cancelled animator also reports end, so
     * the callback runs then too.
     */
    class AnimatorEndListener(private val callback: () -> Unit) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {

            callback()

        }
    }


}
