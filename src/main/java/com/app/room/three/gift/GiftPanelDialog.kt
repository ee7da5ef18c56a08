/*
 * Bottom-sheet gift panel that shows the chosen recipient, the user's coin balance and a two-page
 * gift pager, and sends gifts through GiftPanelDVM. A caller builds it with newInstance, which
 * stores a recharge source in the arguments, then sets the public properties and listeners before
 * showing it. onViewInflated reads those values and creates an activity-scoped GiftPanelDVM and a
 * dialog-scoped PayVM. It then wires each click either to the view model or to panelListener
 * callbacks, which leave recipient switching, following and recharging to the caller. EventBus is
 * registered in onStart and unregistered in onDestroy, and every pay result dismisses the dialog.
 */
package com.app.room.three.gift

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.base.fragment.GlideImageEngine
import app.basic.event.EventBusMessage
import app.databinding2.HomeTabBinding
import app.dialog2.DialogConfig
import app.gift.select.GiftSourceType
import recharge.RechargeSource
import app.payment.PayResult
import app.qrcode.UserInfoUtils
import app.ui.cutout.TabItemView
import com.app.business.runtime_parameter.GetRuntimeParametersResponseBean
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.business.view.BlurLayout
import com.app.room.three.gift.panel.GiftBackpackFragment
import com.app.room.three.gift.panel.GiftNormalFragment
import com.app.room.three.gift.panel.GiftPanelDVM
import com.app.room.three.gift.popupwindow.PresentationGiftPopWindow
import com.app.sdk.bp.BPVideo
import com.app.user.wallet.UserWalletManager
import com.app.user.wallet.pay.PayVM
import com.basic.dialog.BasicDialog
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.view.AppLinePagerIndicator
import com.mitezo.blind.date.ui.view.drawable.RoundRectDrawable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import giftpanel.PanelListener
import indicator.CommonNavigator
import listener.CountSelectListener
import net.lucode.hackware.magicindicator.ViewPagerHelper
import app.spans.dpToPx
import app.spans.setOnClickBlock
import app.spans.toVisibility
import pager.ListPagerAdapter
import pager.PagerItem
import ui.pager.PageAdapter
import ui.pager.PageChangeListener
import ui.pager.PageRenderer
import app.basic.toast.DrawableUtils.getColor

/**
 * sourceTag and sourceId are read once in onViewInflated to pick the view model's sourceRoom and
 * again on every send, while roomId, recipientLocked and sendBlocked are read at click or render
 * time.
 */
class GiftPanelDialog : BasicDialog<HomeTabBinding>() {

    /**
     * Created in onViewInflated with the activity as owner, so it stays null until then and every
     * use goes through a safe call.
     */
    private var viewModel: GiftPanelDVM? = null
    /**
     * Resolved from the arguments in onViewInflated before updateRecipientView first runs; that
     * method compares it against the two RechargeSource constants.
     */
    private var currencyType: RechargeSource? = null
    /**
     * Scoped to this dialog and created only when currencyType is non-null; onResume and the
     * pay-result observer both skip it while it is null.
     */
    private var payViewModel: PayVM? = null
    var toastListener: ((String) -> Unit)? = null
    var rechargeSuccessListener: (() -> Unit)? = null
    var blurBackground: Bitmap? = null
    var roomId: String? = null
    var sourceTag: String? = null
    var sourceId: String? = null
    var panelListener: PanelListener? = null
    /**
     * Nullable flags are compared with == true, so null behaves like false: the recipient can be
     * switched and the level icon stays visible.
     */
    var recipientLocked: Boolean? = null
    var sendBlocked: Boolean? = null
    var targetUserId: String? = null

    /**
     * Before inflation viewModel is null, so onViewInflated copies receiver into targetUser
     * itself; the setter does not redraw, and updateRecipientView has to be called for the change
     * to show.
     */
    var receiver: QueryUserResponseBean? = null
        set(value) {
            viewModel?.targetUser = value
            field = value
        }

