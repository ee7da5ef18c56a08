/*
 * Shows a full-screen animation for either a received gift or a user entering in a car, depending
 * on which companion factory built the dialog. onViewInflated hides every section, reveals and
 * binds the gift card or the car card, then passes that item's effect URL to playEffect.
 * playEffect chooses MP4 or SVGA playback from the URL. It also starts a 10-second timeout that
 * dismisses the dialog unless the player's load callback has set effectLoaded. When playback
 * completes, the dialog is dismissed no sooner than 2 seconds after playEffect started. onDestroy
 * releases both player helpers.
 */
package com.app.room.three.gift.full_screen_gift

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.business.user.QueryUserResponseBean
import com.app.room.gift_ui_handler.NormalGiftUIHandler
import com.app.room.gift_ui_handler.isMp4Url
import com.app.room.gift_ui_handler.isSvgaUrl
import com.app.user.view.AvatarDecorateView
import com.basic.dialog.BasicDialog
import com.basic.glide.GlideUtil
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import com.bumptech.glide.Glide
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean
import app.databinding2.AvatarCardBase
import app.databinding2.AvatarItemBinding
import databinding.FullScreenGiftBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.spans.TextSpanStyle
import app.spans.dpToPx
import app.spans.toSpannable
import app.spans.toVisibility
import app.basic.toast.DrawableUtils.getColor
import app.spans.showToast

class FullScreenGiftDialog : BasicDialog<FullScreenGiftBinding>() {

    /**
     * Only the onLoaded callback built in playEffect sets this, and only the 10-second timeout
     * coroutine reads it.
     */
    private var effectLoaded = false
    /**
     * Set only by createForCar; it is used only when giftMessage is null, because the gift branch
     * is checked first in onViewInflated.
     */
    private var carBean: QueryUserResponseBean? = null
    private var giftMessage: RYGiftMessageBean? = null
    private val hasGiftMessage: Boolean get() = giftMessage != null
    private val mp4GiftBLogic: MP4GiftBLogic by lazy { MP4GiftBLogic() }
    private val svgaGiftBLogic: SVGAGiftBLogic by lazy { SVGAGiftBLogic() }

