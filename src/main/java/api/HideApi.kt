/*
 * Declares Retrofit calls to list, add and remove entries under a user's hided path. The service
 * is built from the shared RetrofitClient instance.
 */
package api

import com.app.user.member.datasource.network.HideBody
import com.app.user.member.datasource.network.HidedListJson
import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HideApi {
    companion object {

        fun create(): HideApi {
            return RetrofitClient.retrofit.create(HideApi::class.java)
        }
    }

    /**
     * Paging uses the limit and skip values, which are sent as query parameters.
     */
    @GET("api/v1/users/{userId}/hided")
    suspend fun getHidedList(
        @Path("userId") userId: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): NetworkResult<HidedListJson>

    /**
     * The entry to add is described by HideBody, which is sent as the request body; the response
     * body is left untyped.
     */
    @POST("api/v1/users/{userId}/hided")
    suspend fun hide(@Path("userId") userId: String, @Body body: HideBody): NetworkResult<Any>

    /**
     * Both userId and targetId fill path segments, so the entry is named by the URL alone.
     */
    @DELETE("api/v1/users/{userId}/hided/{targetId}")
    suspend fun unhide(@Path("userId") userId: String, @Path("targetId") targetId: String): NetworkResult<Any>
}
