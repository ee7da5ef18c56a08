/*
 * Builds one call-log row from a CallBean. The constructor picks the peer, the other party, by
 * comparing the caller's id with the current user, and formats the creation time. onBindFinished
 * fills the bound item layout with avatar, nickname, on-mic marks, gender, signature, status and
 * duration. Three click listeners act on that peer: user clicks open the peer's home page, room
 * clicks join the peer's room when the peer is on mic, and call clicks start a call from the top
 * activity.
 */
package com.app.room.call_log

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.app.business.app.APPModuleService
import com.app.business.user.QueryUserResponseBean
import com.app.room.CallBean
import databinding.RoomItemCallLogBinding
import com.app.sdk.bp.BPVideo
import app.qrcode.UserInfoUtils
import com.basic.PageManager
import com.basic.view.recycler_view.VHModel
import com.bumptech.glide.Glide
import app.spans.SingleClickListener
import app.spans.toVisibility
import app.common.DateFormatUtil
import app.common.DurationFormatter
import commonres.CommonDrawables
import roomres.BindingIds
import roomres.DrawableIds
import app.chat.message2.LayoutIds
import app.base2.BaseDataBindingActivity
import androidx.lifecycle.lifecycleScope
import com.app.business.user.UserNavModuleService
import com.basic.NavManager
import kotlinx.coroutines.launch

