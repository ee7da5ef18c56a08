/*
 * Declares the wheel lucky draw endpoints as Retrofit suspend functions, each returning a
 * NetworkResult of its response bean. List endpoints take limit and skip, with sort defaulting to
 * created_at for bundles and to date for award records; path placeholders take a date or a user
 * id. The companion builds one shared implementation lazily from RetrofitClient.retrofit on first
 * access.
 */
package com.app.room.turntable

import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TurntableApi {
    @GET("api/v1/wheel_lucky_draw/bundles")
    suspend fun getExchangeList(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String = "created_at",
    ): NetworkResult<ExchangeBean>

    @POST("api/v1/wheel_lucky_draw/stock/gift")
    suspend fun receiveBackpackGift(
        @Body bean: ReceiveBackpackRequestBean,
    ): NetworkResult<ReceiveBackpackResponseBean>

    /**
     * Retrofit URL-encodes the date argument before substituting it for {date}.
     */
    @GET("api/v1/wheel_lucky_draw/{date}/award")
    suspend fun bigAwardRecordList(
        @Path("date") date: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String = "date",
    ): NetworkResult<AwardRecordListBean>

    @POST("api/v1/wheel_lucky_draw/stock/cashout")
    suspend fun cashOutStock(
        @Body bean: RealizeRequestBean,
    ): NetworkResult<RealizeResponseBean>

    @GET("api/v1/wheel_lucky_draw/{user_id}/history")
    suspend fun awardRecordList(
        @Path("user_id") userId: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String = "date",
    ): NetworkResult<AwardRecordHistoryListBean>

    @POST("api/v1/wheel_lucky_draw/draw")
    suspend fun draw(@Body bean: LotteryRequestV2Bean): NetworkResult<LotteryResponseV2Bean>

    @GET("api/v1/wheel_lucky_draw/gifts")
    suspend fun getAwardList(): NetworkResult<AwardListBean>

    @GET("api/v1/wheel_lucky_draw/{user_id}/stock")
    suspend fun getStoreHouse(
        @Path("user_id") userId: String,
    ): NetworkResult<StoreHouseBean>

    companion object {
        // Kotlin lazy is synchronized by default, so concurrent first reads still create only one
        // proxy.
        val instance: TurntableApi by lazy {
            RetrofitClient.retrofit.create(TurntableApi::class.java)
        }
    }
}
