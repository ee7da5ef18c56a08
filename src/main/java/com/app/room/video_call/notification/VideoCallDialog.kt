/*
 * Shows an incoming video-call invitation as a banner pinned to the top of the screen, filled from
 * a VideoCallMessageBean. onCreate binds the caller's avatar, name and description, sets the
 * answer-button price through updatePriceUI, and reruns updatePriceUI whenever the member manager
 * emits VipStatusChanged. Accept and reject taps go to the optional ItemAdapter listener with the
 * call id. Starting and stopping the dialog are reported to CallerIdTracker.
 */
package com.app.room.video_call.notification

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.base2.BaseDataBindingActivity
import com.app.room.video_call.notification.VideoCallMessageBean.Companion.toAvatarDecorateState
import com.app.room.video_call.video_chat.VideoChatHelper
import com.app.user.UserManager
import com.basic.NavManager
import com.basic.PageManager
import com.basic.glide.GlideUtil
import com.blind.date.pan.xin.R
import app.databinding2.InviteDialogBaseBinding
import androidx.databinding.DataBindingUtil
import app.base.fragment.GlideImageEngine
import app.spans.setOnClickBlock
import app.spans.toVisibility
import kotlinx.coroutines.launch
import listener.ItemAdapter
import events.VipStatusChanged
import price.VipPriceFormatter
import app.video.tracking.CallerIdTracker
import app.spans.dpToPx

/**
 * The constructor is private, so instances come only from create.
 */
class VideoCallDialog private constructor(
    context: Context,
    private val callMessage: VideoCallMessageBean,
    private val listener: ItemAdapter?
) : Dialog(context) {

    companion object {
        fun create(
            context: Context,
            bean: VideoCallMessageBean,
            videoCallDialogListener: ItemAdapter?
        ): VideoCallDialog {
            return VideoCallDialog(context, bean, videoCallDialogListener)
        }
    }

    /**
     * Inflated lazily, but first touched in init by setContentView, so the view exists before
     * onCreate binds data to it.
     */
    private val binding: InviteDialogBaseBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_video_call, null, false)
    }

    init {
        setContentView(binding.root)
        window?.apply {
            // 不遮暗背景
            setDimAmount(0f)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 设置顶部对齐
            setGravity(Gravity.TOP)

            // 设置布局参数：屏幕宽度，高度自适应
            setLayout(context.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.DialogAnimTop)
        }

        // Outside taps and the back key are both ignored, so within this class only the reject
        // button calls dismiss.
        setCanceledOnTouchOutside(false)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 观察价格变化
        (PageManager.getTopActivity() as? ComponentActivity)?.lifecycleScope?.launch {
            UserManager.instance.getMemberManager().consume { event ->
                when (event) {
                    is VipStatusChanged -> {
                        updatePriceUI(binding)
                    }
                }
            }
        }

        // This is the caller's VIP flag and only picks how the location is shown. The price text
        // uses the local user's membership instead.
        val isVip = (callMessage.sender?.secure?.isVip == true)
        // If sender or profile is null, the avatar, name and description keep their layout
        // defaults.
        callMessage.sender?.let { sender ->
            sender.profile?.let { profile ->
                GlideUtil.loadImage(binding.avatarImg, profile.avatar.url)
                binding.avatarDecorateView.updateDecorateState(sender.toAvatarDecorateState().apply { 
                    isLive = false 
                    isOnline = false
                })
                GlideImageEngine.getInstance().loadCroppedImage(context, profile.avatar.url, binding.backImg)
                binding.userNameTv.text = profile.nick
                
                val genderText = if (profile.isMale) "男" else "女"
                binding.descTv.text = "${genderText} | ${profile.age}岁 | ${profile.getShowLocation(isVip)}"
            }
        }

        updatePriceUI(binding)

        binding.agreeBtn.setOnClickBlock {
            // 统计接听按钮点击
            CallerIdTracker.trackAcceptClick()
            (PageManager.getTopActivity() as? BaseDataBindingActivity<*>)?.apply {
                // onAccept fires only when the availability check reports true. The dialog is not
                // dismissed here, and nothing happens if the top activity is not a
                // BaseDataBindingActivity.
                VideoChatHelper().checkRoomAvailability(this) { canCall ->
                    if (canCall) {
                        listener?.onAccept(callMessage.call_id)
                    }
                }
            }
        }

        binding.disagreeBtn.setOnClickBlock {
            // 统计挂断按钮点击
            CallerIdTracker.trackHangupClick()
            // The dialog closes even when the reject cannot be reported: with no logged-in user
            // id, the listener is never called.
            dismiss()
            val selfId = UserManager.instance.getUserInfo()?._id ?: return@setOnClickBlock
            listener?.onReject(callMessage.call_id, selfId)
        }
    }
    
    override fun onStart() {
        super.onStart()
        // dialog显示时统计
        CallerIdTracker.trackPageShowRaw()
    }
    
    override fun onStop() {
        super.onStop()
        // dialog隐藏时统计
        CallerIdTracker.trackPageShow()
    }

    private fun updatePriceUI(binding: InviteDialogBaseBinding) {
        // A missing sender or price falls back to 0 coins.
        val amount = callMessage.sender?.one2one?.videoCoinAmount ?: 0
        // Hidden first, so the one-to-one branch keeps the VIP block hidden even on repeated
        // refreshes.
        binding.clVipDesc.visibility = View.GONE
        val isOne2OneVideo = callMessage.receiver?.one2one?.canVideoCall() == true
        if(isOne2OneVideo) {
            binding.tvAgreeBtn.text = "立即接听"
        } else {
            val isVip = UserManager.instance.getMemberManager().isMember()
            binding.clVipDesc.visibility = View.VISIBLE
            binding.ivIcon.visibility = isVip.toVisibility()
            binding.tvDescOpenVip.visibility = (!isVip).toVisibility()
            binding.tvOpenVip.visibility = (!isVip).toVisibility()
            // 设置优惠价格
            binding.tvDescOpenVip.text = "开通会员享半价（${VipPriceFormatter.format(amount)}心意/分钟）"
            // Reassigned on every refresh. The open intent is built inside a coroutine on the top
            // activity and then navigated to.
            binding.tvOpenVip.setOnClickBlock { 
                (PageManager.getTopActivity() as? ComponentActivity)?.let { activity ->
                    activity.lifecycleScope.launch {
                        val intent = UserManager.instance.getMemberManager().buildOpenIntent(activity)
                        NavManager.navTo(activity, intent)
                    }
                }
            }
            SpannableStringBuilder().apply {
                // VIP users see the formatted amount and others the raw amount. For example,
                // amount 20 for a non-VIP gives the lines 立即接听 and 20心意/分钟.
                append("立即接听").append("\n").append("${if (isVip)VipPriceFormatter.format(amount)else amount}心意/分钟")
                val firstSpan = AbsoluteSizeSpan(15f.dpToPx(context))
                val secondSpan = AbsoluteSizeSpan(10f.dpToPx(context))
                // Offsets 0 to 4 cover the four-character label at 15dp, and the newline plus
                // price get 10dp. Changing the label means changing these offsets.
                setSpan(firstSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(secondSpan, 4, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.apply {
                binding.tvAgreeBtn.text = this
            }
        }
    }

    /**
     * Left empty so the back key cannot close the invitation.
     */
    override fun onBackPressed() {
        // 禁止返回键关闭
    }
}
