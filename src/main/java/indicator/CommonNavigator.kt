/*
 * Assigning an adapter registers this navigator as its observer and rebuilds the view tree.
 * Rebuilding creates a scroll view over a frame that holds the indicator under a row of titles,
 * with one title per page and the indicator, both from the adapter. Each layout pass records the
 * title bounds as PageItems for the indicator. Pager callbacks update the selected index, the
 * renderers and the indicator, and outside adjust mode they also scroll the row. items and
 * selected are shared between layout, selection and scrolling.
 */
package indicator

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import pagemodel.PageItem
import ui.pager.PageAdapter
import ui.pager.PageChangeListener
import ui.pager.PageRenderer

/**
 * The tab row of a MagicIndicator: one title per page from the adapter, with the adapter's
 * indicator drawn under them. In adjust mode the titles share the width; otherwise the row
 * scrolls so that the selected title sits at [scrollPivotX] of the width.
 */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    var scrollPivotX = 0.5f
    var isAdjustMode = false
    var adapter: PageAdapter? = null
        set(value) {
            // Assigning the same adapter again would register the observer twice and rebuild for
            // nothing.
            if (field === value) return
            // Unregistering the old adapter stops its later changes from rebuilding this
            // navigator.
            field?.unregisterObserver(observer)
            field = value
            value?.registerObserver(observer)
            rebuild()
        }

    private val titleContainer = LinearLayout(context)
    private val indicatorContainer = FrameLayout(context)
    private var indicator: PageChangeListener? = null
    private val items = mutableListOf<PageItem>()
    private var selected = 0

    private val observer = object : DataSetObserver() {
        override fun onChanged() = rebuild()
    }

    /**
     * Building happens on attach as well as on adapter changes, so isAdjustMode and scrollPivotX
     * set before attaching take effect.
     */
    override fun onAttachToMagicIndicator() = rebuild()

    override fun onDetachFromMagicIndicator() {}

    override fun notifyDataSetChanged() {
        // This does not rebuild directly; a rebuild follows only if the adapter's
        // notifyDataChanged reaches the registered observer.
        adapter?.notifyDataChanged()
    }

    private fun rebuild() {
        // Everything is torn down first, and the old content frame that holds both containers is
        // emptied, because addView throws when a child still has a parent.
        removeAllViews()
        titleContainer.removeAllViews()
        indicatorContainer.removeAllViews()
        (indicatorContainer.parent as? ViewGroup)?.removeAllViews()
        // With no adapter the navigator stays empty and the indicator reference is left as it was.
        val adapter = adapter ?: return
        val content = FrameLayout(context)
        // The indicator is added before the titles so it is drawn beneath them.
        content.addView(indicatorContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        content.addView(titleContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val scroll = HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            // In adjust mode the content fills the viewport so the titles' weights can split the
            // width; otherwise it wraps its content and the row can grow wider than the view and
            // scroll.
            isFillViewport = isAdjustMode
            addView(content, ViewGroup.LayoutParams(
                if (isAdjustMode) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            ))
        }
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        for (i in 0 until adapter.getCount()) {
            val title = adapter.createPageRenderer(context, i) as View
            // Zero width with weight 1 gives equal shares: for example 4 titles in 400 px get 100
            // px each.
            val params = if (isAdjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            titleContainer.addView(title, params)
        }
        indicator = adapter.createPageChangeListener(context).also {
            indicatorContainer.addView(it as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        // Keeps the index valid after the page count changes: 5 with 3 pages becomes 2, and 0
        // pages gives 0.
        selected = selected.coerceIn(0, maxOf(0, adapter.getCount() - 1))
        applySelection()
    }

    /**
     * Title bounds are known only after layout, so items is rebuilt on every pass. The content box
     * is the bounds minus padding; a title at 100..200 with 10 px side padding gives 110..190.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        items.clear()
        for (i in 0 until titleContainer.childCount) {
            val view = titleContainer.getChildAt(i)
            items.add(PageItem().apply {
                this.left = view.left
                this.top = view.top
                this.right = view.right
                this.bottom = view.bottom
                contentLeft = view.left + view.paddingLeft
                contentTop = view.top + view.paddingTop
                contentRight = view.right - view.paddingRight
                contentBottom = view.bottom - view.paddingBottom
            })
        }
        indicator?.onItemsChanged(items)
        // Re-sends the selected page with zero offset so the indicator settles on it once the
        // bounds are known.
        indicator?.onPageScrolled(selected, 0f, 0)
    }

    /**
     * Every title must be both a View and a PageRenderer, because of the casts here and in
     * rebuild.
     */
    private fun renderers() = (0 until titleContainer.childCount).map { titleContainer.getChildAt(it) as PageRenderer }

    /**
     * The selected title receives setPageSize and every other title receives setPagePosition, each
     * with its index and the title count.
     */
    private fun applySelection() {
        val count = titleContainer.childCount
        renderers().forEachIndexed { i, renderer ->
            if (i == selected) renderer.setPageSize(i, count) else renderer.setPagePosition(i, count)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        val renderers = renderers()
        val count = renderers.size
        // getOrNull skips a missing renderer, such as the next title after the last page.
        renderers.getOrNull(position)?.updatePage(position, count, positionOffset, true)
        renderers.getOrNull(position + 1)?.drawPage(position + 1, count, positionOffset, true)
        // Adjust mode never scrolls, and no scroll is possible before the first layout fills
        // items.
        if (!isAdjustMode && items.isNotEmpty()) {
            val current = Lazy.itemAt(items, position)
            val next = Lazy.itemAt(items, position + 1)
            // Interpolates between the two titles' centres: centres of 400 and 500 at offset 0.4
            // give 440, and with a width of 300 and pivot 0.5 the row scrolls to 290.
            val center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset
            (getChildAt(0) as? HorizontalScrollView)?.scrollTo((center - width * scrollPivotX).toInt(), 0)
        }
    }

    override fun onPageSelected(position: Int) {
        // The index is stored before applySelection so the right title is marked, and before the
        // next layout re-sends it to the indicator.
        selected = position
        applySelection()
        indicator?.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator?.onPageScrollStateChanged(state)
    }
}
