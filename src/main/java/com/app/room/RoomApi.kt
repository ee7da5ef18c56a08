/*
 * Declares the Retrofit HTTP interface the room module uses for rooms, mic seats, one-to-one
 * calls, gifts, evaluations, complaints and friend requests. Every method is a suspend function,
 * so it has to be called from a coroutine. Each method returns the server reply wrapped in
 * NetworkResult, typed as the endpoint's bean, or as Any where no specific type is declared. One
 * shared proxy is built lazily from RetrofitClient.retrofit and reached through RoomApi.instance,
 * so base URL, converters and client setup all come from there. List endpoints page with limit and
 * skip query parameters.
 */
package com.app.room

import com.app.business.http.TurnRoomTypeRequestBean
import com.app.business.http.UpdateEvaluationRecordRequestBean
import com.app.business.room.GetRoomListResponseBean
import com.app.business.room.RoomBean
import com.app.room.bean.CreateRoomResponseBean
import com.app.room.bean.EvaluationRequestBean
import com.app.room.bean.ExposeRequestBean
import com.app.room.bean.ExposeResponseBean
import com.app.room.bean.GetFreeOnMicCountResponseBean
import com.app.room.bean.GetOnMicRecordResponseBean
import com.app.room.bean.GetRoomIncomeResponseBean
import com.app.room.bean.GetRoomUsersGenderResponseBean
import com.app.room.bean.GetRoomUsersResponseBean
import com.app.room.bean.MakeFriendRequestBean
import com.app.room.bean.MakeFriendResponseBean
import com.app.room.bean.MuteUserRequestBean
import com.app.room.bean.OnMicAddWxResponseBean
import com.app.room.bean.RoomAddFriendRequestBean
import com.app.room.bean.RoomAddWxRequestBean
import com.app.room.bean.SendRoomStageMessageRequestBean
import com.app.sdk.gift.model.GetGiftListResponseBean
import com.app.user.beans.BlockUserRequestBean
import com.app.user.dynamic.SendGiftResponseBean
import com.app.user.gift.SendGiftRequestBean
import com.basic.network.NetworkResult
import com.basic.network.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RoomApi {
    companion object {
        /**
         * Built on first access under the default synchronized lazy mode, so concurrent first
         * callers share one proxy. RetrofitClient.retrofit is read at that moment, and any setup
         * it needs must be done before then.
         */
        val instance: RoomApi by lazy {
            // create returns a dynamic proxy implementing this interface, and the lazy holder
            // keeps that single proxy for later calls.
            RetrofitClient.retrofit.create(RoomApi::class.java)
        }
    }

    /**
     * 获取房间列表
     * */
    @GET("api/v2/rooms/online")
    suspend fun getRoomList(
        @Query("select") select: String? = null,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): NetworkResult<GetRoomListResponseBean>

    /**
     * 获取一个推荐房间
     * */
    @GET("api/v1/rooms/online/first_recommended")
    suspend fun getFirstRecommendedRoom(): NetworkResult<RoomBean>


    /**
     * 加入房间
     * */
    @POST("api/v2/rooms/{id}/users")
    suspend fun joinRoom(
        @Path("id") roomId: String
    ): NetworkResult<JoinRoomBean>

    /**
     * 获取房间信息
     * */
    @GET("api/v1/rooms/{id}")
    suspend fun getRoom(
        @Path("id") roomId: String
    ): NetworkResult<RoomBean>

    /**
     * 获取房间用户列表
     * */
    @GET("api/v1/rooms/{id}/users")
    suspend fun getRoomUsers(
        @Path("id") roomId: String
    ): NetworkResult<GetRoomUsersResponseBean>

    /**
     * 获取房间用户性别列表
     * */
    @GET("api/v1/rooms/{id}/users/gender")
    suspend fun getRoomUsersGender(
        @Path("id") roomId: String
    ): NetworkResult<GetRoomUsersGenderResponseBean>

    /**
     * 离开房间
     * */
    @DELETE("api/v2/rooms/{id}/users/{user_id}")
    suspend fun kickRoomUser(
        @Path("id") roomId: String,
        @Path("user_id") userId: String
    ): NetworkResult<Any>

    /**
     * 上麦
     * */
    @POST("api/v2/rooms/{id}/mic")
    suspend fun joinMic(
        @Path("id") roomId: String
    ): NetworkResult<JoinRoomBean>


    /**
     * 发送房间上台消息
     * */
    @POST("api/v1/rooms/{id}/stage_message")
    suspend fun sendRoomStageMessage(
        @Path("id") roomId: String,
        @Body body: SendRoomStageMessageRequestBean
    ): NetworkResult<Any>

    /**
     * 拉好友上麦
     * */
    @POST("api/v1/rooms/{id}/mic/friends")
    suspend fun addFriendToMic(
        @Path("id") roomId: String,
        @Body body: RoomAddFriendRequestBean
    ): NetworkResult<Any>

    /**
     * 下麦
     * */
    @DELETE("api/v2/rooms/{id}/mic/{user_id}")
    suspend fun leaveMic(
        @Path("id") roomId: String,
        @Path("user_id") userId: String
    ): NetworkResult<JoinRoomBean>


    /**
     * 禁言
     * */
    @POST("api/v1/rooms/{id}/users/mute")
    suspend fun muteRoomUser(
        @Path("id") roomId: String,
        @Body body: MuteUserRequestBean
    ): NetworkResult<Any>

    /**
     * 解除禁言
     * */
    @DELETE("api/v1/rooms/{id}/users/mute/{user_id}")
    suspend fun unmuteRoomUser(
        @Path("id") roomId: String,
        @Path("user_id") userId: String
    ): NetworkResult<Any>

    /**
     * 创建房间
     * */
    @POST("api/v2/rooms")
    suspend fun createRoom(
        @Body requestBean: RoomCreateBody
    ): NetworkResult<CreateRoomResponseBean>


    /**
     * 切换房间类型
     * */
    @PATCH("api/v1/rooms/{id}/type")
    suspend fun changeRoomType(
        @Path("id") roomId: String,
        @Body requestBean: TurnRoomTypeRequestBean
    ): NetworkResult<Any>

    /**
     * 解散房间
     * */
    @DELETE("api/v2/rooms/{id}")
    suspend fun deleteRoom(
        @Path("id") roomId: String
    ): NetworkResult<Any>

    /**
     * 更新房间选项
     * */
    @PATCH("api/v1/rooms/{id}/option")
    suspend fun updateRoomOption(
        @Path("id") roomId: String,
        @Body requestBean: RoomOptionBody
    ): NetworkResult<Any>

    /**
     * 上传评价
     * */
    @POST("api/v1/evaluations")
    suspend fun createEvaluation(
        @Body requestBean: EvaluationRequestBean
    ): NetworkResult<Any>

    /**
     * 更新评价记录
     * */
    @PATCH("/api/v1/evaluations/{id}")
    suspend fun updateEvaluationRecord(
        @Path("id") evaluationId: String,
        @Body requestBean: UpdateEvaluationRecordRequestBean
    ): NetworkResult<Any>

    /**
     * 请求上麦加微信二维码
     * */
    @POST("api/v1/rooms/{id}/mic/qrcode")
    suspend fun requestMicQrCode(
        @Path("id") roomId: String,
        @Body requestBean: RoomAddWxRequestBean
    ): NetworkResult<OnMicAddWxResponseBean>

    /**
     * 获取麦位免费成员数
     * */
    @GET("api/v2/rooms/free_mic_count")
    suspend fun getFreeMicCount(): NetworkResult<GetFreeOnMicCountResponseBean>



    /**
     * 发起通话
     * */
    @POST("/api/v1/calls")
    suspend fun createCall(
        @Body requestBean: CreateCallRequestBean
    ): NetworkResult<CreateCallResponseBean>

    /**
     * 获取我的一对一通话列表
     * */
    @GET("/api/v1/calls/ono2one/my")
    suspend fun getCallList(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String = "created_at",
    ): NetworkResult<GetCallListResponseBean>

    /**
     * 获取上麦记录
     * */
    @GET("/api/v1/mics/my")
    suspend fun getOnMicRecord(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String = "created_at",
    ): NetworkResult<GetOnMicRecordResponseBean>

    /**
     * 投诉
     * */
    @POST("api/v1/complains")
    suspend fun createComplaint(@Body requestBean: ExposeRequestBean): NetworkResult<ExposeResponseBean>



    /**
     * 结束通话
     * */
    @POST("/api/v1/calls/{id}/finish")
    suspend fun finishCall(
        @Path("id") callId: String,
        @Body requestBean: FinishCallRequestBean
    ): NetworkResult<CallBean>

    /**
     * 取消通话
     * */
    @POST("/api/v1/calls/{id}/cancel")
    suspend fun cancelCall(
        @Path("id") callId: String,
        @Body requestBean : CancelCallRequestBean
    ): NetworkResult<CallBean>

    /**
     * 获取通话情况
     * */
    @GET("/api/v1/calls/{id}")
    suspend fun getCall(@Path("id") callId: String): NetworkResult<CallBean>

    /**
     * 拒绝通话
     * */
    @POST("/api/v1/calls/{id}/reject")
    suspend fun rejectCall(
        @Path("id") callId: String,
        @Body requestBean: RejectCallRequestBean
    ): NetworkResult<CallBean>

    /**
     * 接受通话
     * */
    @POST("/api/v1/calls/{id}/accept")
    suspend fun acceptCall(
        @Path("id") callId: String,
        @Body requestBean: AcceptCallRequestBean
    ): NetworkResult<AcceptCallResponseBean>



    /**
     * 获取礼物列表
     * */
    @GET("api/v1/system_gifts")
    suspend fun getGiftList(): NetworkResult<GetGiftListResponseBean>

    /**
     * 送礼物
     * */
    @POST("api/v1/presentations")
    suspend fun sendGift(@Body requestBean: SendGiftRequestBean): NetworkResult<SendGiftResponseBean>


    /**
     * 用背包礼物赠送
     * */
    @POST("api/v1/presentations/backpack")
    suspend fun sendGiftFromBackpack(@Body requestBean: SendGiftBackpackBody): NetworkResult<SendGiftResponseBean>

    /**
     * 屏蔽房间用户
     * */
    @POST("api/v1/rooms/{id}/users/block")
    suspend fun blockUser(
        @Path("id") roomId: String,
        @Body requestBean: BlockUserRequestBean
    ): NetworkResult<Any>


    /**
     * Pages the income records of one room under the current user's incomes path. limit sets the
     * page size and skip how many records to pass over, so limit 20 with skip 40 asks for the
     * third page of 20.
     */
    @GET("api/v1/incomes/my/rooms/{id}")
    suspend fun getRoomIncome(
        @Path("id") roomId: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int
    ): NetworkResult<GetRoomIncomeResponseBean>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path part
     * of the base URL, unlike the endpoints written without one. user_id is URL-encoded into the
     * path before the request is sent.
     */
    @GET("/api/v1/users/{user_id}/mic_info")
    suspend fun getUserMicInfo(
        @Path("user_id") user_id: String
    ): NetworkResult<GuestDetailsReplenishBean>

    /**
     * 添加好友
     * */
    @POST("api/v1/users/{id}/friends")
    suspend fun addFriend(
        @Path("id") userId: String,
        @Body requestBean: MakeFriendRequestBean
    ): NetworkResult<MakeFriendResponseBean>

    /**
     * 获取背包礼物列表
     * */
    @GET("api/v1/backpacks/my")
    suspend fun getGiftListForBackpack(
        @Query("type") type: Int = 2,
        @Query("limit") limit: Int = 1000,
        @Query("skip") skip: Int = 0
    ): NetworkResult<BackpackGiftJson>
}
