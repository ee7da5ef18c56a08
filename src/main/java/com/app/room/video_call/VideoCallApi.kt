/*
 * Declares a Retrofit GET endpoint that returns a paged list of one-to-one call users, plus a
 * shared proxy that is created lazily.
 */
package com.app.room.video_call

import com.app.room.GetOne2OneResponseBean
import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoCallApi {

    @GET("/api/v1/calls/one2one/users")
    suspend fun getOne2oneUserList(@Query("limit") limit: Int, @Query("skip") skip: Int): NetworkResult<GetOne2OneResponseBean>

    companion object {
        // The proxy is built from RetrofitClient.retrofit on the first getInstance call and reused
        // after that; lazy's default mode synchronizes that first creation.
        private val lazyInstance: Lazy<VideoCallApi> = lazy { RetrofitClient.retrofit.create(VideoCallApi::class.java) }

        fun getInstance() = lazyInstance.value

    }
}
