/*
 * Supplies indicator dots to a BannerIndicatorLayout. createIndicator builds a fresh
 * BannerIndicatorView from the same stored sizes, color and corner for every position, and config
 * reports how many dots there are and the space between them.
 */
package app.banner

import com.basic.view.banner.BannerIndicatorLayout

class BannerIndicatorItemFactory(
    private val itemSpace: Int,
    private val itemCount: Int,
    private val itemWidth: Int,
    private val itemChosenWidth: Int,
    private val itemHeight: Int,
    private val normalColor: Int,
    private val bannerCorner: Int
) : BannerIndicatorLayout.IndicatorAdapter<BannerIndicatorView> {
    override fun createIndicator(
        bannerLayout: BannerIndicatorLayout<BannerIndicatorView>,
        position: Int
    ): BannerIndicatorView {
        return BannerIndicatorView(
            bannerLayout.context,
            itemWidth,
            itemChosenWidth,
            itemHeight,
            normalColor,
            bannerCorner
        )
    }

    /**
     * Built anew on each read from itemCount and itemSpace, the dot count and spacing.
     */
    override val config: BannerIndicatorLayout.IndicatorConfig
        get() = BannerIndicatorLayout.IndicatorConfig(itemCount, itemSpace)
}
