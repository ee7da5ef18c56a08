/*
 * Declares the Retrofit endpoints for app update info and runtime parameters as suspend calls that
 * return NetworkResult. The shared instance is built lazily from RetrofitClient.retrofit the first
 * time it is used.
 */
package com.app.main

import com.app.business.runtime_parameter.GetRuntimeParametersResponseBean
import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient
import com.mitezo.blind.date.bean.response.GetAppUpdateInfoResponseBean
import retrofit2.http.GET

interface MainApi {
    @GET("api/v1/none_jwt/app_update")
    suspend fun getAppUpdateInfo(): NetworkResult<GetAppUpdateInfoResponseBean>

    @GET("api/v1/others/runtime_parameters")
    suspend fun getRuntimeParameters(): NetworkResult<GetRuntimeParametersResponseBean>

    companion object {
        val instance: MainApi by lazy {
            RetrofitClient.retrofit.create(MainApi::class.java)
        }
    }
}
