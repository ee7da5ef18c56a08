/*
 * Runs the account API calls inside NetworkResultHandler requests and returns their results
 * unchanged. Search, recommend and logout pass their arguments straight through. modifyOption
 * reads the cached user's option bits, changes one of them and sends the whole value. It stores
 * that value locally only after the server accepts it.
 */
package com.app.user.account.service

import app.common.bits.withBit
import com.app.user.UserManager
import com.app.user.account.datasource.network.OptionBean
import com.app.user.account.datasource.network.UserAccountApi
import com.app.user.account.datasource.network.UserListJson
import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler

class UserAccountService {

    private val api = lazy {
        UserAccountApi.instance
    }

    /**
     * 修改用户账户选项（各个位）
     */
    suspend fun modifyOption(
        index: Int,
        open: Boolean
    ): NetworkResult<Any> {
        // With no cached user info the base is 0, so the request is built from an empty bit set.
        val option = UserManager.instance.getUserInfo()?.option ?: 0
        val newOption = option.toLong().withBit(index, open)
        val result = NetworkResultHandler.instance.request {
            getApi().updateOption(OptionBean(newOption))
        }
        if (result.isSuccess) {
            // Written only on success, so a failed request leaves the local bits as they were. If
            // no user is cached, nothing is stored; toInt keeps only the low 32 bits.
            UserManager.instance.getUserInfo()?.option = newOption.toInt()
        }
        return result
    }

    /**
     * 注销
     */
    suspend fun logoutAccount(
        userId: String
    ): NetworkResult<Any> {
        return NetworkResultHandler.instance.request {
            getApi().logoutUser(userId)
        }
    }

    /**
     * 搜索用户
     */
    suspend fun searchByNick(
        keyword: String,
        limit: Int,
        skip: Int
    ): NetworkResult<UserListJson> {
        return NetworkResultHandler.instance.request {
            getApi().searchUsers(keyword, limit, skip)
        }
    }

    /**
     * 推荐用户
     */
    suspend fun userListRecommend(limit: Int, skip: Int): NetworkResult<UserListJson> {
        return NetworkResultHandler.instance.request {
            getApi().recommendUsers(limit, skip)
        }
    }

    private fun getApi(): UserAccountApi = api.value
}
