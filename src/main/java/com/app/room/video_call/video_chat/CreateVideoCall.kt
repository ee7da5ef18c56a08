/*
 * Starts a video call to another user after some checks, and turns call-creation failures into
 * responses the user sees. createCall loads the target's profile. If the target is male, the
 * current user must be in the target's friends list. It then checks microphone and camera access
 * and passes the callback to VideoChatHelper. executeCreateCallError takes the results of such a
 * callback. It maps known error codes to a dialog, a logout, or a toast.
 */
package com.app.room.video_call.video_chat

import app.qrcode.UserInfoUtils
import androidx.fragment.app.FragmentActivity
import app.base2.BaseDataBindingActivity
import call.CallErrorCodes
import com.app.business.DialogRepo
import com.app.business.app.APPModuleService
import com.app.user.UserRepo
import app.basic.toast.ToastUtil

/**
 * 创建通话
 */
object CreateVideoCall {
    /**
     * 创建视频通话
     * @param activity BaseDataBindingActivity<*>
     * @param callback (Boolean, Int?, String?) -> Unit
     */
    suspend fun createCall(
        activity: BaseDataBindingActivity<*>,
        targetId: String,
        isShowLoading: Boolean,
        callback: (Boolean, Int?, String?) -> Unit
    ) {
        val userRepo = UserRepo()
        val result = userRepo.getUserInfo(targetId)
        val data = result.data
        // A failed lookup returns silently, and the callback is never called.
        if (result.isFailure || data == null) return
        // 判断好友
        if (data.profile.isMale) {
            // Because of != true, a null friends list counts as not being friends and shows the
            // dialog.
            if (data.friends?.contains(UserInfoUtils.getCurrentId()) != true) {
                DialogRepo.showCancelableDialog(activity, content = "加对方为好友后才可视频通话哦") {
                }
                return
            }
        }

        // 检查麦克风、相机权限后发起通话
        VideoChatHelper().checkRoomAvailability(activity) {
            if (it) {
                VideoChatHelper().createCall(activity, targetId, isShowLoading, callback)
            } else {
                ToastUtil.show("请检查麦克风、相机权限")
            }
        }
    }


    fun executeCreateCallError(
        success: Boolean, code: Int?, msg: String, targetId: String?, activity: FragmentActivity
    ) {
        // On success nothing happens; only failures get a response.
        if (success == true) return
        if (code == CallErrorCodes.offlineCode()) {
            DialogRepo.showCancelableDialog(
                activity, content = "心仪对象当前不在线~请稍后再试"
            ) {}
        } else if (code == CallErrorCodes.loginExpiredCode()) {
            APPModuleService.getInstance().logOut()
        } else {
            // For the frequent-call code, the message for targetId is shown first, with an empty
            // string when targetId is null. The toast with msg still follows.
            if (code == CallErrorCodes.frequentCallCode()) {
                APPModuleService.getInstance().showMessage(targetId.orEmpty())
            }
            APPModuleService.getInstance().showToast(msg)
        }
    }
}
