/*
 * A horizontal carousel that wraps a RecyclerView whose adapter reports Int.MAX_VALUE items
 * whenever the wrapped factory has content, so raw positions keep growing and are mapped back with
 * modulo getRealCount(). Auto-advance runs in a coroutine on Dispatchers.IO that switches to the
 * main thread for each smooth scroll, pausing SCROLL_TIME between steps. Touch, view-visibility
 * and window-visibility changes cancel that job or restart it. Scroll callbacks track the most
 * visible raw position and report the wrapped index to bannerChangeListener when it changes.
 * setAdapter must run first, because startLoop and getCurrentPosition read the adapter field it
 * sets.
 */
package com.basic.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BannerBinder
import app.ui.adapter.ItemViewFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BannerView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    companion object {
        // Milliseconds used both as the first delay in startLoop and as the pause between
        // automatic steps.
        private const val SCROLL_TIME = 3000L

        /**
         * item 可见区域宽度
         */
        private fun getVisibleWidth(v: View?): Int {
            // Width of the item still on screen: left -40 with right 260 gives 260, left 100 with
            // width 300 gives 200, and left 0 gives the full width. A null view counts as 0, so it
            // loses any comparison.
            return if (null != v) {
                when {
                    v.left < 0 -> {
                        v.right
                    }
                    v.left > 0 -> {
                        v.width - v.left
                    }
                    else -> {
                        v.width
                    }
                }
            } else {
                0
            }
        }
    }

    private val recyclerView: BannerRecyclerView
    /**
     * Stays null until setAdapter runs, so getCurrentPosition returns null and startLoop does
     * nothing before that.
     */
    var adapter: BannerAdapter? = null
        private set
    /**
     * Receives the wrapped index (0 until getRealCount()), never the raw adapter position.
     */
    var bannerChangeListener: BannerBinder? = null

    /**
     * 禁用滚动
     */
    var disableScroll: Boolean = false

    /**
     * 禁用自动滚动
     */
    var disableLoop: Boolean = false

    /**
     * The custom layout manager is set before the list is added as a full-size child;
     * findMostVisiblePosition and smoothScrollTo do nothing unless it is a LinearLayoutManager.
     */
    init {
        recyclerView = BannerRecyclerView(context)
        recyclerView.setLayoutManager(BannerLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))

        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Reads the list's current adapter rather than the field, and unwraps it to the factory passed
     * to setAdapter; gives null if no BannerAdapter is attached.
     */
    fun getAdapter(): ItemViewFactory? {
        return recyclerView.adapter?.let {
            if (it is BannerAdapter) {
                it.getBannerAdapter()
            } else {
                null
            }
        }
    }

    /**
     * 获取当前角标（取余后）
     */
    fun getCurrentPosition(): Int? {
        // Maps the raw position back into range: raw 7 with three real items gives 1.
        adapter?.let { adapter ->
            return recyclerView.findMostVisiblePosition()?.let {
                it % adapter.getRealCount()
            }
        }
        return null
    }

    /**
     * 停止此循环
     */
    fun stopLoop() {
        recyclerView.stopLoop()
    }

    /**
     * Returns the new raw position so callers can store it for the next comparison. The listener
     * fires only when there was no previous position or the position differs. A null result
     * (nothing visible) clears the stored value, so the next visible item is reported again.
     */
    private fun dispatchPositionChange(lastPosition: Int?): Int? {
        recyclerView.findMostVisiblePosition()?.let { newPosition ->
            if (null == lastPosition || newPosition != lastPosition) {
                adapter?.let { adapter ->
                    bannerChangeListener?.bindBanner(this, newPosition % adapter.getRealCount())
                }
            }
            return newPosition
        }
        return null
    }

    /**
     * Even a null factory is wrapped, giving an adapter with zero items. The running loop and any
     * scroll in progress are stopped before the swap; an exception from stopScroll is printed and
     * ignored.
     */
    fun setAdapter(adapter: ItemViewFactory?, startScroll: Boolean = false) {
        val bannerAdapter = BannerAdapter(adapter)
        recyclerView.stopLoop()
        try {
            recyclerView.stopScroll()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        this.adapter = bannerAdapter
        recyclerView.adapter = bannerAdapter
        if (startScroll) {
            startLoop()
        }
    }

    fun startLoop() {
        // Starts at raw position 1 after SCROLL_TIME; the loop then steps 2, 3 and so on. Nothing
        // starts if looping is disabled or there are no real items.
        if (!disableLoop && (adapter?.getRealCount() ?: 0) > 0) {
            recyclerView.scheduleScrollTo(1, SCROLL_TIME)
        }
    }

    inner class BannerRecyclerView(context: Context) : RecyclerView(context) {

        /**
         * Created on first use in scheduleScrollTo and reused for every later job.
         */
        private var scope: CoroutineScope? = null

        /**
         * 循环滚动
         */
        private var loopJob: Job? = null
        /**
         * Last raw position seen by the scroll listener; dispatchPositionChange compares against
         * it.
         */
        private var currentPosition: Int? = null
        /**
         * One scroller instance is reused; smoothScrollTo only updates its target and settings.
         */
        private var smoothScroller: BannerSmoothScroller? = null

        init {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {

                        // 到达终点
                        SCROLL_STATE_IDLE -> {
                            currentPosition = dispatchPositionChange(currentPosition)
                        }
                        // RecyclerView is currently being dragged by outside input such as user touch input.
                        SCROLL_STATE_DRAGGING -> {
                            // Records the start position of a drag without notifying the listener.
                            currentPosition = findMostVisiblePosition()
                        }
                        // RecyclerView is currently animating to a final position while not under outside control.
                        SCROLL_STATE_SETTLING -> {
                            currentPosition = findMostVisiblePosition()
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Runs on every scroll frame, so the listener fires as soon as another item
                    // becomes the most visible, not only when scrolling ends.
                    currentPosition = dispatchPositionChange(currentPosition)
                }
            })
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                private var downPosition: Int? = null
                private var downX: Float? = null
                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent
                ): Boolean {
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // A new touch cancels auto-scrolling and records where the gesture
                            // began.
                            stopLoop()
                            downPosition = findMostVisiblePosition()
                            downX = e.x
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            downPosition?.let { downPosition ->
                                val distanceX = (e.x - (downX ?: 0f))
                                if (distanceX > rv.width / 3) {
                                    if (downPosition - 1 < 0) {
                                        // Clamped so that swiping right from raw position 0 stays
                                        // at 0.
                                        scheduleScrollTo(0)
                                    } else {
                                        scheduleScrollTo(downPosition - 1)
                                    }
                                    // Returning true makes this listener intercept the gesture
                                    // when the page changes; the snap-back case falls through and
                                    // returns false.
                                    return true
                                } else if (distanceX < -(rv.width / 3)) {
                                    // scheduleScrollTo scrolls at once and, unless disableLoop is
                                    // set, restarts auto-advance from this item.
                                    scheduleScrollTo(downPosition + 1)
                                    return true
                                } else {
                                    scheduleScrollTo(downPosition)
                                }
                            }
                        }
                    }
                    return false
                }

                override fun onTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent
                ) {

                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

                }
            })
        }

        /**
         * 滚动到下一个
         */
        fun scrollToNext() {
            findMostVisiblePosition()?.let {
                scheduleScrollTo(it + 1)
            }
        }

        /**
         * 定时滚动，默认[startScrollDelay]后开始滚动
         */
        fun scheduleScrollTo(toPosition: Int, startScrollDelay: Long = 0) {
            // Cancels any earlier job first, so at most one loop runs at a time. No job is
            // launched while the list is not VISIBLE.
            if (null == scope) {
                scope = CoroutineScope(Dispatchers.IO)
            }
            stopLoop()
            if (visibility != VISIBLE) {
                return
            }
            loopJob = scope?.launch {
                var startPos = toPosition
                if (startScrollDelay > 0) {
                    delay(startScrollDelay)
                }
                while (isActive) {
                    // The smooth scroll touches views, so it must run on the main thread even
                    // though the loop lives on the IO scope.
                    withContext(Dispatchers.Main) {
                        smoothScrollTo(startPos++)
                    }
                    // disable offset loop
                    if (disableLoop) {
                        return@launch
                    }
                    delay(SCROLL_TIME)
                }
            }
        }

        /**
         * 查找可见宽度最大的 item 的 position
         */
        fun findMostVisiblePosition(): Int? {
            // This is the outer field, which holds this same list instance.
            val layoutManager = recyclerView.layoutManager
            (layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
                val first = linearLayoutManager.findFirstVisibleItemPosition()
                if (-1 == first) {
                    return null
                }
                val last = linearLayoutManager.findLastVisibleItemPosition()
                // With a single item visible, no width comparison is needed.
                if (first == last) {
                    return first
                }
                val firstView = layoutManager.findViewByPosition(first)
                val lastView = layoutManager.findViewByPosition(last)

                when {
                    // Only the first and last visible items are compared, and a tie picks the
                    // last: widths 200 and 300 give last.
                    getVisibleWidth(firstView) > getVisibleWidth(lastView) -> {
                        return if (null != firstView) {
                            first
                        } else {
                            null
                        }
                    }
                    else -> {
                        return if (null != lastView) {
                            last
                        } else {
                            null
                        }
                    }
                }
            }
            return null
        }

        /**
         * Moves on to the next item immediately rather than waiting SCROLL_TIME, then keeps
         * looping.
         */
        private fun resumeLoop() {
            if (visibility == INVISIBLE || visibility == GONE) {
                stopLoop()
            } else {
                if (!disableLoop) {
                    scrollToNext()
                }
            }
        }

        /**
         * @param rateMultiple 滚动速率倍数
         */
        fun smoothScrollTo(position: Int, stopToTop: Boolean = true, rateMultiple: Int = 1) {
            if (layoutManager !is LinearLayoutManager) {
                return
            }

            // The scroller is reused, so its target and settings are updated before each start.
            if (null == smoothScroller) {
                smoothScroller =
                    BannerSmoothScroller(context, position, stopToTop, rateMultiple)
            } else {
                smoothScroller?.let { scroller ->
                    scroller.stopToTop = stopToTop
                    scroller.targetPosition = position
                    scroller.rateMultiple = rateMultiple
                }
            }
            layoutManager?.startSmoothScroll(smoothScroller)
        }

        fun stopLoop() {
            loopJob?.cancel()
            loopJob = null
        }

        override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
            // Skips RecyclerView's intercept handling, which is also where it passes events to the
            // item touch listener registered above.
            if (disableScroll) {
                return false
            }
            return super.onInterceptTouchEvent(e)
        }

        override fun onVisibilityChanged(changedView: View, visibility: Int) {
            super.onVisibilityChanged(changedView, visibility)
            // The visibility passed in may come from an ancestor view.
            if (visibility == VISIBLE) {
                resumeLoop()
            } else {
                stopLoop()
            }
        }

        override fun onWindowVisibilityChanged(visibility: Int) {
            super.onWindowVisibilityChanged(visibility)
            // Resumes only when both the window and this list are visible; any other combination
            // stops the loop.
            if (visibility == VISIBLE && this.visibility == VISIBLE) {
                if (!disableLoop) {
                    scrollToNext()
                }
            } else {
                stopLoop()
            }
        }

        inner class BannerSmoothScroller(
            context: Context,
            position: Int,
            var stopToTop: Boolean = true,
            var rateMultiple: Int = 1
        ) : LinearSmoothScroller(context) {

            init {
                targetPosition = position
            }

            override fun calculateTimeForScrolling(dx: Int): Int {
                // Larger multiples slow the scroll: with rateMultiple 2, the time the base class
                // computes for a distance is doubled.
                return super.calculateTimeForScrolling(dx) * getRate()
            }

            override fun getHorizontalSnapPreference(): Int {
                return snapPreference
            }

            override fun getVerticalSnapPreference(): Int {
                return snapPreference
            }

            private fun getRate(): Int {
                // Values of 0 or below are treated as 1.
                return rateMultiple.coerceAtLeast(1)
            }

            private val snapPreference: Int
                get() {
                    // Aligns the target item with the start edge when stopToTop is true, and with
                    // the end edge otherwise.
                    return if (stopToTop) {
                        // 到达每个 item 位置时，总是停留在开始处
                        SNAP_TO_START
                    } else {
                        SNAP_TO_END
                    }
                }
        }
    }

    inner class BannerAdapter(private val bannerAdapter: ItemViewFactory?) :
        RecyclerView.Adapter<ItemViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemViewHolder {
            // Without a factory, a blank placeholder view is created instead.
            val view = bannerAdapter?.createView(parent) ?: EmptyItemView(context)
            return ItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return if (getRealCount() > 0) {
                // Reports a practically endless count so that positions keep increasing;
                // onBindViewHolder folds each one back with modulo.
                Int.MAX_VALUE
            } else {
                0
            }
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            if (null == bannerAdapter) {
                return
            }
            // Placeholders have nothing to bind.
            if (holder.itemView is EmptyItemView) {
                return
            }
            // Raw position 10 with three real items binds item 1.
            bannerAdapter.bindView(holder.itemView, position % getRealCount())
        }

        fun getRealCount(): Int {
            // The factory's getViewType() is used as the number of real items; null or 0 empties
            // the carousel.
            return bannerAdapter?.getViewType() ?: 0
        }

        fun getBannerAdapter(): ItemViewFactory? {
            return bannerAdapter
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * A blank view used only when no factory is set.
     */
    inner class EmptyItemView(context: Context) : View(context)

    /**
     *  禁用[supportsPredictiveItemAnimations]
     */
    inner class BannerLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
        LinearLayoutManager(context, orientation, reverseLayout) {

        /**
         * Turns off predictive item animations for this layout manager.
         */
        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }
    }
}
