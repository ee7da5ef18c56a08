/*
 * Holds the current user in memory, backed by the key-value cache under "loginInfo", and drives
 * the side effects of logging in, logging out and being kicked offline. onLogin stores tokens and
 * the profile, connects IM, notifies listeners and then refreshes the profile in the background.
 * getUserInfo prefers the memory field and otherwise falls back to the cache, syncing the member
 * expiry as it does. onKickedOffline records the server time so that needRefreshToken answers true
 * for five seconds afterwards. logout clears memory, storage, tokens and the IM session, in that
 * order relative to the listener calls.
 */
package com.app.user

import android.content.Context
import android.text.TextUtils
import app.base.fragment.MmkvCache
import com.app.business.network.ServiceTimeManager
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UserModuleService
import com.app.business.user.UserNavModuleService
import com.app.sdk.im.IMManager
import com.app.sdk.onekey.OneKeyLoginUtils
import com.app.user.beans.IdentityType
import com.app.user.beans.LoginResponseBean
import com.app.user.member.business.MemberManager
import com.basic.NavManager
import com.basic.PageManager
import com.basic.util.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import token.TokenManager
import app.basic.toast.TimeUtil
import app.basic.toast.ToastUtil
import java.util.EnumMap

class UserManagerImpl : UserManager {

    companion object {
    }
    /**
     * 上一次被踢下线时的服务器时间
     */
    private var lastRefreshTime = 0L

    private var cachedUserInfo: QueryUserResponseBean? = null

    /**
     * A set, so each listener object is notified at most once per state change.
     */
    val loginListeners = mutableSetOf<UserManager.LoginStateListener>()

    private val memberManagerInstance by lazy {
        MemberManager.getInstance()
    }

    /**
     * Registering a listener that is already present is ignored.
     */
    override fun addLoginStateListener(listener: UserManager.LoginStateListener) {
        if (loginListeners.contains(listener)) {
            return
        }
        loginListeners.add(listener)
    }

    override fun onLogin(data: LoginResponseBean) {
        KLog.logInfo("UserManager", "登录成功 : ${data.user}")
        TokenManager.instance.saveToken(data.token, data.refresh_token)
        val user = data.user
        saveUserInfo(user)
        // 建立连接
        IMManager.connect()
        // The profile is saved before listeners run, so a listener that calls getUserInfo or
        // isLoggedIn already sees the new user.
        loginListeners.forEach {
            it.onLoginStateChanged(true, data.isIs_register)
        }
        // The profile refresh starts after listeners are notified and runs on the IO dispatcher,
        // so it does not block the caller.
        CoroutineScope(Dispatchers.IO).launch {
            UserRepo().refreshUserInfo()
        }
    }

    override fun isFriendIn(
        response: QueryUserResponseBean,
        targetId: String
    ): Boolean {
        val friends = response.friends
        if (friends.isNullOrEmpty()) {
            return false
        }
        // A friend matches only on exact string equality with targetId.
        return friends.any { it == targetId }
    }

    override fun isUserRegistered(): Boolean {
        val userInfo: QueryUserResponseBean? = getUserInfo()
        return userInfo?.isRegistered() ?: false
    }

    override fun onKickedOffline() {
        // Records the server time of the kick, which is the start of needRefreshToken's
        // five-second window.
        lastRefreshTime = ServiceTimeManager.getServiceTimeMillis()
        UserModuleService.getInstance().clearSession()
        PageManager.finishAllActivities {
            // When the callback gets no context, the pages are still finished but no
            // account-security page is opened.
            if (it == null) {
                return@finishAllActivities
            }
            CoroutineScope(Dispatchers.IO).launch {
                val accountSecurityIntent =
                    UserNavModuleService.getInstance().intentForAccountSecurity(it)
                NavManager.navTo(it, accountSecurityIntent)
            }
        }
        // The toast is shown whether or not navigation happened.
        ToastUtil.show("您的账号已在其他设备登录")
    }

    override fun saveUserInfo(info: QueryUserResponseBean) {
        setUserInfo(info)
        // Keeps the member manager's VIP expiry in step with the profile being saved.
        getMemberManager().setExpireTime(info.secure.vip_expired_at)
        MmkvCache.getInstance().putObject("loginInfo", info)
    }

