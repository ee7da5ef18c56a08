/*
 * Shows a looping image carousel inside a list row. The carousel is built the first time the row
 * resumes and then follows the row's pause and resume. On the first resume, onResume creates the
 * page indicator and the image adapter, wires each image to load from its BannerBean, and starts
 * the loop. A click opens the banner's redirect in a coroutine and records a tracking event. Later
 * resumes only restart the loop, and onPause stops it.
 */
package com.app.room.list

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.banner.BannerIndicatorItemFactory
import app.banner.ImageItemAdapter
import app.base.fragment.GlideImageEngine
import app.basic.toast.AppContextHolder
import app.databinding2.RoomBannerBinding
import app.spans.dpToPx
import app.spans.setOnClickBlock
import app.spans.toVisibility
import com.app.business.app.APPModuleService
import com.app.sdk.bp.BPVideo
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.util.KLog
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.bean.cons.BannerBean
import kotlinx.coroutines.launch

class BannerVH(val baseViewModel: BaseViewModel, private val bannerList: List<BannerBean>, private val topPadding: Boolean) :
    VHModel(baseViewModel) {

    /**
     * Turns the constructor's topPadding flag into a visibility value once, for the layout binding
     * to read.
     */
    val topPaddingObservable: ObservableField<Int> =
        ObservableField(topPadding.toVisibility())

    override fun getLayoutResId(): Int {
        return R.layout.room_banner
    }

    override fun getBindingVariableId(): Int = 22

    override fun onResume() {
        super.onResume()
        KLog.logDebug(TAG, "onResume: ")
        // Until the row is bound to a RoomBannerBinding nothing is set up, and the next onResume
        // tries again.
        val bannerBinding = binding as? RoomBannerBinding ?: return

        val bannerView = bannerBinding.bannerView
        // An existing adapter means setup already ran on an earlier resume, so only the loop
        // restarts and the indicator and adapter are not built twice.
        if (bannerView.adapter != null) {
            bannerView.startLoop()
            return
        }

        // The indicator gets one item per banner, so three banners give three indicator items.
        if (bannerList.size > 1) {
            val bannerIndicatorLayout = bannerBinding.bannerIndicatorLayout
            val itemSpace = 6f.dpToPx(AppContextHolder.context)
            val indicatorSpace = 6f.dpToPx(bannerView.context)
            val indicatorHeight = 10f.dpToPx(bannerView.context)
            val radius = 4f.dpToPx(bannerView.context)
            val color = Color.parseColor("#99ffffff")
            val distance = 2f.dpToPx(bannerView.context)
            val indicatorItemFactory = BannerIndicatorItemFactory(
                itemSpace,
                bannerList.size,
                indicatorSpace,
                indicatorHeight,
                radius,
                color,
                distance
            )
            bannerIndicatorLayout.setIndicator(indicatorItemFactory)
            // The indicator layout listens to page changes so its highlight follows the banner on
            // screen.
            bannerView.bannerChangeListener = bannerBinding.bannerIndicatorLayout
        } else {
            // A single banner neither loops nor scrolls and needs no indicator
            bannerView.disableLoop = true
            bannerView.disableScroll = true
            bannerBinding.bannerIndicatorLayout.visibility = View.GONE
        }
        // The adapter takes the banner count, and the callback receives positions that index
        // bannerList directly, so they must stay within 0 until bannerList.size.
        val adapter = ImageItemAdapter(bannerList.size) { imageView, position ->
            GlideImageEngine.getInstance().loadImage(
                imageView.context,
                bannerList[position].imageUrl,
                imageView
            )

            imageView.setOnClickBlock {
                val redirectUrl = bannerList[position].redirectUrl
                // An empty or null redirect skips navigation, but the click is still tracked
                // below.
                if (!TextUtils.isEmpty(redirectUrl)) {
                    // The launch runs in the view model's scope, so a pending navigation is
                    // cancelled if that view model is cleared.
                    baseViewModel.viewModelScope.launch {
                        NavManager.navTo(
                            imageView.context,
                            APPModuleService.getInstance().intentForMoment(
                                imageView.context,
                                redirectUrl
                            )
                        )
                    }
                }
                BPVideo.trackBannerClick(position)
            }
        }

        // The adapter is set before startLoop so the loop has pages to move through.
        bannerView.setAdapter(adapter)
        bannerView.startLoop()
    }

    override fun onPause() {
        super.onPause()
        KLog.logDebug(TAG, "onPause: ")
        val bannerBinding = binding as? RoomBannerBinding ?: return
        bannerBinding.bannerView.stopLoop()
    }

    companion object {
        private const val TAG = "BannerVH"
    }
}
