/*
 * Retrofit service declaring suspend endpoints for the upload token, text and image moderation,
 * and gift and car lists; each returns a NetworkResult wrapper. One shared proxy is created lazily
 * from RetrofitClient's retrofit on first access.
 */
package com.app.sdk

import com.app.sdk.gift.CarListJson
import com.app.sdk.gift.model.GetGiftListResponseBean
import com.app.sdk.qiu_niu.GetQNUploadTokenResponseBean
import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SDKApi {

    @GET("api/v1/others/qiniu_upload_token")
    suspend fun getQiniuUploadToken(): NetworkResult<GetQNUploadTokenResponseBean>


    @POST("api/v1/others/shumei_verify_text")
    suspend fun verifyText(
        @Body body: ShuMeiIdentifyRequestBean
    ): NetworkResult<ShuMeiIdentifyResponseBean>



    /**
     * 图片鉴权
     */
    @POST("api/v1/others/shumei_verify_img/v2")
    suspend fun verifyImage(
        @Body body: ShuMeiImageIdentifyRequestBean
    ): NetworkResult<ShuMeiImageIdentifyResponseBean>

    /**
     * 获取系统礼物列表（无JWT验证）
     */
    @GET("api/v1/none_jwt/system_gifts")
    suspend fun getSystemGifts(): NetworkResult<GetGiftListResponseBean>

    /**
     * 获取座驾列表（无JWT验证）
     */
    @GET("api/v1/none_jwt/cars")
    suspend fun getCarList(
        @Query("limit") limit: Int = 1000,
        @Query("skip") skip: Int = 0
    ): NetworkResult<CarListJson>


    companion object {
        // by lazy synchronizes initialization by default, so concurrent first accesses still
        // create a single proxy that all later calls share.
        val instance: SDKApi by lazy {
            RetrofitClient.retrofit.create(SDKApi::class.java)
        }
    }
}
