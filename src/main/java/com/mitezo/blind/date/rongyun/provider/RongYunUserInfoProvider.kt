/*
 * Gives the RongCloud IM kit a display name and avatar for a user id, checking sources in a fixed
 * order. The assistant id gets a built-in name and avatar resource. The logged-in user is mapped
 * from the current profile, and other ids are read from the local app database. If nothing is
 * found, it returns null at once and can launch a coroutine on the injected scope to query the
 * profile and hand it to RongYunManager.saveUserInfo.
 */
package com.mitezo.blind.date.rongyun.provider

import android.net.Uri

import app.basic.toast.AppContextHolder
import app.database.AppDatabaseHelper
import app.message.UserInfoMapper
import app.util.ResourceUtils
import app.qrcode.UserInfoUtils

import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.user.UserRepo
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.rongyun.RongYunManager
import com.google.gson.Gson

import io.rong.imkit.userinfo.UserDataProvider
import io.rong.imlib.model.UserInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RongYunUserInfoProvider(private val scope: CoroutineScope) : UserDataProvider.UserInfoProvider {
    companion object {
        private val TAG = "UserInfoProvider"
    }

    /**
     * Created only on the first network fetch, so purely local lookups never build a UserRepo.
     */
    private val userRepo: UserRepo by lazy {
        UserRepo()
    }

    /**
     * 获取好友信息
     * @param rongyunUserId 需要获取用户信息的用户 Id。
     * @return 用户信息；本地没有时返回 null，并异步请求数据。
     */
    override fun getUserInfo(rongyunUserId: String): UserInfo? {
        // The SDK entry point always allows a network fetch. Callers of resolveUserInfo can pass
        // false to read local sources only.
        return resolveUserInfo(rongyunUserId, fetchUserInfoWhenNotCached = true)
    }

    fun resolveUserInfo(
        ryUserId: String,
        fetchUserInfoWhenNotCached: Boolean
    ): UserInfo? {
        KLog.logDebug(TAG, "getUserInfo: $ryUserId")
        if (RuntimeParametersUtil.isXiaomishu(ryUserId)) {//小助手消息
            KLog.logDebug(TAG, "return assistant info(小助手): ")
            return UserInfo(
                ryUserId,
                ResourceUtils.getString2(
                    AppContextHolder.context,
                    R.string.blind_date_assistant_name,
                ), Uri.parse("android.resource://${AppContextHolder.context.packageName}/${R.drawable.blind_date_assistant_avatar}")
            )
        }
        val currentUser = UserInfoUtils.getCurrentUser()
        // When no user is logged in, currentUser is null, this comparison is false and the lookup
        // goes on to the database.
        if (currentUser?._id == ryUserId) {//自己的消息
            KLog.logDebug(TAG, "return self info: ${currentUser.profile.nick}")
            return UserInfoMapper.fromQueryResponse(
                currentUser
            )
        }

        val result = AppDatabaseHelper.getAppUserInfo(AppContextHolder.context, ryUserId)
        if (null != result) {
            KLog.logDebug(TAG, "user info has been stored: ${result.userNick} ${result.userAvatar}")

            return UserInfoMapper.fromDbBean(result)
        }
        //需要网络请求时走这里
        if (fetchUserInfoWhenNotCached) {
            KLog.logDebug(TAG, "will request friend info")
            // The caller still gets null right away; the fetched profile never returns to it. A
            // failed result or null data is dropped without notice. Every call for an uncached id
            // starts another request.
            scope.launch {
                val result = userRepo.queryTargetUserProfile(ryUserId, false)
                if (result.isSuccess) {
                    val friend = result.data
                    if (null != friend) {
                        KLog.logInfo(TAG, "friend = ${Gson().toJson(friend)}")
                        RongYunManager.instance.saveUserInfo(
                            queryUserResponseBean = friend,
                        )
                    }
                }
            }
        }
        return null
    }
}
