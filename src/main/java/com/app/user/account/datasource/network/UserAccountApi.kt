/*
 * Retrofit description of the account endpoints: user search, recommended users, option update and
 * logout by user id. Each call is a suspend function that returns a NetworkResult, and the two
 * list calls page with limit and skip. searchUsers sends its visibleId argument as the nick query.
 */
package com.app.user.account.datasource.network

import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 好友相关接口
 */
interface UserAccountApi {

    companion object {
        /**
         * The proxy is created from the shared RetrofitClient on the first read of instance, and
         * later reads reuse that same proxy.
         */
        private val instanceHolder = lazy {
            RetrofitClient.retrofit.create(UserAccountApi::class.java)
        }

        val instance: UserAccountApi
            get() = instanceHolder.value
    }

    /**
     * 搜索用户
     */
    @GET("api/v1/users/one2one/search")
    suspend fun searchUsers(
        @Query("nick") visibleId: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): NetworkResult<UserListJson>

    /**
     * 推荐用户
     */
    @GET("api/v1/users/one2one/recommend")
    suspend fun recommendUsers(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): NetworkResult<UserListJson>

    /**
     * 修改用户账户选项
     */
    @POST("api/v1/users/option/my")
    suspend fun updateOption(
        @Body body: OptionBean
    ): NetworkResult<Any>

    /**
     * 注销
     */
    @POST("api/v1/users/{id}/logout")
    suspend fun logoutUser(
        @Path("id") userId: String
    ): NetworkResult<Any>
}
