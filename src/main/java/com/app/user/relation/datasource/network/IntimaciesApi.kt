/*
 * Declares the Retrofit suspend endpoints for intimacy data, each wrapping its payload in
 * NetworkResult. Callers reach them through one shared instance built from
 * RetrofitClient.retrofit.
 */
package com.app.user.relation.datasource.network

import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IntimaciesApi {
    companion object {
        /**
         * Built on first access only. Kotlin's default lazy mode is synchronized, so concurrent
         * first reads still create a single instance.
         */
        val api: IntimaciesApi by lazy {
            RetrofitClient.retrofit.create(IntimaciesApi::class.java)
        }
    }

    @GET("api/v1/intimacies/users/my")
    suspend fun getIntimacyFriends(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): NetworkResult<IntimacyFriendsJson>


    @GET("api/v1/intimacies/config/list")
    suspend fun getIntimacyConfig(): NetworkResult<IntimacyConfigRsp>


    @POST("api/v1/intimacies/users/batch")
    suspend fun postIntimacyBatch(@Body body: IntimacyBatchReq): NetworkResult<IntimacyBatchListBean>


    /**
     * Retrofit fills the path segment from targetUserId and URL-encodes it by default.
     */
    @GET("api/v1/intimacies/{to_user}")
    suspend fun getIntimacy(@Path("to_user") targetUserId: String): NetworkResult<IntimaciesBean>
}
