/*
 * Single-method callback that binds a possibly null BannerView at a position; a lambda can
 * implement it.
 */
package app.ui.adapter

import com.basic.view.banner.BannerView

fun interface BannerBinder {
    fun bindBanner(banner: BannerView?, position: Int)
}
