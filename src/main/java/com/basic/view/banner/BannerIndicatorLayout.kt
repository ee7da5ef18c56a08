/*
 * Lays out one indicator view per banner page in a centered horizontal row and keeps the selected
 * one in step with the banner. setIndicator rebuilds the row from an IndicatorAdapter, whose
 * config gives the count and spacing and which creates each view. bindBanner later flips selection
 * on the children by index.
 */
package com.basic.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.adapter.BannerBinder
import app.ui.adapter.SelectionListener

class BannerIndicatorLayout<C> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), BannerBinder where C : View, C : SelectionListener {

    init {
        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER
    }

    /**
     * Page 2 selects the third child and deselects the rest, and a position at or beyond
     * childCount deselects them all.
     */
    override fun bindBanner(bannerView: BannerView?, position: Int) {
        for (index in 0 until childCount) {
            (getChildAt(index) as? C)?.onSelectionChanged(position == index)
        }
    }

    private var adapter: IndicatorAdapter<C>? = null

    /**
     * @param index 默认选中的位置
     */
    fun setIndicator(ia: IndicatorAdapter<C>?, index: Int = 0) {
        this.adapter = ia
        // Old indicators are dropped first, so a null adapter leaves an empty row.
        removeAllViews()
        adapter?.apply {
            for (i in 0 until config.itemCount) {
                val indicator = createIndicator(this@BannerIndicatorLayout, i)
                indicator.onSelectionChanged(i == index)
                addView(indicator)
                val itemSpace = config.itemSpace
                if (itemSpace > 0) {
                    (indicator.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        // Each side gets half the space, so neighbours sit itemSpace apart: 10
                        // gives 5 per side, while 7 gives 3 per side and a gap of 6. This runs
                        // after addView, which gives params to a view that had none.
                        val space = itemSpace / 2
                        marginStart = space
                        marginEnd = space
                        indicator.layoutParams = this
                    }
                }
            }
        }
    }

    interface IndicatorAdapter<C> where C : View, C : SelectionListener {
        fun createIndicator(banner: BannerIndicatorLayout<C>, position: Int): C
        val config: IndicatorConfig
    }

    data class IndicatorConfig(val itemCount: Int, val itemSpace: Int)
}
