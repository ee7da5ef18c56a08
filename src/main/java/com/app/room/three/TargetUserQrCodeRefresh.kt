/*
 * Fetches the target user's profile and posts its decrypted QR code text to the view model's
 * messageData. A failed request or null data posts nothing.
 */
package com.app.room.three

import app.qrcode.UserInfoUtils
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserRepo
import com.basic.network.NetworkResult
import com.basic.util.KLog

/**
 * 目标用户二维码刷新
 */
class TargetUserQrCodeRefresh(private val targetId: String, private val roomThreeVM: RoomThreeVM) {
    suspend fun run() {
        KLog.logDebug("RoomVM", "刷新目标用户信息 : $targetId")
        var result: NetworkResult<com.app.business.user.QueryUserResponseBean> =
            UserRepo().getUserInfo(targetId)
        // Returning early on failure leaves messageData unchanged, so observers keep the previous
        // value.
        if (result.isFailure) {
            return
        }
        if (result.isSuccess) {
            val data = result.data
            if (data != null) {
                var queryUserResponseBean: com.app.business.user.QueryUserResponseBean = data
                // Because postValue is used, the update can come from a background thread.
                roomThreeVM.messageData
                    .postValue(UserInfoUtils.decryptText(queryUserResponseBean.profile.qrcode))
            }
        }
    }
}
