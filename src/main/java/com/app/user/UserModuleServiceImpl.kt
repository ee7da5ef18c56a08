/*
 * Adapts the shared user module interface onto UserManager.instance and UserApi, with each method
 * forwarding a single call. The mapping does not always match by name: logout triggers the
 * kicked-offline flow, clearSession performs a full logout, and isYoungMode returns the
 * five-second post-kick flag.
 */
package com.app.user

import com.app.business.network.RefreshTokenBean
import com.app.business.network.RefreshTokenRequestBean
import com.app.business.user.UserModuleService
import com.basic.network.NetworkResult
import retrofit2.Call
import app.qrcode.UserInfoUtils

class UserModuleServiceImpl : UserModuleService {
    override fun getToken(): String {
        val rongcloudId = UserInfoUtils.getRongcloudId()
        return rongcloudId
    }

    override fun getUserId(): String? {
        return UserManager.instance.getUserInfo()?._id
    }

    override fun logout() {
        UserManager.instance.onKickedOffline()
    }

    override fun isLoggedIn(): Boolean {
        return UserManager.instance.isLoggedIn()
    }

    override fun isYoungMode(): Boolean {
        return UserManager.instance.needRefreshToken()
    }

    override fun clearSession() {
        UserManager.instance.logout()
    }

    override fun refreshToken(refreshTokenRequestBean: RefreshTokenRequestBean): Call<NetworkResult<RefreshTokenBean>> {
        // Returns a Retrofit Call that has not been run yet; the caller decides whether to execute
        // or enqueue it.
        return UserApi.Companion.instance.refreshToken(refreshTokenRequestBean)
    }
}
