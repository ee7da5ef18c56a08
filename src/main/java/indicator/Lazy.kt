package indicator

import pagemodel.PageItem

object Lazy {
    /**
     * The item at [index]; before the first or after the last item, an item of the same width
     * placed that many widths beyond the end, so an indicator can slide out.
     */
    @JvmStatic
    fun itemAt(items: List<PageItem>, index: Int): PageItem {
        if (index in items.indices) return items[index]
        val edge = if (index < 0) items.first() else items.last()
        val steps = if (index < 0) index else index - items.size + 1
        return PageItem().apply {
            left = edge.left + steps * edge.width()
            right = edge.right + steps * edge.width()
            top = edge.top
            bottom = edge.bottom
            contentLeft = edge.contentLeft + steps * edge.width()
            contentRight = edge.contentRight + steps * edge.width()
            contentTop = edge.contentTop
            contentBottom = edge.contentBottom
        }
    }
}
