/*
 * Places every adapter item in rows that wrap at the right padding, shifted up by scrollOffset.
 * onLayoutChildren records contentHeight, and scrollVerticallyBy clamps each scroll against it, so
 * a layout pass must come before scrolling is bounded. Scrolling only moves the existing children;
 * it lays out no new ones.
 */
package com.basic.view.recycler_view

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out left to right, starting a new row when an item does not fit the width; the
 * list scrolls vertically.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {
    private var scrollOffset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val width = this.width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            // A row breaks only when it already holds an item, so an item wider than the space
            // sits alone on its own row.
            if (x + w > width && x > paddingLeft) {
                x = paddingLeft
                y += rowHeight
                rowHeight = 0
            }
            layoutDecorated(view, x, y - scrollOffset, x + w, y + h - scrollOffset)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
        contentHeight = y + rowHeight + paddingBottom
    }

    override fun canScrollVertically() = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxOffset = maxOf(0, contentHeight - height)
        // E.g. contentHeight 1000, height 400, offset 550, dy 100: the target of 650 clamps to
        // 600, so 50 is consumed and returned.
        val consumed = (scrollOffset + dy).coerceIn(0, maxOffset) - scrollOffset
        scrollOffset += consumed
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
