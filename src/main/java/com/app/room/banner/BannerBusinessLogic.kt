/*
 * Sets up a banner carousel once and then keeps it cycling. On the first show() call, the
 * indicator is attached only when there is more than one banner; a single banner instead turns off
 * looping, swiping and the indicator. An image adapter loads each banner's image and wires its
 * click handler. A click opens the redirect URL through the lifecycle owner's coroutine scope,
 * then records a click event chosen by bannerType. onDestroy clears the owner, so navigation stops
 * once the owner is gone.
 */
package com.app.room.banner

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.basic.toast.AppContextHolder
import app.banner.BannerIndicatorItemFactory
import app.banner.BannerIndicatorView
import app.banner.ImageItemAdapter
import com.app.business.app.APPModuleService
import com.app.sdk.bp.BPVideo
import com.basic.NavManager
import com.basic.view.banner.BannerIndicatorLayout
import com.basic.view.banner.BannerView
import com.mitezo.blind.date.bean.cons.BannerBean
import app.config.ConstantKeys
import app.lifecycle.Destroyable
import app.spans.dpToPx
import app.spans.setOnClickBlock
import app.base.fragment.GlideImageEngine
import kotlinx.coroutines.launch

class BannerBusinessLogic(
    private var lifecycleOwner: LifecycleOwner?,
    private val bannerView: BannerView,
    private val indicatorLayout: BannerIndicatorLayout<BannerIndicatorView>,
    val banners: List<BannerBean>,
    private val bannerType: String
) : Destroyable {
    /**
     * The click handler reads this field when the click happens and launches only when it is
     * non-null, so after this call clicks still record the tracking event but no longer navigate.
     */
    override fun onDestroy() {
        lifecycleOwner = null
    }

    /**
     * Setup is guarded by the adapter being null, so later calls only restart the loop; banners
     * and the indicator stay as the first call built them.
     */
    fun show() {
        // 初次添加监听和数据
        if (bannerView.adapter == null) {
            // 指示器设置
            if (banners.size > 1) {
                // The factory receives the banner count so it draws one dot per banner; the dot
                // colour depends on whether bannerType is ConstantKeys.thirdKey.
                indicatorLayout.setIndicator(
                    BannerIndicatorItemFactory(
                        4f.dpToPx(AppContextHolder.context), banners.size,
                        8f.dpToPx(bannerView.context),
                        8f.dpToPx(bannerView.context),
                        3f.dpToPx(bannerView.context),
                        Color.parseColor(if (bannerType == ConstantKeys.thirdKey) "#40ffffff" else "#66ffffff"),
                        1.5f.dpToPx(bannerView.context),
                    )
                )
                // Registering the indicator as the change listener keeps the highlighted dot in
                // step with the page being shown.
                bannerView.bannerChangeListener = indicatorLayout
            } else {
                // 禁止循环
                bannerView.disableLoop = true
                // 禁止滑动
                bannerView.disableScroll = true
                // 隐藏指示器
                indicatorLayout.visibility = View.GONE
            }

            // The binder is called with an image view and a position i, which indexes straight
            // into banners, so the adapter count must equal banners.size.
            val adapter = ImageItemAdapter(banners.size) { imageView, i ->
                GlideImageEngine.getInstance().loadImage(imageView.context, banners[i].imageUrl, imageView)
                imageView.setOnClickBlock {
                    val redirectUrl = banners[i].redirectUrl
                    // 确认跳转
                    if (!TextUtils.isEmpty(redirectUrl)) {
                        // The field is read at click time rather than captured at bind time, so
                        // onDestroy also affects views that were bound earlier.
                        val lifecycleOwner = this@BannerBusinessLogic.lifecycleOwner
                        lifecycleOwner?.lifecycleScope?.launch {
                            NavManager.navTo(
                                imageView.context,
                                APPModuleService.getInstance().intentForMoment(
                                    imageView.context,
                                    redirectUrl
                                )
                            )
                        }
                    }
                    // Tracking runs whether or not navigation happened; any bannerType other than
                    // these two keys records nothing.
                    when (bannerType) {
                        ConstantKeys.thirdKey -> BPVideo.SingleLiveDetailsTracker.trackFlyBannerClick(i)
                        ConstantKeys.secondKey -> BPVideo.TripleRoomPageTracker.trackFlyBannerClick(i)
                    }
                }
            }
            bannerView.setAdapter(adapter)
        }
        // This runs on every call, including the single-banner case where looping was disabled.
        bannerView.startLoop()
    }
}
