/*
 * Declares a Retrofit service with one POST call that sends no body and leaves the response
 * payload untyped as Any.
 */
package api

import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient
import retrofit2.http.POST

interface ChangeVipApi {
    @POST("api/v1/users/one2one/vip_guide")
    suspend fun changeVip(): NetworkResult<Any>

    companion object {
        // Builds the implementation from the shared Retrofit instance held by RetrofitClient.
        fun create(): ChangeVipApi {
            return RetrofitClient.retrofit.create(ChangeVipApi::class.java)
        }
    }
}
