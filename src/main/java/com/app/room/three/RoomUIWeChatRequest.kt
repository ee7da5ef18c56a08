package com.app.room.three

import com.app.user.UserRepo
import com.basic.util.KLog

/**
 * Sends a WeChat contact request to the target user and posts the outcome text to messageLiveData.
 */
suspend fun RoomUIVM.applyWeChatRequest(targetId: String) {
    UserRepo().applyWeChat(targetId).run {
        if (isFailure) {
            // Three known codes get fixed texts: daily limit reached, request already pending, or
            // the other side asking first. Any other code shows the server message.
            messageLiveData.value = when (code) {
                -20004 -> "当日申请微信次数已达上限"
                -20005 -> "正在等待对方同意你的加微信申请，请勿重复申请"
                -20006 -> "对方正在申请获取你的微信，请先回复对方后再试"
                else -> this.message
            }
        } else {
            // A result that is neither failure nor success posts nothing.
            if (isSuccess) {
                KLog.logDebug("RoomUIVM", "申请微信成功")
                messageLiveData.value = "已成功发送加微信申请，等待对方同意"
            }
        }
    }
}
