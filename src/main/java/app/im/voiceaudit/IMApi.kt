/*
 * Declares Retrofit suspend endpoints on one shared path: a POST submits an audio message body for
 * audit, and a GET queries its audit result by audio URL.
 */
package app.im.voiceaudit

import com.app.im.datasource.network.VoiceAuditBody
import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IMApi {
    @POST("api/v1/others/shumei_verify_audit/message")
    suspend fun submitVoiceAudit(@Body body: VoiceAuditBody): NetworkResult<Any>

    @GET("api/v1/others/shumei_verify_audit/message")
    suspend fun checkVoiceAudit(@Query("audio_url") url: String): NetworkResult<Any>

    companion object {

        // Each call builds a new proxy from the shared RetrofitClient instance.
        fun createApi(): IMApi {
            return RetrofitClient.retrofit.create(IMApi::class.java)
        }
    }
}
