/*
 * Controls entry into the two-person room. If a voice room or video chat is already open, it
 * refuses with a toast. Otherwise it shows a loading dialog, calls RoomTwoRepo in the activity's
 * lifecycleScope, dismisses the dialog and opens RoomTwoActivity with the returned data. When a
 * RoomTwoActivity is already on the stack, joinRoom skips the request and finishes the pages above
 * that activity.
 */
package com.app.room.two

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.basic.toast.AppContextHolder
import app.spans.showToast
import com.app.room.RoomHelper
import com.app.room.video_call.video_chat.VideoChatHelper
import com.basic.NavManager
import com.basic.PageManager
import com.basic.dialog.BasicDialog
import com.basic.dialog.BasicDialogRepo
import com.basic.util.KLog
import kotlinx.coroutines.launch

class RoomTwoHelper {
    /**
     * 是否有双人房间在 activity 栈中
     */
    fun isRoomTwoActivityOnStack(): Boolean {
        return PageManager.hasActivity(RoomTwoActivity::class.java)
    }

    /**
     * The dialog ignores outside touches and the back key, so it stays up until the caller
     * dismisses the returned instance.
     */
    fun showLoading(activity: FragmentActivity): BasicDialog<*> {
        val dialog = BasicDialogRepo.loading()
        dialog.addStyleConfiguration {
            it.copy(isCanceledOnTouchOutside = false, isCanCancelForBackKey = false)
        }
        dialog.show(activity.supportFragmentManager, "loading")
        return dialog
    }


    /**
     * 加入房间
     */
    fun joinRoom(
        activity: FragmentActivity,
        roomId: String,
        callBack: ((Boolean, Boolean) -> Unit)?
    ) {
        // In this branch the callback is never invoked; only a log line and a toast report the
        // refusal.
        if (RoomHelper().isVoiceRoomOpen() || VideoChatHelper().isRoomOpen()) {
            KLog.logInfo("RoomTwoLog", "当前在房间中，不可进入其他直播间")
            showToast("当前在房间中，不可进入其他直播间")
            return
        }
        // roomId is not compared with the open room, and the callback is not invoked.
        if (isRoomTwoActivityOnStack()) {
            KLog.logDebug("RoomTwoLog", "已经在双人房 直接回退到直播间")
            closeActivitiesAboveRoomTwo()
            return
        }
        // 展示加载框
        val dialog = showLoading(activity)
        activity.lifecycleScope.launch {
            val repo = RoomTwoRepo()
            val result = repo.joinRoomTwo(roomId = roomId)
            // 关闭加载框
            dialog.dismiss()
            if (result.isFailure) {
                // The second flag is true only when the failure code equals -4007.
                callBack?.invoke(false, result.code == -4007)
                return@launch
            }
            KLog.logDebug("RoomTwoLog", "加入房间result : ${result}")
            val data = result.data
            // If the request succeeds but data is null, there is no callback and no navigation.
            if (data != null) {
                callBack?.invoke(true, false)
                val intents = RoomTwoActivity.createIntent(activity, data)
                NavManager.navTo(activity, intents)
            }
        }

    }

    /**
     * 创建房间
     */
    fun createRoom(activity: FragmentActivity, callBack: ((Boolean) -> Unit)? = null) {
        if (RoomHelper().isVoiceRoomOpen() || VideoChatHelper().isRoomOpen()) {
            KLog.logInfo("RoomTwoLog", "当前在房间中，不可进入其他直播间")
            showToast("当前在房间中，不可进入其他直播间")
            return
        }

        // 展示加载框
        val dialog = showLoading(activity)
        activity.lifecycleScope.launch {
            val repo = RoomTwoRepo()
            val result = repo.createRoomTwo()
            KLog.logDebug("RoomTwoLog", "创建房间result : ${result}")
            // 关闭加载框
            dialog.dismiss()
            if (result.isFailure) {
                callBack?.invoke(false)
                return@launch
            }
            val data = result.data
            if (data != null) {
                callBack?.invoke(true)
                val intents = RoomTwoActivity.createIntent(activity, data)
                NavManager.navTo(activity, intents)
            }
        }

    }

    /**
     * 关闭双人房之上的所有页面，回退到双人房
     */
    fun closeActivitiesAboveRoomTwo() {
        // The loop walks the copy from its last index down. For [A, RoomTwo, B, C] it finishes C,
        // then B, and stops at RoomTwo. If no entry is a RoomTwoActivity, it finishes every
        // activity.
        val activities = PageManager.getActivitiesCopy()
        for (i in activities.size - 1 downTo 0) {
            val activity = activities[i]
            if (activity !is RoomTwoActivity) {
                activity.finish()
            } else {
                break
            }
        }
    }
}
