/*
 * Wraps the call-setting API calls in NetworkResultHandler requests and keeps local user data in
 * step with the server. Saving a charge price triggers a user info refresh. Changing
 * do-not-disturb stores the user returned by the server. The API client is created on first use.
 */
package com.app.room.service

import videocall.VideoCallApi
import app.videocall.VideoCallHelper
import com.app.business.user.QueryUserResponseBean
import com.app.user.UpdateUserDisturbRequestBean
import com.app.user.UserManager
import com.app.user.UserRepo
import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler
import com.basic.util.KLog

class VideoCallService {

    private val api: VideoCallApi by lazy {
        VideoCallApi.createApi()
    }

    suspend fun setVideoCallChargePrice(price: Int): NetworkResult<Any> =
        NetworkResultHandler.instance.request {
            val result = api.saveCallSetting(VideoCallChargePriceBean(price))
            // The user info is refreshed only after a successful save, and the raw result is
            // returned either way.
            if (result.isSuccess) {
                UserRepo().refreshUserInfo()
            }
            result
        }


    suspend fun getVideoCallChargeConfig() =
        NetworkResultHandler.instance.request<VideoCallChargeConfigJson> {
            api.getCallConfigs()
        }


    suspend fun updateUserDisturb(id: String, isOpen: Boolean): NetworkResult<QueryUserResponseBean> {
        // When the requested state already matches the current one, no request is made, and the
        // cached user info comes back wrapped as a result.
        if(VideoCallHelper.isDoNotDisturb() == isOpen)   return  NetworkResult(data = UserManager.instance.getUserInfo())

        KLog.logInfo("PersonalFragment","用户修改勿扰模式状态")
        val bean = UpdateUserDisturbRequestBean(if(isOpen) 1 else 0)
        return NetworkResultHandler.instance.request {
            val result = api.updateDisturbStatus(id, bean)
            val data = result.data
            // The cached user is overwritten only on success with a non-null body, so a failed or
            // empty response leaves it unchanged.
            if (result.isSuccess && data != null) {
                UserManager.instance.saveUserInfo(data)
            }
            result
        }
    }
}
