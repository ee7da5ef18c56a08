/*
 * Sets up a RecyclerView from XML attributes: it picks a linear, grid or flow layout manager, can
 * add a divider decoration, caps the measured height, and turns off single fading edges. The
 * constructor reads the styled attributes and stores the span count, edge flags and max height. It
 * then calls setLayoutManger and, if dividers are enabled, addDividerDecoration with the resolved
 * mode. The layout managers it builds ask canScrollHorizontally and canScrollVertically on every
 * scroll check, so those flags can be changed at runtime. smoothScrollToPositionWithRate keeps one
 * SnapSmoothScroller and reuses it on later calls.
 */
package com.basic.view.recycler_view

import adapter.DividerItemDecoration
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.base2.ResourceIds
import kotlin.math.max

class SuperRecyclerView : RecyclerView {
    /**
     * Holds the last decoration made by addDividerDecoration; a later call replaces this reference
     * but does not remove the earlier decoration from the view.
     */
    var itemDecoration: DividerItemDecoration? = null
    var smoothScroller: SnapSmoothScroller? = null
    /**
     * The layout managers' canScroll overrides read these through isHorizontalScrollEnabled and
     * isVerticalScrollEnabled; false blocks scrolling on that axis, and true defers to the
     * manager's own answer.
     */
    var canScrollHorizontally: Boolean = true
    var canScrollVertically: Boolean = true

    /**
     * Mode codes as stored in the layoutMode attribute; fromType maps any unknown code to LinerV,
     * so a value of 7 gives a vertical linear list.
     */
    enum class LayoutM(val type: Int){
        LinerV(0),LinerH(1),GridV(2),GridH(3),Flow(4);

        companion object{
            fun fromType(type: Int) = values().find { it.type == type } ?: LinerV
        }
    }

    /**
     * Grid span count, default 3; it is read only when a GridLayoutManager is built, so changes go
     * through setSpanCount.
     */
    private var spanCount = 3

    /**
     * Upper bound in pixels for the measured height; zero or negative leaves heightSpec untouched.
     */
    var maxHeight = -1

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Default for the layoutMode attribute; the resolved mode is stored in the layoutMode
        // property below.
        val layoutMode = LayoutM.LinerV
        this.hasBottomFadingEdge = true
        this.hasTopFadingEdge = true
        this.hasRightFadingEdge = true
        this.hasLeftFadingEdge = true

