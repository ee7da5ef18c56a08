/*
 * Declares the Retrofit endpoints for moments, likes, gifts and a filtered blind-date list, each
 * as a suspend function that returns its body wrapped in NetworkResult, so callers must call from
 * a coroutine. The list endpoints page with limit and skip plus a sort key. One proxy is created
 * from RetrofitClient.retrofit on the first read of instance and reused afterwards.
 */
package com.app.user.dynamic.datasource.network

import com.app.business.BaseResponseBean
import com.app.sdk.gift.model.GetGiftListResponseBean
import com.app.user.CommunityEvvaNixListBean
import com.app.user.dynamic.CreateDynamicLikesRequestBean
import com.app.user.dynamic.GetDynamicLikesListResponseBean
import com.app.user.dynamic.SendGiftResponseBean
import com.app.user.dynamic.ui.list.DynamicBean
import com.app.user.dynamic.ui.list.GetDynamicListResponseBean
import com.app.user.dynamic.ui.publish.PublishDynamicRequestBean
import com.app.user.gift.SendGiftRequestBean
import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 动态相关 API
 *
 * 职责：
 * - 定义动态相关的网络请求
 */
interface DynamicApi {

    /**
     * 获取推荐动态列表
     */
    @GET("api/v1/moments/recommended/all")
    suspend fun getRecommendedDynamicList(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String = "created_at"
    ): NetworkResult<GetDynamicListResponseBean>

    /**
     * 发布动态
     */
    @POST("api/v1/moments")
    suspend fun publishDynamic(@Body body: PublishDynamicRequestBean): NetworkResult<BaseResponseBean>

    /**
     * 删除动态
     */
    @DELETE("api/v1/moments/{id}")
    suspend fun deleteDynamic(@Path("id") dynamicId: String): NetworkResult<Any>

    /**
     * Uses the same paging as the recommended list, but sort has no default here, so every caller
     * must pass one.
     */
    @GET("api/v1/moments/my/all")
    suspend fun getMyDynamicList(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String
    ): NetworkResult<GetDynamicListResponseBean>

    /**
     * The body is parsed directly into a single DynamicBean, not into a list wrapper.
     */
    @GET("api/v1/moments/{id}")
    suspend fun getMoment(
        @Path("id") momentId: String
    ): NetworkResult<DynamicBean>

    /**
     * Removes only the caller's own like; the path ends in "my", so no user id is sent.
     */
    @DELETE("api/v1/moments/{id}/likes/my")
    suspend fun deleteMyDynamicLike(
        @Path("id") dynamicId: String
    ): NetworkResult<BaseResponseBean>

    /**
     * The response type is the request bean, so the server's reply is parsed into the same shape
     * that was sent.
     */
    @POST("api/v1/moments/likes")
    suspend fun createDynamicLikes(
        @Body body: CreateDynamicLikesRequestBean
    ): NetworkResult<CreateDynamicLikesRequestBean>

    /**
     * momentId fills the {id} path segment, and no paging parameters are sent, unlike the moment
     * list calls.
     */
    @GET("api/v1/moments/{id}/likes")
    suspend fun getDynamicLikesList(
        @Path("id") momentId: String
    ): NetworkResult<GetDynamicLikesListResponseBean>

    /**
     * 获取系统礼物列表
     */
    @GET("api/v1/none_jwt/system_gifts")
    suspend fun getSystemGifts(): NetworkResult<GetGiftListResponseBean>

    /**
     * 发送礼物
     */
    @POST("api/v1/presentations")
    suspend fun sendGift(@Body body: SendGiftRequestBean): NetworkResult<SendGiftResponseBean>

    /**
     * 获取相亲列表（分页）
     */
    @GET("api/v1/blind_dates/none_vips/list")
    suspend fun getEvvaNixList(
        @Query("age") age: String?,
        @Query("location") location: String?,
        @Query("hometown") hometown: Int?,
        @Query("marriage") marriage: Int?,
        @Query("height") height: Int?,
        @Query("income") income: Int?,
        @Query("job") job: String?,
        @Query("child") child: Int?,
        @Query("house") house: Int?,
        @Query("car") car: Int?,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String
    ): NetworkResult<CommunityEvvaNixListBean>

    /**
     * Holds the shared proxy so that callers do not build their own from RetrofitClient.
     */
    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent first reads still create only
        // one proxy.
        private val lazyInstance = lazy {
            RetrofitClient.retrofit.create(DynamicApi::class.java)
        }
        // The getter reads the lazy value, so the proxy is built on the first read of instance,
        // not when the interface is loaded.
        val instance: DynamicApi get() = lazyInstance.value
    }
}
