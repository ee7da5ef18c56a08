/*
 * Declares the contract for the signed-in user's session. It covers the login, logout and
 * kicked-offline transitions, lookups on the cached profile (identity flags, friends, VIP state)
 * and listeners that are told when login state changes. Callers reach the implementation through
 * the companion's instance, which the module service resolves from the annotation.
 */
package com.app.user

import android.content.Context
import com.app.business.user.QueryUserResponseBean
import com.app.user.beans.IdentityType
import com.app.user.beans.LoginResponseBean
import com.app.user.member.business.MemberManager
import com.basic.ModuleService
import app.module.ModuleAnnotation

@ModuleAnnotation(moduleClassName = "com.app.user.UserManagerImpl")
interface UserManager : ModuleService {

    companion object {
        /**
         * Resolved on first use: the class named in @ModuleAnnotation, made once.
         */
        val instance: UserManager by lazy {
            ModuleService.getInstanceByAnnotation(UserManager::class)
        }
    }

    fun isLoggedIn(): Boolean

    fun getUserInfo(): QueryUserResponseBean?

    /** The current user's profile, with the banner that asks for what it still lacks. */
    fun getCurrentProfile() = com.app.main.home.PerfectInfoBanner(getUserInfo())

    fun navToLogin(context: Context)

    fun getIdentityMap(): MutableMap<IdentityType, Boolean>?

    fun getMemberManager(): MemberManager

    //是否已经注册
    fun isUserRegistered(): Boolean

    /**
     * Expected to persist the token and profile from a successful login and to notify every
     * registered listener.
     */
    fun onLogin(data: LoginResponseBean)

    fun onAlreadyLoggedIn()

    fun addLoginStateListener(listener: LoginStateListener)

    fun logout()

    fun saveUserInfo(info: QueryUserResponseBean)

    fun onKickedOffline()

    fun isFriendOfCurrentUser(targetId: String?): Boolean

    fun isVip(): Boolean

    fun needRefreshToken(): Boolean

    /**
     * Yields null rather than an all-false map when the profile's identity value is zero.
     */
    fun buildIdentityMap(response: QueryUserResponseBean): MutableMap<IdentityType, Boolean>?

    fun isFriendIn(
        response: QueryUserResponseBean,
        targetId: String
    ): Boolean

    interface LoginStateListener {
        /**
         * isNewUser carries the login's registration flag, and is null when the change is a
         * logout.
         */
        fun onLoginStateChanged(isLogin: Boolean, isNewUser: Boolean?)
    }
}
