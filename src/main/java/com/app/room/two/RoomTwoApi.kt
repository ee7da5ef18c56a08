/*
 * Declares the Retrofit endpoints for two-person live rooms. They cover creating, joining, listing
 * and closing rooms, managing the mic and its waiting queue, and moderating users by kicking,
 * muting or blocking. Every call is a suspend function returning a NetworkResult, so callers run
 * it in a coroutine and unpack success or failure from that wrapper. Paths carry the room id and,
 * where one user is targeted, that user's id. The shared instance is built from the app-wide
 * Retrofit client.
 */
package com.app.room.two

import com.app.business.user.QueryUserResponseBean
import com.app.room.bean.GetFreeOnMicCountResponseBean
import com.app.sdk.gift.model.GiftBean
import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient
import com.mitezo.blind.date.bean.response.FemaleGuestCountResponseBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RoomTwoApi {
    @POST("api/v1/live_rooms")
    suspend fun createRoom(): NetworkResult<CreateRoomTwoResponseBean>

    @HTTP(method = "DELETE", path = "api/v1/live_rooms/{id}", hasBody = true)
    suspend fun closeRoom(
        @Path("id") id: String,
        @Body roomTwoCloseBean: CloseRoomTwoBean,
    ): NetworkResult<Any>

    @GET("api/v1/live_rooms/{id}")
    suspend fun getRoomInfo(@Path("id") id: String): NetworkResult<RoomTwoBean>

    /**
     * Posts a filter body and pages with limit and skip as query parameters; for example, limit 20
     * and skip 40 fetches the third page of twenty users.
     */
    @POST("api/v1/live_rooms/{id}/users/online")
    suspend fun getOnlineUsers(
        @Path("id") roomId: String,
        @Body body: RoomTwoUserListRequestBean,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
    ): NetworkResult<RoomTwoUserListBean>

    @GET("api/v1/live_rooms/{id}/mic/waiting")
    suspend fun getMicWaitList(
        @Path("id") roomId: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
    ): NetworkResult<RoomTwoUpMicWaitListBean>

    @GET("api/v1/none_jwt/system_gifts/small")
    suspend fun getSmallGifts(): NetworkResult<GiftBean>

    /**
     * Retrofit leaves a null select out of the query, and sort defaults to created_at, so callers
     * need to pass only limit and skip.
     */
    @GET("api/v1/live_rooms/online")
    suspend fun getRoomTwoList(
        @Query("select") select: String? = null,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String = "created_at"
    ): NetworkResult<RoomTwoListBean>

    @POST("api/v1/live_rooms/{id}/users")
    suspend fun joinRoom(@Path("id") id: String): NetworkResult<CreateRoomTwoResponseBean>

    @DELETE("api/v1/live_rooms/{room_id}/users/{user_id}")
    suspend fun kickUser(
        @Path("room_id") roomId: String,
        @Path("user_id") uid: String,
    ): NetworkResult<Any>

    @GET("api/v1/rooms/online/female/count")
    suspend fun getFemaleGuestCount(): NetworkResult<FemaleGuestCountResponseBean>

    @POST("api/v1/live_rooms/{id}/mic/waiting")
    suspend fun applyForMic(@Path("id") roomId: String): NetworkResult<Any>

    @DELETE("api/v1/live_rooms/{id}/mic/waiting/{user_id}")
    suspend fun removeMicWaitingUser(
        @Path("id") roomId: String,
        @Path("user_id") userId: String,
    ): NetworkResult<Any>

    @POST("api/v1/live_rooms/{id}/mic")
    suspend fun upMic(@Path("id") roomId: String): NetworkResult<RoomTwoUpMicBean>

    /**
     * The DELETE counterpart of muteUser below, naming the user in the path rather than in a body.
     */
    @DELETE("api/v1/live_rooms/{id}/users/mute/{user_id}")
    suspend fun unmuteUser(
        @Path("id") roomId: String,
        @Path("user_id") userId: String
    ): NetworkResult<Any>

    @POST("api/v1/live_rooms/{id}/users/mute")
    suspend fun muteUser(
        @Path("id") roomId: String,
        @Body bean: RoomTwoMuteUserRequestBean
    ): NetworkResult<Any>

    /**
     * Blocking reuses the mute request body type.
     */
    @POST("api/v1/live_rooms/{id}/users/block")
    suspend fun blockUser(
        @Path("id") roomId: String,
        @Body bean: RoomTwoMuteUserRequestBean
    ): NetworkResult<Any>

    /**
     * Returns the updated mic state, as upMic does.
     */
    @DELETE("api/v1/live_rooms/{id}/mic/{user_id}")
    suspend fun removeFromMic(
        @Path("id") roomId: String,
        @Path("user_id") userId: String
    ): NetworkResult<RoomTwoUpMicBean>

    @GET("api/v1/live_rooms/{id}/mic/waiting/{user_id}")
    suspend fun getMicWaitingUser(
        @Path("id") roomId: String,
        @Path("user_id") userId: String
    ): NetworkResult<QueryUserResponseBean>

    @GET("api/v1/live_rooms/{id}/free_mic_count")
    suspend fun getFreeMicCount(@Path("id") roomId: String): NetworkResult<GetFreeOnMicCountResponseBean>

    @POST("api/v1/live_rooms/{id}/mic/friends")
    suspend fun addFriend(
        @Path("id") roomId: String,
        @Body bean: RoomTwoAddFriendRequestBean
    ): NetworkResult<Any>

    @PATCH("api/v1/live_rooms/{id}/type")
    suspend fun updateRoomType(
        @Path("id") roomId: String,
        @Body bean: RoomTwoResetRoomTypeRequestBean
    ): NetworkResult<Any>

    companion object {
        // Created on first access and shared afterwards, and the default lazy mode synchronizes
        // that first creation across threads.
        val instance: RoomTwoApi by lazy { RetrofitClient.retrofit.create(RoomTwoApi::class.java) }
    }
}
