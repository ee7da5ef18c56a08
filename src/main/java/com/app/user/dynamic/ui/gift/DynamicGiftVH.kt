/*
 * Holds the state and click handling for one gift cell in the moments gift panel, and fills the
 * cell's coin text, name and image after binding. Selection is owned by whoever passes
 * onSelectedChange: this item only reports the tapped gift, and the selected setter updates the
 * observable drawable and visibility fields the layout reads. A send tap does nothing until the
 * item is selected. It then sends the gift in a coroutine on the hosting activity's lifecycleScope
 * and tracks the result. Afterwards it either shows the low-balance prompt, toasts the server
 * message, or posts an animation event and a success toast.
 */
package com.app.user.dynamic.ui.gift

import app.qrcode.UserInfoUtils
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.business.user.UserNavModuleService
import com.app.sdk.bp.BPVideo
import com.app.sdk.gift.model.GiftBean
import com.app.user.databinding.ItemDialogDynamicGiftPanelBinding
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.util.KLog
import com.basic.view.recycler_view.VHModel
import app.common.ActivityNavigator
import app.dialog2.IosPromptDialog
import org.greenrobot.eventbus.EventBus
import app.picker.GlideImageEngine
import kotlinx.coroutines.launch
import app.value.Level
import app.basic.event.EventCodes
import app.basic.event.EventBusMessage
import app.basic.event.LayoutIds
import app.basic.event.ViewResIds
import app.basic.toast.AppContextHolder
import app.basic.toast.DrawableUtils
import app.basic.toast.ToastUtil
import app.spans.SingleClickListener
import app.spans.toVisibility

/**
 * gift, receiverUserId and momentId may all be null; the send path replaces each null id with an
 * empty string instead of skipping the request.
 */
class DynamicGiftVH(baseViewModel: BaseViewModel, val gift: GiftBean?, val receiverUserId: String?, val momentId: String?, val onSelectedChange: (GiftBean) -> Unit) : VHModel(baseViewModel) {
    /**
     * Each item creates its own repository, lazily, on its first send.
     */
    private val dynamicRepo: DynamicRepo by lazy { DynamicRepo() }

    // 是否被选中
    var selected: Boolean = false
        set(value) {
            // The three assignments keep the fields in step: true makes the mark visible with the
            // selected drawable, and false hides it and clears the drawable to null.
            field = value
            visibility.set(value.toVisibility())
            drawable.set(if (value) DrawableUtils.getDrawable(ViewResIds.textWelcome) else null)
        }

    // 选中时显示的图片
    val drawable = ObservableField<Drawable>()

    // 选中标记
    val visibility = ObservableField(true.toVisibility())

    // 选中点击
    val selectClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // Taps on an already selected item or a null gift are dropped, so the callback fires
            // only when selection would change; the listener never sets selected itself.
            if (selected || gift == null) return
            KLog.logDebug("fu_fu", "----")
            onSelectedChange(gift)
        }
    }

    // 发送点击
    val onClickSendGift = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // Sending is allowed only from the selected item; unselected items ignore the tap.
            if (selected) {
                ActivityNavigator.openPage(v?.context, "SEND_MOMENTS_GIFT")
                // If the view's context is not a FragmentActivity, no request is made, although
                // the page key above was already passed to openPage.
                val fragmentActivity = v?.context as? FragmentActivity
                fragmentActivity?.lifecycleScope?.launch {
                    val result = dynamicRepo.sendGift(UserInfoUtils.getCurrentId(), receiverUserId ?: "", gift?._id ?: "", momentId ?: "")
                    // Tracking runs before the outcome is checked, so both successes and failures
                    // are recorded; a null coin value is tracked as 0.
                    BPVideo.trackSendGift(
                        success = result.isSuccess,
                        isPublic = false,
                        fromUserId = UserInfoUtils.getCurrentId(),
                        toUserId = receiverUserId ?: "",
                        giftId = gift?._id ?: "",
                        giftCoin = gift?.coin ?: 0,
                        giftCount = 1,
                        giftSource = 0,
                        pageSource = 1,
                        roomId = ""
                    )
                    when {
                        // A failure with code -1002 opens the recharge prompt, and any other
                        // failure shows the message returned with the result.
                        result.isFailure -> {
                            // 余额不足
                            if (result.code == -1002) {
                                // The code names no recharge source of its own for moments' gifts: the default one.
                                showCoinNotEnoughPromptDialog(v?.context as FragmentActivity, Level.DEFAULT.value)
                            } else {
                                ToastUtil.show(result.message)
                            }
                        }

                        else -> {
                            // The gift's image URL goes out on the default EventBus under a string
                            // key, so any subscriber to that key can play the send animation.
                            EventBus.getDefault().post(EventBusMessage("ANIMATION_SEND_DYNAMIC_GIFT", gift?.image_url))
                            ToastUtil.show("发送成功")
                        }
                    }
                }
            }
        }
    }

    override fun onBindFinished() {
        super.onBindFinished()
        // If the binding is not the gift-panel binding type, nothing is filled in.
        val viewBinding = binding as? ItemDialogDynamicGiftPanelBinding
        viewBinding?.let {
            it.coinText.text = "${gift?.coin?.toString()}心意"
            it.nameText.text = gift?.name
            val imageUrl = gift?.image_url ?: ""
            // A null image URL is passed to the loader as an empty string.
            GlideImageEngine.default.loadImage(AppContextHolder.context, imageUrl, it.giftImage)
            it.selectedMark.visibility = View.GONE
        }
    }
    override fun getLayoutResId(): Int = LayoutIds.dynamicGiftPanel
    override fun getBindingVariableId(): Int? = EventCodes.eventLoad

    /**
     * rechargeSource is handed unchanged to the recharge intent when the user picks the link
     * button.
     */
    private fun showCoinNotEnoughPromptDialog(context: FragmentActivity, rechargeSource: Int) {
        IosPromptDialog.Builder()
            .setMessage("心意不足，无法搭讪哦")
            .setConfirmText("取消")
            .setLinkText("去充值")
            .setListener(object : IosPromptDialog.ButtonListener { //同时设置触发的监听回调
                // The confirm button, labelled cancel here, only dismisses the dialog and passes a
                // page key to openPage.
                override fun onConfirm(dialog: IosPromptDialog?) {
                    dialog?.dismiss()
                    ActivityNavigator.openPage(context, "CLICK_INSUFFICIENT_BALANCE_CANCEL")
                }
                override fun onCancel(dialog: IosPromptDialog?) {
                    dialog?.dismiss()
                    // The recharge intent is built inside the activity's lifecycleScope, so
                    // navigation is dropped if the activity ends first. The following openPage
                    // call does not wait for it.
                    context.lifecycleScope.launch {
                        val intent = UserNavModuleService.getInstance().intentForRecharge(context, rechargeSource)
                        NavManager.navTo(context, intent)
                    }
                    ActivityNavigator.openPage(context, "CLICK_INSUFFICIENT_BALANCE_COMFIRM")
                }
                // Dismissal needs no extra handling.
                override fun onDismiss() {
                }
            })
            .create()
            .showIfActive(context)
    }
}