        context.obtainStyledAttributes(attrs, ResourceIds.SuperRecyclerView).apply {
            val layoutType = getInteger(ResourceIds.layoutMode, layoutMode.type)
            spanCount = getInteger(ResourceIds.spanCount, spanCount)

            val enableDivider = getBoolean(ResourceIds.dividerEnabled, false)
            hasBottomFadingEdge = getBoolean(ResourceIds.hasBottomFadingEdge, true)
            hasTopFadingEdge = getBoolean(ResourceIds.hasTopFadingEdge, true)
            hasRightFadingEdge = getBoolean(ResourceIds.hasRightFadingEdge, true)
            hasLeftFadingEdge = getBoolean(ResourceIds.hasLeftFadingEdge, true)

            // The divider height defaults to 3 pixels before it is truncated to Int; the -1
            // resource default means no drawable unless the attribute is set.
            val dividerColor = getColor(ResourceIds.dividerColor, Color.WHITE)
            val dividerSize = getDimension(ResourceIds.dividerHeight, 3f).toInt()
            val resId = getResourceId(ResourceIds.dividerResId, -1)
            val first = getBoolean(ResourceIds.dividerFirst, false)
            val last = getBoolean(ResourceIds.dividerLast, false)
            val start = getBoolean(ResourceIds.dividerStart, false)
            val end = getBoolean(ResourceIds.dividerEnd, false)

            this@SuperRecyclerView.layoutMode = LayoutM.fromType(layoutType)
            // Builds the layout manager for the resolved mode; setSpanCount repeats this call
            // later.
            setLayoutManger(this@SuperRecyclerView.layoutMode)

            if (enableDivider) {
                val dividerDec = DividerItemDecoration.Edges(start, first, end, last)
                addDividerDecoration(this@SuperRecyclerView.layoutMode,dividerColor,dividerSize,resId,dividerDec)
            }

            // The default of -1 keeps the height uncapped in onMeasure.
            maxHeight = getDimensionPixelOffset(ResourceIds.maxHeight, maxHeight)

            // recycle returns the TypedArray to its pool, so no attribute may be read after this.
            recycle()
        }
    }

    /**
     * Creates a new layout manager on each call and replaces the current one. Orientation is null
     * only for Flow, whose branch does not use it, so the !! in the linear and grid branches never
     * sees null.
     */
    private fun setLayoutManger(layoutMode: LayoutM) {
        val orientation = when(layoutMode){
            LayoutM.GridV,
            LayoutM.LinerV -> LinearLayoutManager.VERTICAL
            LayoutM.GridH,
            LayoutM.LinerH -> LinearLayoutManager.HORIZONTAL
            else -> null
        }

        when (layoutMode) {
            LayoutM.LinerV,
            LayoutM.LinerH -> {
                // The scroll checks read the view's flags on each call, so changing
                // canScrollHorizontally or canScrollVertically takes effect without rebuilding the
                // manager.
                val layoutManager = object : LinearLayoutManager(context, orientation!!, false) {
                    override fun canScrollHorizontally(): Boolean =
                        if (!isHorizontalScrollEnabled()) {
                            false
                        } else super.canScrollHorizontally()

                    override fun canScrollVertically(): Boolean =
                        if (!isVerticalScrollEnabled()) {
                            false
                        } else super.canScrollVertically()

                    // An IndexOutOfBoundsException thrown during layout is printed and not
                    // rethrown, so it does not leave the layout pass.
                    override fun onLayoutChildren(recycler: Recycler, state: State) {
                        try {
                            super.onLayoutChildren(recycler, state)
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    }
                }
                this@SuperRecyclerView.layoutManager = layoutManager
            }

            LayoutM.GridV,
            LayoutM.GridH -> {
                // spanCount is fixed when the manager is built; with GridH the orientation is
                // horizontal, so the grid scrolls sideways with spanCount rows.
                val layoutManager = object : GridLayoutManager(context, spanCount) {
                    override fun canScrollHorizontally(): Boolean =
                        if (!isHorizontalScrollEnabled()) {
                            false
                        } else super.canScrollHorizontally()

                    override fun canScrollVertically(): Boolean =
                        if (!isVerticalScrollEnabled()) {
                            false
                        } else super.canScrollVertically()

                    override fun onLayoutChildren(recycler: Recycler, state: State) {
                        try {
                            super.onLayoutChildren(recycler, state)
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    }
                }
                layoutManager.orientation = orientation!!
                this@SuperRecyclerView.layoutManager = layoutManager
            }

            LayoutM.Flow -> {
                val layoutManager = FlowLayoutManager()
                this@SuperRecyclerView.layoutManager = layoutManager
            }
        }
    }

    /**
     * Each edge-strength override returns 0 when its flag is off, which hides that fade, and
     * otherwise the RecyclerView's own strength.
     */
    override fun getBottomFadingEdgeStrength(): Float {
        return if (this.hasBottomFadingEdge) {
            super.getBottomFadingEdgeStrength()
        } else {
            0.0f
        }
    }

    override fun getLeftFadingEdgeStrength(): Float {
        return if (this.hasLeftFadingEdge) {
            super.getLeftFadingEdgeStrength()
        } else {
            0.0f
        }
    }

    override fun getRightFadingEdgeStrength(): Float {
        return if (this.hasRightFadingEdge) {
            super.getRightFadingEdgeStrength()
        } else {
            0.0f
        }
    }

    override fun getTopFadingEdgeStrength(): Float {
        return if (this.hasTopFadingEdge) {
            super.getTopFadingEdgeStrength()
        } else {
            0.0f
        }
    }

    /**
     * These start as false and are then set from attributes in the constructor, because property
     * initializers run before the secondary constructor body.
     */
    private var hasBottomFadingEdge = false
    private var hasTopFadingEdge = false
    private var hasRightFadingEdge = false
    private var hasLeftFadingEdge = false

    /**
     * Assigning this alone does not rebuild the layout manager; only the constructor and
     * setSpanCount pass it to setLayoutManger.
     */
    var layoutMode = LayoutM.LinerV

    /**
     * With maxHeight 400, an EXACTLY 600 spec becomes AT_MOST 400, so the list wraps its content
     * up to 400 pixels instead of taking the parent's height.
     */
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(
            widthSpec,
            if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightSpec,
        )
    }

    /**
     * Rebuilds the layout manager for the current mode, which also replaces a linear manager even
     * though it has no spans.
     */
    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
        setLayoutManger(layoutMode)
    }

    /**
     * Only LinearLayoutManager and its subclasses, GridLayoutManager among them, are handled; any
     * other manager makes the call do nothing. The single scroller is created once, and later
     * calls overwrite its target, snap side and rate.
     */
    fun smoothScrollToPositionWithRate(position: Int,stopToTop:Boolean,rateMultiple: Int){
        when(layoutManager){
            is LinearLayoutManager->{
                if(smoothScroller == null){
                    smoothScroller = SnapSmoothScroller(context,position,stopToTop,rateMultiple)
                } else {
                    smoothScroller!!.stopToTop = stopToTop
                    smoothScroller!!.targetPosition = position
                    smoothScroller!!.rateMultiple = rateMultiple
                }
                layoutManager?.startSmoothScroll(smoothScroller)
            }
            else->{

            }
        }

    }

    fun isVerticalScrollEnabled(): Boolean{
        return canScrollVertically
    }

    fun addDividerDecoration(layoutMode: LayoutM,color: Int,size: Int,_resId: Int,config: DividerItemDecoration.Edges){
        // Odd sizes above 1 are rounded down to even: 5 becomes 4, while 1 and 4 stay as they are.
        val dividerSize = if(size > 1 && size % 2 == 1) size - 1 else size
        // DividerItemDecoration receives 0 for vertical lists, 1 for horizontal and 2 for grids. Flow
        // gets no decoration.
        itemDecoration = when(layoutMode){
            LayoutM.LinerV -> createDividerDecoration(0,color,dividerSize,_resId,config)
            LayoutM.LinerH -> createDividerDecoration(1,color,dividerSize,_resId,config)
            LayoutM.GridV,
            LayoutM.GridH -> createDividerDecoration(2,color,dividerSize,_resId,config)
            LayoutM.Flow -> null
        }
        // Flow leaves itemDecoration null, so nothing is added.
        itemDecoration?.let {
            addItemDecoration(it)
        }
    }

    fun createDividerDecoration(
        orientation: Int,
        @ColorInt dividerColor: Int,
        dividerHeight: Int,
        @DrawableRes dividerResId: Int,
        dividerDec: DividerItemDecoration.Edges
    ): DividerItemDecoration {
        // A drawable id above 0 takes precedence; otherwise a positive height draws a solid
        // divider in the given colour, and with neither the decoration's own default is used.
        return when {
            dividerResId > 0 -> DividerItemDecoration(context, orientation, dividerResId,dividerDec)
            dividerHeight > 0 -> DividerItemDecoration(
                context,
                orientation,
                dividerHeight,
                dividerColor,
                dividerDec
            )
            else -> DividerItemDecoration(context, orientation,dividerDec)
        }
    }

    /**
     * Stretches a smooth scroll's duration by a whole-number factor and chooses which edge the
     * target snaps to.
     */
    inner class SnapSmoothScroller(context: Context,position: Int,isStopToTop: Boolean,_rateMultiple: Int) : LinearSmoothScroller(context) {
        var stopToTop: Boolean = isStopToTop

        init {
            targetPosition = position
        }

        var rateMultiple: Int = _rateMultiple

        /**
         * With rateMultiple 3 the time for each distance is tripled; values below 1, including 0
         * and negatives, become 1 through getEffectiveRate.
         */
        override fun calculateTimeForScrolling(dx: Int): Int = super.calculateTimeForScrolling(dx) * getEffectiveRate()

        public override fun getHorizontalSnapPreference(): Int = getSnapDirection()

        public override fun getVerticalSnapPreference(): Int = getSnapDirection()

        fun getEffectiveRate(): Int = max(1,rateMultiple)

        /**
         * stopToTop true aligns the target with the start edge (top or left); false aligns it with
         * the end edge.
         */
        fun getSnapDirection(): Int = if(stopToTop) SNAP_TO_START else SNAP_TO_END
    }

    fun isHorizontalScrollEnabled(): Boolean = canScrollHorizontally
}