    override fun navToLogin(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val accountSecurityIntent =
                UserNavModuleService.getInstance().intentForAccountSecurity(context)
            NavManager.navTo(context, accountSecurityIntent)
        }
    }

    override fun isLoggedIn(): Boolean {
        val userInfo: QueryUserResponseBean? = getUserInfo()
        val userId = userInfo?._id
        // Being logged in means the profile has a non-empty _id, so a missing profile or a missing
        // id both give false.
        val result = !TextUtils.isEmpty(userId)
        KLog.logInfo("UserManager", "是否登录 : $result")
        return result
    }

    override fun onAlreadyLoggedIn() {
        KLog.logInfo("UserManager", "已登录")
        // 建立连接
        IMManager.connect()
    }

    override fun isVip(): Boolean {
        val userInfo = getUserInfo()
        if (userInfo == null) {
            return false
        }

        return userInfo.secure.isVip
    }

    override fun needRefreshToken(): Boolean {
        // 被踢下线后的 5 秒内返回 true
        return ServiceTimeManager.getServiceTimeMillis() - lastRefreshTime < 5 * TimeUtil.MILLIS_PER_SECOND
    }

    override fun getUserInfo(): QueryUserResponseBean? {
        // The fallback below does not store what it loads in this field, so until saveUserInfo or
        // setUserInfo runs, each call reads the cache again.
        if (cachedUserInfo != null) {
            return cachedUserInfo
        }
        val loadCachedUserInfo = loadCachedUserInfo()
        // When nothing is cached, or the cached profile has no secure part, the expiry is reset to
        // 0.
        getMemberManager().setExpireTime(
            if (loadCachedUserInfo == null || loadCachedUserInfo.secure == null)
                0 else loadCachedUserInfo.secure!!.vip_expired_at
        )

        return loadCachedUserInfo
    }

    override fun logout() {
        KLog.logInfo("UserManager", "退出登录")
        cachedUserInfo = null
        MmkvCache.getInstance().remove("loginInfo")
        // Listeners run after the memory field and the stored profile are cleared, so isLoggedIn
        // reads false inside their callbacks.
        loginListeners.forEach {
            it.onLoginStateChanged(false, null)
        }
        OneKeyLoginUtils.instance.preFetchPhoneNumber()
        // Overwrites the stored upload token with an empty string instead of removing the key.
        MmkvCache.getInstance().getKv().encode("QNUploadToken", "")
        TokenManager.instance.clearToken()
        IMManager.logout2()
    }

    override fun getMemberManager(): MemberManager {
        return memberManagerInstance
    }

    override fun buildIdentityMap(response: QueryUserResponseBean): MutableMap<IdentityType, Boolean>? {
        val identity: Int = response.identity
        // A zero identity returns null instead of a map in which every entry is false.
        if (0 == identity) {
            return null
        }
        // Each entry is true when the identity value shares any bit with that type's value.
        // Kotlin's infix and binds tighter than !=, so each test is (identity and type) != 0.
        return EnumMap<IdentityType, Boolean>(IdentityType::class.java).apply {
            put(IdentityType.MOBILE, identity and IdentityType.MOBILE.type != 0)
            put(IdentityType.WECHAT, identity and IdentityType.WECHAT.type != 0)
            put(IdentityType.FACE, identity and IdentityType.FACE.type != 0)
            put(
                IdentityType.WECHATQRCODE,
                identity and IdentityType.WECHATQRCODE.type != 0
            )
        }
    }

    /**
     * Only replaces the in-memory profile; saveUserInfo is the path that also persists it and
     * updates the expiry.
     */
    fun setUserInfo(userInfo: QueryUserResponseBean?) {
        cachedUserInfo = userInfo
    }

    fun loadCachedUserInfo(): QueryUserResponseBean? {
        return MmkvCache.getInstance().getObject(
            "loginInfo",
            QueryUserResponseBean::class.java
        )
    }

    override fun getIdentityMap(): MutableMap<IdentityType, Boolean>? {
        // No profile gives a null map, just as a zero identity does in buildIdentityMap.
        getUserInfo()?.let {
            return buildIdentityMap(it)
        } ?: return null
    }

    override fun isFriendOfCurrentUser(targetId: String?): Boolean {
        if (targetId == null) {
            return false
        }
        val user = getUserInfo()
        val friends = user?.friends
        // A null or empty friend list returns false before any comparison is made.
        return !(friends.isNullOrEmpty()) && friends.any { it == targetId }
    }

}