class CallLogListVH(
    baseViewModel: CallLogViewModel,
    callBean: CallBean
) : VHModel(baseViewModel) {
    private val callLogViewModel: CallLogViewModel = baseViewModel
    private val callBean: CallBean = callBean
    /**
     * Starts empty and is set to the peer's nick in onBindFinished.
     */
    val nickName = ObservableField("")
    /**
     * Visible by default until onBindFinished applies the video-call rule.
     */
    val callButtonVisible = ObservableField(true.toVisibility())
    /**
     * Empty when created_at is null or empty, so the formatter only sees a non-empty value.
     */
    val createdAtText = ObservableField(
        if (!callBean.created_at.isNullOrEmpty()) DateFormatUtil.isoToDateTime(
            callBean.created_at
        ) else ""
    )
    /**
     * True when the current user placed the call; in that case callBean.to becomes the peer,
     * otherwise callBean.from does.
     */
    private val isSelfCaller: Boolean =
        TextUtils.equals(callBean.from?._id, UserInfoUtils.getCurrentId())
    val peer: QueryUserResponseBean? =
        if (isSelfCaller) callBean.to else callBean.from

    val userClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // Does nothing unless the view belongs to a FragmentActivity and a peer exists.
            val fragmentActivity = view?.context as? FragmentActivity ?: return
            val user =  peer ?: return
            // Clicking your own entry only logs and does not navigate.
            if (user._id!= UserInfoUtils.getCurrentId()) {
                val userId = UserInfoUtils.wrapText(user._id)
                // Navigation runs in the activity's lifecycle scope, so it is tied to that
                // activity.
                fragmentActivity.lifecycleScope.launch {
                    NavManager.navTo(
                        fragmentActivity,
                        UserNavModuleService.getInstance().intentForUserHome(fragmentActivity, userId)
                    )
                }
            }else{
                Log.d("CallLogActivity", "click yourself")
            }
        }
    }

    val roomClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            peer?.let {
                // Joining needs both on-mic status and a non-empty room id; the room!! below
                // relies on this check.
                if (it.isOnMic() && !TextUtils.isEmpty(it.room)) {
                    view ?: return
                    APPModuleService.getInstance().joinRoom(
                        view.context as? FragmentActivity ?: return,
                        targetId = it.room!!
                    )
                } else {
                    // Peers who are not in a room fall back to the user-click behaviour and open
                    // their home page.
                    userClickListener.onSingleClick(view)
                }
            }
        }
    }

    val callClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // Nothing happens if viewModel is null, there is no peer, or the peer has no id.
            viewModel?.viewModelScope?.launch {
                peer?.let { materialPeer ->
                    materialPeer._id?.let { userId ->
                        (PageManager.getTopActivity() as? BaseDataBindingActivity<*>)?.let {
                            BPVideo.CallLogTracker.trackCallbackClick()
                            APPModuleService.getInstance().createCall(
                                it,
                                userId,
                                true,
                                { success, businessCode, message ->
                                    APPModuleService.getInstance()
                                        .onJoinRoomResult(success, businessCode, message, userId, it)
                                })
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return LayoutIds.itemCallLog
    }

    override fun onBindFinished() {
        super.onBindFinished()
        (binding as? RoomItemCallLogBinding)?.apply {
            // Recomputed from callBean with the same rule as isSelfCaller; selfUser is the current
            // user's side of the call.
            val isSelfCall =
                TextUtils.equals(callBean.from?._id, UserInfoUtils.getCurrentId())
            val peerUser = if (isSelfCall) callBean.to else callBean.from
            val selfUser = if (isSelfCall) callBean.from else callBean.to
            // A missing one2one setting counts as false. Admin status or canCreateRoomTwo alone
            // is enough.
            val peerCanVideo =
                peerUser != null && (peerUser.isAdmin() || peerUser.one2one?.canVideoCall()
                    ?: false || peerUser.canCreateRoomTwo)
            val selfCanVideo =
                selfUser != null && (selfUser.isAdmin() || selfUser.one2one?.canVideoCall()
                    ?: false || selfUser.canCreateRoomTwo)
            // The call button shows unless the current user can video call and the peer cannot
            callButtonVisible.set(((selfCanVideo == false || peerCanVideo) == true).toVisibility())
            val activity = PageManager.getTopActivity()
            // Clearing first means a recycled row never shows an earlier peer's avatar, whether
            // the new load is pending or the peer has no avatar url.
            Glide.with(root.context).clear(ivAvatar)
            ivAvatar.setImageDrawable(null)
            // The avatar is loaded only when the top activity is a FragmentActivity.
            if (activity is FragmentActivity && peerUser != null) {
                peerUser.profile?.avatar?.url?.let { url ->
                    Glide.with(root.context)
                        .load(url)
                        .circleCrop()
                        .placeholder(DrawableIds.avatarPlaceholder)
                        .dontAnimate()
                        .into(ivAvatar)
                }
            }
            nickName.set(peerUser?.profile?.nick)
            if (peerUser != null && peerUser.isOnMic()) {
                onMicIndicator.visibility = View.VISIBLE
                onMicLabel.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the space of both on-mic views, so the layout does not shift
                // between rows.
                onMicIndicator.visibility = View.INVISIBLE
                onMicLabel.visibility = View.INVISIBLE
            }
            // A missing gender counts as 0 and gets whatever styling isMaleGender gives for 0.
            val gender = peerUser?.profile?.gender ?: 0
            if (UserInfoUtils.isMaleGender(gender)) {
                genderLayout.setBackgroundResource(CommonDrawables.bgGenderMale)
                ivGender.setImageResource(CommonDrawables.icGenderMale)
            } else {
                genderLayout.setBackgroundResource(CommonDrawables.bgGenderFemale)
                ivGender.setImageResource(CommonDrawables.icGenderFemale)
            }
            tvSignature.text = peerUser?.let { APPModuleService.getInstance().getUserSignature(it) }
            // The status indicator shows only for calls the current user received with status 2 or
            // 3.
            statusIndicator.visibility = if (!isSelfCall && (callBean.status == 2 || callBean.status == 3)) View.VISIBLE else View.GONE
            // Reset first so a recycled row never keeps an earlier row's duration.
            tvDuration.text = ""
            if (callBean.elapsed_seconds
                    ?: 0 > 0
            ) tvDuration.text = "通话" + DurationFormatter.formatDuration(
                callBean.elapsed_seconds ?: 0
            )
            // Applies pending binding changes now, so the values just set show in this bind.
            executePendingBindings()

        }


    }

    /**
     * The row binds itself to the layout through the viewModel variable.
     */
    override fun getBindingVariableId(): Int? {
        return BindingIds.viewModel
    }
}