    companion object {
        const val rechargeSourceKey = "rechargeSource"

        /**
         * The recharge source goes through the arguments Bundle, which onViewInflated reads with
         * RechargeSource.defaultSource as the fallback.
         */
        fun newInstance(rechargeSource: Int): GiftPanelDialog {
            val dialog = GiftPanelDialog()
            val args = Bundle().apply {
                putInt(rechargeSourceKey, rechargeSource)
            }
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Shared runtime configuration; refreshCountText shows only the count of its first entry.
     */
    fun getPresentationCountInfoList(): List<GetRuntimeParametersResponseBean.PresentationCountInfo> {
        return RuntimeParametersUtil.presentationCountLimits
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_three_gift_panel
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copyWithAnimationAndAlpha(R.style.DialogAnimBottom, 0.3f)
    }

    /**
     * Returns early when the fragment has no host, because childFragmentManager cannot be used on
     * a detached fragment.
     */
    fun setupViewPager(binding: HomeTabBinding) {
            host ?: return
            val normalFragment = GiftNormalFragment.newInstance()
            val backpackFragment =
                GiftBackpackFragment.create3()

            // List order fixes the page positions: onPageSelected compares against these
            // positions, and the tab click treats index 1 as the second page.
            val pagerItems = listOf(
                PagerItem("推荐", normalFragment),
                PagerItem("背包", backpackFragment)
            )
            binding.viewPager.adapter =
                ListPagerAdapter(
                    childFragmentManager,
                    pagerItems
                )

            // 设置页面切换监听
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Copies the selected position into giftSource only when it equals one of the two
                // GiftSourceType constants; any other position leaves the previous value, which
                // starts as normalType.
                override fun onPageSelected(position: Int) {
                    when {
                        position == GiftSourceType.normalType -> {
                            viewModel?.giftSource = GiftSourceType.normalType
                        }

                        position == GiftSourceType.backpackType -> {
                            viewModel?.giftSource = GiftSourceType.backpackType
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

            // 设置 MagicIndicator
            initMagicIndicator(binding, pagerItems)
        }

        /**
         * Builds one TabItemView per pager item plus a gradient line indicator, then binds the
         * indicator to the pager so taps and swipes stay in sync.
         */
        fun initMagicIndicator(
            binding: HomeTabBinding,
            pagerItems: List<PagerItem>
        ) {
            val commonNavigator = CommonNavigator(requireContext())
            commonNavigator.scrollPivotX = 0.65f
            commonNavigator.isAdjustMode = true

            commonNavigator.adapter = object : PageAdapter() {
                override fun getCount(): Int {
                    return pagerItems.size
                }

                override fun createPageRenderer(context: Context, index: Int): PageRenderer {
                    val commonPagerTitleView = TabItemView(context)
                    commonPagerTitleView.titleView.text = pagerItems[index].title
                    commonPagerTitleView.mSelectedColor = getColor(R.color.white)
                    commonPagerTitleView.mNormalColor = getColor(R.color.c_white_64)
                    // Selecting a tab moves the pager; a click on index 1 is also tracked, with
                    // sourceRoom falling back to 0 when there is no view model.
                    commonPagerTitleView.setOnClickBlock {
                        binding.viewPager.currentItem = index
                        if (index == 1) {
                            BPVideo.StudioGiftListTracker.trackGiftBagClick(viewModel?.sourceRoom ?: 0)
                        }
                    }
                    return commonPagerTitleView
                }

                override fun createPageChangeListener(context: Context): PageChangeListener {
                    val indicator = AppLinePagerIndicator(context)
                    indicator.mode = 2
                    indicator.lineHeight = 3f.dpToPx(context).toFloat()
                    indicator.lineWidth = 10f.dpToPx(context).toFloat()
                    indicator.roundRadius = 2f.dpToPx(context).toFloat()
                    indicator.startColor = getColor(R.color.c_d166ff)
                    indicator.endColor = getColor(R.color.c_7033ff)
                    indicator.startInterpolator = AccelerateInterpolator()
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.gradientDirection = AppLinePagerIndicator.GradientDirection.TopToBottom

                    return indicator
                }
            }

            binding.magicIndicator.navigator = commonNavigator
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        }

        @SuppressLint("SetTextI18n")
        fun refreshCountText() {
            createBinding()?.let {
                if (getPresentationCountInfoList().isNotEmpty()) {
                    it.tvTag.text = getPresentationCountInfoList()[0].count.toString()
                }
            }
        }

        /**
         * Sticky, so an event posted before registration in onStart is still delivered when the
         * dialog registers; only messages whose data equals "REFRESH_USER_INFO" update the coin
         * label.
         */
        @SuppressLint("SetTextI18n")
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        fun getMsg(msg: EventBusMessage<*>) {
            if ("REFRESH_USER_INFO" == msg.data) {
                createBinding()?.tvName?.text = UserInfoUtils.getCoin().toString()
            }
        }

        /**
         * The blur layout is released before super.onDestroy; the registration check keeps
         * unregister from throwing when onStart never ran.
         */
        override fun onDestroy() {
            createBinding()?.blurLayout?.let {
                BlurLayout.release(it)
            }
            super.onDestroy()
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }

        override fun onPause() {
            super.onPause()
            BPVideo.StudioGiftListTracker.trackPageExposure(viewModel?.sourceRoom ?: 0)
        }

        override fun onResume() {
            super.onResume()
            payViewModel?.checkWeChatToHomeResult()
            BPVideo.StudioGiftListTracker.trackPageExposureDirect()
        }

        override fun onStart() {
            super.onStart()
            // The isRegistered check stops a second start from registering the same subscriber
            // twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }

        /**
         * All three outcomes end by dismissing the dialog: success calls rechargeSuccessListener,
         * while cancel and failure pass fixed text to toastListener.
         */
        private fun onPayResult(pay: PayResult) {
            when (pay) {
                is PayResult.Success -> {
                    rechargeSuccessListener?.invoke()
                }

                is PayResult.Cancelled -> {
                    toastListener?.invoke("充值取消")
                }

                is PayResult.Failure -> {
                    toastListener?.invoke("充值失败")
                }
            }
            dismiss()
        }

        /**
         * Runs on the blur layout's first draw that has a blurBackground. It clears its own draw
         * listener so the blur happens once, and it recycles the source bitmap, so that bitmap
         * must not be used again. When blurBackground is null, nothing happens on that draw.
         */
        private fun applyBlurBackground(binding: HomeTabBinding, blurLayout: BlurLayout?, canvas: Canvas) {
            blurBackground?.let {
                binding.blurLayout.setOnDispatchDrawListener(null)
                // The source bitmap is blurred with its width and height halved; for example, a
                // 1080×600 bitmap is passed as 540×300.
                val blurredBitmap = BlurLayout.blurBitmap(binding.blurLayout.context, it, 25f, it.width / 2, it.height / 2)
                BlurLayout.recycle(it)
                binding.blurLayout.background = RoundRectDrawable(
                    blurLayout!!.context.resources,
                    blurredBitmap,
                    16f.dpToPx(blurLayout.context),
                    topLeftRadius2 = false,
                    bottomRightRadius = false
                )
            }
        }

        @SuppressLint("SetTextI18n")
        fun updateRecipientView() {
            // With no target user, the recipient views are hidden, the title is shown, and the
            // send button is greyed out and made unclickable.
            val recipient: QueryUserResponseBean? = viewModel?.targetUser
            if (recipient == null) {
                createBinding()?.let {
                    it.flBottom.visibility = View.GONE
                    it.tvFans.visibility = View.GONE
                    it.ivLevel.visibility = View.GONE
                    it.tvTitle.visibility = View.VISIBLE
                    it.tvFollow.visibility = View.GONE
                    it.tvDesc.setBackgroundResource(R.drawable.bg_three_room_send_button_unenable)
                    it.tvDesc.setTextColor(getColor(R.color.c_white_64))
                    it.tvDesc.isClickable = false
                }
                return
            }

            createBinding()?.let {
                // The level icon is hidden only when recipientLocked is true.
                it.ivLevel.visibility = (recipientLocked != true).toVisibility()

                // 加载头像
                GlideImageEngine.getInstance().loadImage(
                    requireContext(),
                    recipient.profile.avatar.url,
                    it.ivSex
                )

                // 设置昵称
                it.tvFans.text = recipient.profile.nick

                // 隐藏角标，如果需要显示会再判断
                it.ivBadge.visibility = View.GONE

                // 充值来源不是这两种时，按性别显示角标
                val isInBackpackMode = currencyType == RechargeSource.backpackType
                val isNormalGiftMode = currencyType == RechargeSource.normalType

                // The gender badge appears only when currencyType is neither backpackType nor
                // normalType and the recipient's type is 1; for example, with normalType it stays
                // hidden whatever the gender.
                if (!isInBackpackMode && !isNormalGiftMode && (recipient.type == 1)) {
                    if (recipient.profile.isMale) {
                        it.ivBadge.setImageResource(R.drawable.icon_male_gift_receiver)
                    } else {
                        it.ivBadge.setImageResource(R.drawable.icon_female_gift_receiver)
                    }
                    it.ivBadge.visibility = View.VISIBLE
                } else {
                    it.ivBadge.visibility = View.GONE
                }

                // 关注按钮显示条件
                it.tvFollow.visibility =
                    if (sendBlocked == true || recipient._id == UserInfoUtils.getCurrentId()) View.GONE else View.VISIBLE
            }
        }

        override fun onViewInflated(view: View) {
            super.onViewInflated(view)
            Log.d("GiftPanelDialog", "onViewCreated")
            // sourceTag takes priority: sourceTag="a" and sourceId="b" give 1, sourceId alone
            // gives 2, and neither gives 0.
            val sourceRoom = if (sourceTag != null) 1 else if (sourceId != null) 2 else 0
            // The factory runs only when the activity has no GiftPanelDVM yet, so on reuse the
            // sourceRoom argument is ignored and the apply block below resets the fields instead.
            viewModel = createViewModel(requireActivity(), GiftPanelDVM::class.java) {
                GiftPanelDVM(sourceRoom)
            }.apply {
                // The model outlives a closed panel in the same activity: each panel starts on the
                // normal tab with its own source.
                this.sourceRoom = sourceRoom
                this.giftSource = GiftSourceType.normalType
                this.targetUser = receiver
            }
            // The coin refresh runs in the dialog's lifecycleScope and is cancelled if the dialog
            // is destroyed first.
            lifecycleScope.launch {
                UserWalletManager.instance.refreshCoin()
            }

            // The fallback covers both a missing key and a null arguments Bundle.
            currencyType = RechargeSource.ofValue(
                arguments?.getInt(
                    rechargeSourceKey,
                    RechargeSource.defaultSource.type
                ) ?: RechargeSource.defaultSource.type
            )

            // Inside run the receiver is the RechargeSource, so `type` is currencyType's type, and
            // the PayVM is scoped to this dialog.
            currencyType?.run {
                payViewModel = createViewModel(this@GiftPanelDialog, PayVM::class.java) {
                    PayVM(type)
                }
            }

            // updateRecipientView is called here, after currencyType is set above, because its
            // badge check depends on it.
            createBinding()?.run {
                blurLayout.setOnDispatchDrawListener { it, canvas ->
                    applyBlurBackground(this, it, canvas)
                }
                updateRecipientView()
                refreshCountText()
                tvName.text = UserInfoUtils.getCoin().toString()
                setupViewPager(this)

                // When the recipient is locked the tap is only logged; otherwise switching is
                // delegated to panelListener, and the dialog does not change the recipient itself.
                llContent.setOnClickBlock {
                    if (recipientLocked == true) {
                        KLog.logDebug("GiftPanelDialog", "不能切换礼物接受人")
                        return@setOnClickBlock
                    }
                    panelListener?.onSwitchRecipient(this@GiftPanelDialog)
                }

                tvFollow.setOnClickBlock {
                    panelListener?.onFollowClick(
                        this@GiftPanelDialog,
                        viewModel?.targetUser
                    )
                }

                tvLikes.setOnClickBlock {
                    panelListener?.onRechargeClick(this@GiftPanelDialog)
                }

                // Replaces the text set by refreshCountText, so a count already chosen in the
                // shared view model is shown again when the panel reopens.
                tvTag.text = (viewModel?.giftCount ?: 1).toString()
                llBottom.setOnClickBlock {
                    // The popup is anchored above rlHeader; a selection updates both the view
                    // model's giftCount and the label, keeping them equal.
                    PresentationGiftPopWindow.showPopupAboveView(
                        rlHeader,
                        object : CountSelectListener {
                            override fun onCountSelected(countInfo: GetRuntimeParametersResponseBean.PresentationCountInfo) {
                                viewModel?.giftCount = countInfo.count
                                tvTag.text = countInfo.count.toString()
                            }
                        }
                    )
                }

                tvDesc.setOnClickBlock {
                    // The lambda handed to sendGift opens recharge through panelListener whenever
                    // the view model invokes it. A null result, including when viewModel is null,
                    // skips onSendResult.
                    lifecycleScope.launch {
                        val result = viewModel?.sendGift(roomId, sourceId, sourceTag) {
                            panelListener?.onRechargeClick(this@GiftPanelDialog)
                        }
                        result?.let { panelListener?.onSendResult(this@GiftPanelDialog, it) }
                    }
                }

                flTop.setOnClickBlock {
                    dismiss()
                }
            }

            // The observer uses this dialog as lifecycle owner, and each result reaches
            // onPayResult, which then dismisses the panel.
            payViewModel?.payStateEvents?.observe(this) {
                onPayResult(it)
            }
        }
}
