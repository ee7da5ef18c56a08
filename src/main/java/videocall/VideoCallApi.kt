/*
 * Declares Retrofit suspend endpoints for one-to-one video calls. They fetch charge configs, save
 * a call price setting and patch a user's disturb status. Each response is wrapped in
 * NetworkResult.
 */
package videocall

import com.app.business.user.QueryUserResponseBean
import com.app.room.service.VideoCallChargeConfigJson
import com.app.room.service.VideoCallChargePriceBean
import com.app.user.UpdateUserDisturbRequestBean
import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 视频通话相关接口
 */
interface VideoCallApi {

    @GET("api/v1/others/one2one/configs")
    suspend fun getCallConfigs(): NetworkResult<VideoCallChargeConfigJson>

    @POST("api/v1/users/one2one/setting")
    suspend fun saveCallSetting(@Body request: VideoCallChargePriceBean): NetworkResult<Any>

    /**
     * userId fills the {id} path segment, and the reply is parsed as a QueryUserResponseBean.
     */
    @PATCH("api/v1/users/{id}/one2one/disturb_status")
    suspend fun updateDisturbStatus(
        @Path("id") userId: String,
        @Body request: UpdateUserDisturbRequestBean,
    ): NetworkResult<QueryUserResponseBean>


    companion object {

        // Each call creates a new proxy from the shared RetrofitClient instance.
        fun createApi(): VideoCallApi {
            return RetrofitClient.retrofit.create(VideoCallApi::class.java)
        }

    }
}
