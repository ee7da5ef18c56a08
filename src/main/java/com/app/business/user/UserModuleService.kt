/*
 * Declares the user-session contract: token and user id, login and young-mode checks, logout,
 * session clearing and token refresh, which returns a Retrofit Call the caller still has to
 * execute or enqueue. The annotation names the implementing class, and callers obtain it through
 * getInstance.
 */
package com.app.business.user

import app.module.ModuleAnnotation
import com.app.business.network.RefreshTokenBean
import com.app.business.network.RefreshTokenRequestBean
import com.basic.ModuleService
import com.basic.network.NetworkResult
import retrofit2.Call

/**
 * 用户模块数据service接口类(非跳转)
 */
@ModuleAnnotation(moduleClassName = "com.app.user.UserModuleServiceImpl")
interface UserModuleService : ModuleService {

    fun getToken(): String

    fun getUserId(): String?

    fun logout()

    /**
     * 检测用户是否登录
     * @return true-已登录; false-未登录
     */
    fun isLoggedIn(): Boolean

    /**
     * 判断是否为青少年模式
     * @return true: 青少年模式; false: 普通模式
     */
    fun isYoungMode(): Boolean

    /**
     * 清除session
     */
    fun clearSession()

    /**
     * 刷新令牌.
     *
     * @param refreshTokenRequestBean 刷新令牌请求bean
     * @return Call<NetworkResult<RefreshTokenBean>>
     */
    fun refreshToken(refreshTokenRequestBean: RefreshTokenRequestBean): Call<NetworkResult<RefreshTokenBean>>

    companion object {
        // Default synchronized lazy: the lookup runs on the first getInstance call and its result
        // is reused afterwards; if the lookup throws, the next call tries again.
        private val lazyInstance = lazy {
            ModuleService.getInstanceByAnnotation(UserModuleService::class)
        }

        fun getInstance() = lazyInstance.value
    }
}