    companion object {
        /**
         * Sets only giftMessage, so onViewInflated takes the gift branch.
         */
        fun createForGift(gift: RYGiftMessageBean): FullScreenGiftDialog {
            val dialog = FullScreenGiftDialog()
            dialog.giftMessage = gift
            return dialog
        }

        fun createForCar(userEnter: QueryUserResponseBean): FullScreenGiftDialog {
            val dialog = FullScreenGiftDialog()
            dialog.carBean = userEnter
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.room_full_screen_gift_dialog
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // If no binding can be created, the dialog closes before any view or effect is touched.
        val binding = createBinding()
        if (binding == null) {
            dismissAllowingStateLoss()
            return
        }

        // The normal card, the car card and both player views all start hidden, so only the card
        // and player chosen below become visible.
        val giftView = binding.layoutGiftNormal.root
        giftView.visibility = false.toVisibility()

        val carView = binding.layoutGiftCar.root
        carView.visibility = false.toVisibility()

        binding.svgaImageView.visibility = false.toVisibility()

        binding.wlTextureView.visibility = false.toVisibility()

        when {
            // If both fields were set, the gift wins because this case comes first.
            hasGiftMessage -> {
                //需要显示礼物
                binding.layoutGiftNormal.root.visibility = true.toVisibility()
                giftMessage?.let {
                    bindGiftView(binding.layoutGiftNormal, it)
                    val url = it.gift?.effect_url
                    playEffect(binding, url)
                }

            }
            carBean != null -> {
                //需要显示座驾
                binding.layoutGiftCar.root.visibility = true.toVisibility()
                carBean?.let {
                    bindCarView(binding.layoutGiftCar, it)
                    val url = it.profile?.carPack?.effectUrl
                    playEffect(binding, url)
                }
            }
            else -> {
                // With neither a gift nor a car, there is nothing to show, so the dialog closes at
                // once.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun bindGiftView(binding: AvatarItemBinding, giftMessage: RYGiftMessageBean) {

        binding.tvTag.setShadowLayer(3f, 1f.dpToPx(requireContext()).toFloat(), 1f.dpToPx(requireContext()).toFloat(), Color.parseColor("#42bd0e0e"))
        binding.tvInfo.setShadowLayer(3f, 1f.dpToPx(requireContext()).toFloat(), 1f.dpToPx(requireContext()).toFloat(), Color.parseColor("#42bd0e0e"))

        // If either profile is missing, the card stays visible but unfilled, and the effect still
        // plays.
        if (giftMessage.sender?.profile != null && giftMessage.receiver?.profile != null) {
            binding.tvTag.setText(giftMessage.sender?.profile?.nick ?: "")
            binding.tvInfo.setText("送给 " + (giftMessage.receiver?.profile?.nick ?: ""))
            binding.ivFrame.setImageResource(NormalGiftUIHandler.getNumberPlaceholderResId(true))
            // The tvNick view shows the gift count, formatted by NormalGiftUIHandler from the
            // count's string form.
            binding.tvNick.setText(
                NormalGiftUIHandler.buildNumberText(
                    binding.root.context,
                    giftMessage.gift_count.toString(),
                    true
                )
            )
            giftMessage.sender?.also {
                binding.avatarView.updateDecorateState(
                    AvatarDecorateView.fromQueryUser(it).apply {
                        isLive = false
                        isOnline = false
                    }
                )
            }
            val avatarUrl = giftMessage.sender?.profile?.avatar?.url ?: ""
            Glide.with(binding.root.context).load(avatarUrl)
                .placeholder(R.drawable.icon_avatar_default)
                .centerCrop()
                .circleCrop()
                .into(binding.ivAvatar)

            val giftImageUrl = giftMessage.gift?.image_url
            // 使用 Glide 加载图片
            Glide.with(binding.root.context).load(giftImageUrl)
                .placeholder(R.drawable.icon_avatar_default)
                .circleCrop()
                .into(binding.ivPendant)
        }
    }


    private fun bindCarView(binding: AvatarCardBase, carBean: QueryUserResponseBean) {
        // The banner, badge and avatar images are all loaded as bitmaps; only the banner has a
        // placeholder while it loads.
        GlideUtil.requestManager(requireContext()).asBitmap()
            .placeholder(R.drawable.bg_gift_car)
            .load(carBean.profile.carPack?.bannerUrl)
            .into(binding.frameImage)

        GlideUtil.requestManager(requireContext()).asBitmap()
            .load(carBean.profile.carPack?.bannerIconUrl)
            .into(binding.badgeImage)

        GlideUtil.requestManager(requireContext()).asBitmap()
            .load(carBean.profile.avatar.url)
            .into(binding.ringImage)

        binding.titleText.setText(carBean.profile.nick ?: "")

        val carName = carBean.profile.carPack?.name ?: ""
        // The whole sentence is turned into a spannable, and TextSpanStyle colours the car-name
        // part white.
        binding.subtitleText.setText(
            "开着${carName}进入直播间".toSpannable(
                TextSpanStyle(text = carName, fontColor = getColor(R.color.white))
            )
        )
        binding.avatarDecorateView.updateDecorateState(AvatarDecorateView.fromQueryUser(carBean))
    }

    private fun playEffect(binding: FullScreenGiftBinding, url: String?) {
        // A missing URL closes the dialog immediately, so no timeout or player is ever started.
        if (url == null){
            KLog.logError("GiftEventManager"){
                "特效链接url = null"
            }
            dismissAllowingStateLoss()
            return
        }

        val isMp4 = url.isMp4Url()
        val isSVGA = url.isSvgaUrl()

        KLog.logInfo("GiftEventManager"){
            "特效链接url = $url isMp4:$isMp4 isSVGA:$isSVGA"
        }
        // Give up if the effect has not loaded within 10 seconds
        lifecycleScope.launch {
            // The dialog's lifecycleScope owns this coroutine, so if an earlier dismissal destroys
            // the dialog, this check never runs.
            delay(10_000)
            // Only reached when no player reported a load within 10 seconds; the toast text
            // depends on whether a gift or a car was being shown.
            if (!effectLoaded){
                val desc = if(hasGiftMessage) "礼物动画加载失败" else "座驾动画加载失败"
                showToast(desc)
                KLog.logError("GiftEventManager"){
                    "${desc}  超时"
                }
                dismissAllowingStateLoss()
            }
        }

        val onLoaded: () -> Unit = {
            effectLoaded = true
        }

        // The timestamp is taken before either player starts, so the 2-second minimum counts from
        // this point.
        val timeStart = System.currentTimeMillis()
        // Pads the display time to 2 seconds. For example, completion at 500 ms waits 1500 ms more
        // before dismissing, while completion at 3000 ms dismisses at once.
        val onCompleted: () -> Unit = {
            val newTime = System.currentTimeMillis()
            val diff = newTime - timeStart
            if (diff < 2_000){
                //不够2s 要继续等待
                lifecycleScope.launch {
                    delay(2_000 - diff)
                    KLog.logInfo("GiftEventManager"){
                        "特效展示完成"
                    }
                    dismissAllowingStateLoss()
                }
            }else{
                KLog.logInfo("GiftEventManager"){
                    "特效展示完成"
                }
                dismissAllowingStateLoss()
            }
        }

        // MP4 is checked before SVGA, so a URL that matches both is sent to the MP4 player.
        if (isMp4){
            binding.wlTextureView.visibility = true.toVisibility()
            val activity = requireActivity()
            mp4GiftBLogic.bindAndPlay(
                activity,
                activity,
                binding.wlTextureView,
                url,
                onLoaded,
                onCompleted
            )

        }else if (isSVGA){
            binding.svgaImageView.visibility = true.toVisibility()
            svgaGiftBLogic.bindAndPlay(
                this,
                binding.svgaImageView,
                url,
                onLoaded,
                onCompleted
            )
        }else{
            // For an unrecognised format, onCompleted runs with a difference of about 0, so the
            // dialog closes after about 2 seconds. That dismissal cancels the 10-second timeout
            // before it can show its toast.
            lifecycleScope.launch {
                onCompleted()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both helpers are released, whichever one was actually used for playback.
        mp4GiftBLogic.onDestroy()
        svgaGiftBLogic.onDestroy()
    }

}
