/*
 * Binds one recommended user into a card layout and wires the card's actions. When binding
 * finishes, the card is filled from the optional user bean: name, mic and online markers, face
 * identity, age with a gender icon, per-minute coin rate, hometown, location and avatar. The call
 * button starts a call from the view model's coroutine scope on the top activity. Item and room
 * listeners are exposed through getters: the room listener joins the user's live room when it can
 * and otherwise falls back to the item listener, which opens the user's home page.
 */
package com.app.room.video_call.list

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base2.BaseDataBindingActivity
import app.spans.SingleClickListener
import com.app.business.DialogRepo
import com.app.business.app.APPModuleService
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UserNavModuleService
import com.app.room.video_call.video_chat.VideoChatHelper
import com.app.user.beans.IdentityType
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.PageManager
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R
import databinding.VideoCallLuckRecommendVhBinding
import errors.ErrorCodes
import app.common.HometownFormatter
import app.base.fragment.GlideImageEngine
import kotlinx.coroutines.launch
import app.basic.toast.DrawableUtils
import app.video.tracking.ExclusiveVideoTracker
import app.qrcode.UserInfoUtils

/**
 * 缘分内容
 */
class PrivacyVideoVH(baseViewModel: BaseViewModel,
    val user: QueryUserResponseBean?) :
    VHModel(baseViewModel) {
    private val tag: String? = "LuckRecommendVH"


    override fun getLayoutResId(): Int {
        return R.layout.video_call_luck_recommend_vh
    }

    override fun getBindingVariableId(): Int? {
        return 22
    }

    /**
     * A null map counts as having no identity. Otherwise the stored flag is returned, and the map
     * is expected to hold an entry for the requested type.
     */
    fun hasIdentity(identityTypeMap: Map<IdentityType, Boolean>?, type: IdentityType): Boolean {
        return if (identityTypeMap != null) identityTypeMap[type]!! else false
    }

    override fun onBindFinished() {
        super.onBindFinished()
        // Nothing is bound unless the binding is the card's generated binding class.
        val dataBinding = binding as? VideoCallLuckRecommendVhBinding
        if (dataBinding != null) {
            val context = dataBinding.root.context
            val identityTypeMap = UserInfoUtils.getIdentityMap(user)
            user?.profile?.nick?.let {
                dataBinding.nickText.text = it
            }

            // INVISIBLE keeps the icon's space in the layout, so the layout does not shift between
            // users on and off the mic.
            dataBinding.micIcon.visibility = if (user?.isOnMic() == true) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            // Any value other than the offline constant shows the marker, and that includes a null
            // user.
            dataBinding.availableView.visibility = if (user?.available != QueryUserResponseBean.AVAILABLE_OFFLINE) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (hasIdentity(identityTypeMap, IdentityType.FACE)) {
                dataBinding.faceIcon.visibility = View.VISIBLE
            } else {
                dataBinding.faceIcon.visibility = View.GONE
            }
            dataBinding.ageText.text = "·${user?.profile?.age}岁"
            // A missing coin amount is shown as 0, giving "0心意/分钟".
            dataBinding.coinText.text = "${user?.one2one?.videoCoinAmount ?: 0}心意/分钟"
            // Only gender 1 gets the male icon. Any other value, including a missing profile, gets
            // the female icon.
            val isMale:Boolean = user?.profile?.gender == 1
            val drawable: Drawable? = if (isMale) {
                DrawableUtils.getDrawable(R.drawable.icon_video_call_item_label_gender_male)
            } else {
                DrawableUtils.getDrawable(R.drawable.icon_video_call_item_label_gender_female)
            }
            // The gender icon is drawn at the start of the age text, before "·N岁".
            dataBinding.ageText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            user?.profile?.let {
                dataBinding.hometownText.text = "老家${HometownFormatter.format(it.hometown)}"
            }
            dataBinding.locationText.text = "现居${user?.showLocation}"
            user?.profile?.avatar?.url?.let {
                GlideImageEngine.getInstance().loadCenterCropImage(context, it, dataBinding.avatarImage)
            }
            dataBinding.callButton.setOnClickListener {
                onCallClick(it)
            }
        }
    }


    /**
     * The call starts only when the user has an id and the top page is a BaseDataBindingActivity.
     * Otherwise it returns before any tracking. The coroutine runs in the view model's scope, so
     * no call starts when there is no view model.
     */
    private fun onCallClick(v: View) {
        viewModel?.viewModelScope?.launch {
            val userId = user?._id ?: return@launch
            val topActivity = PageManager.getTopActivity() as? BaseDataBindingActivity<*> ?: return@launch
            ExclusiveVideoTracker.trackVideoCallClick(userId)
            // In the result callback, an insufficient-balance code opens a recharge prompt whose
            // confirm button shows the pay dialog. Every other outcome goes to onJoinRoomResult.
            APPModuleService.getInstance().createCall(topActivity, userId) { isSuccess, code, message ->
                if (code == ErrorCodes.insufficientBalance()) {
                    DialogRepo.showCancelConfirmDialog(topActivity, content = "您的账户余额不足~\n请充值后进行视频呼叫~",
                        textCancel = "取消", textConfirm = "立即充值") {
                        VideoChatHelper().showPayDialog(topActivity)
                    }
                } else {
                    APPModuleService.getInstance().onJoinRoomResult(isSuccess, code, message, userId, topActivity)
                }
            }
        }
    }

    fun getItemClickListener(): SingleClickListener {
        return itemClickListener
    }
    private val itemClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // Navigation needs a FragmentActivity so it can run in that activity's lifecycle
            // scope. Any other context makes the click do nothing.
            val activity = v?.context as? FragmentActivity
            if (activity != null) {
                ExclusiveVideoTracker.trackDataClick(user?._id.toString())
                activity.lifecycleScope.launch  {
                    NavManager.navTo(
                        activity,
                        UserNavModuleService.getInstance()
                            .intentForUserHome(activity,user?._id ?: "")
                    )
                }
            }
        }
    }

    fun getRoomClickListener(): SingleClickListener {
        return roomClickListener
    }
    private val roomClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            val user = user ?: return
            if (v == null) return
            // A room is joined only if the user is on the mic, has a non-empty room id and the
            // context is a FragmentActivity. Failing any of these, the click opens the profile
            // instead.
            if (user.isOnMic() && !TextUtils.isEmpty(user.room) && v.context is FragmentActivity) {
                APPModuleService.getInstance().joinRoom(v.context as FragmentActivity, targetId = user.room!!)
            } else {
                itemClickListener.onSingleClick(v)
            }
        }
    }

}
