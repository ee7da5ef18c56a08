/*
 * Declares the Retrofit endpoints as suspend functions. One proxy is shared through the companion
 * and is created lazily from RetrofitClient's Retrofit on first use.
 */
package com.mitezo.blind.date.network

import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient
import com.mitezo.blind.date.bean.response.EvvaNixBannerResponseBean
import com.mitezo.blind.date.bean.response.GetAppUpdateInfoResponseBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * api接口
 */
interface Api {

    @GET("api/v1/banners")
    suspend fun getBanners(@Query("position") position: String) : NetworkResult<EvvaNixBannerResponseBean>

    @GET("api/v1/none_jwt/app_update")
    suspend fun getAppUpdateInfo() : NetworkResult<GetAppUpdateInfoResponseBean>

    companion object {
        // Kotlin's default lazy mode is synchronized, so concurrent first reads still create a
        // single proxy.
        val instance by lazy {
            RetrofitClient.retrofit.create(Api::class.java)
        }

    }
}
