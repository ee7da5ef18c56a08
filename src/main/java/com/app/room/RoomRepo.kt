/*
 * Wraps the room, gift, mic, moderation, friend and call endpoints as suspend calls that return
 * NetworkResult values. Most methods first fill a request bean from their parameters. They then
 * pass one RoomApi.instance call, or one com.app.room package function, to
 * NetworkResultHandler.instance.request, which produces the NetworkResult the caller gets. Some
 * methods pass a toast flag to that handler, and others use its default. The two-argument
 * modifyRoomOption and the nullable-room pullBlackUser call RoomApi.instance directly and never go
 * through the handler.
 */
package com.app.room

import com.app.business.http.UpdateEvaluationRecordRequestBean
import com.app.business.room.GetRoomListResponseBean
import com.app.business.room.RoomBean
import app.room.attribute.RoomOption
import com.app.room.bean.CreateRoomResponseBean
import com.app.room.bean.EvaluationRequestBean
import com.app.room.bean.ExposeRequestBean
import com.app.room.bean.ExposeResponseBean
import com.app.room.bean.GetFreeOnMicCountResponseBean
import com.app.room.bean.GetOnMicRecordResponseBean
import com.app.room.bean.GetRoomIncomeResponseBean
import com.app.room.bean.GetRoomUsersGenderResponseBean
import com.app.room.bean.GetRoomUsersResponseBean
import com.app.room.bean.MuteUserRequestBean
import com.app.room.bean.MakeFriendRequestBean
import com.app.room.bean.MakeFriendResponseBean
import com.app.room.bean.OnMicAddWxResponseBean
import com.app.room.bean.RoomAddFriendRequestBean
import com.app.room.bean.RoomAddWxRequestBean
import app.qrcode.UserInfoUtils
import com.app.sdk.gift.model.GetGiftListResponseBean
import com.app.user.beans.BlockUserRequestBean
import com.app.user.dynamic.SendGiftResponseBean
import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler
import com.basic.util.KLog
import roomstage.RoomStage

/**
 * Keeps no fields, so nothing carries over between calls, and every method is a suspend function
 * that must be called from a coroutine or another suspend function.
 */
class RoomRepo {


    /**
     * The caller's showFailureToast goes to the handler unchanged, and type is wrapped in
     * RoomCreateBody to form the create request.
     */
    suspend fun createRoom(type: Int,showFailureToast: Boolean): NetworkResult<CreateRoomResponseBean> {
        return NetworkResultHandler.instance.request(showFailureToast) {
            RoomApi.instance.createRoom(RoomCreateBody(type))
        }
    }

    /**
     * Uses the handler's default toast setting, whereas upMic passes showFailureToast = false for
     * the same JoinRoomBean result type.
     */
    suspend fun joinRoom(roomId: String): NetworkResult<JoinRoomBean> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.joinRoom(roomId)
        }
    }

    /**
     * Leaving goes through the kick endpoint, with the given user as the one removed; a null
     * roomId or userId is sent as an empty string instead of being rejected here.
     */
    suspend fun leaveRoom(roomId: String?, userId: String?): NetworkResult<Any> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.kickRoomUser(roomId ?: "", userId ?: "")
        }
    }

    /**
     * Passes showFailureToast = false to the handler, so the caller decides how to show a failed
     * mic request.
     */
    suspend fun upMic(roomId: String): NetworkResult<JoinRoomBean> {
        return NetworkResultHandler.instance.request(showFailureToast = false) {
            RoomApi.instance.joinMic(roomId)
        }
    }

    /**
     * Takes both the room and the user to remove and returns the same JoinRoomBean type as upMic.
     */
    suspend fun downMic(roomId: String, targetUserId: String): NetworkResult<JoinRoomBean> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.leaveMic(roomId, targetUserId)
        }
    }

    suspend fun getRoomData(roomId: String): NetworkResult<RoomBean> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.getRoom(roomId)
        }
    }

    suspend fun getGiftList(): NetworkResult<GetGiftListResponseBean> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.getGiftList()
        }
    }

    /**
     * Same shape as getGiftList, but the result type is BackpackGiftJson rather than
     * GetGiftListResponseBean, so callers handle the two lists separately.
     */
    suspend fun getGiftListForBackpack(): NetworkResult<BackpackGiftJson> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.getGiftListForBackpack()
        }
    }

    suspend fun sendGift(
        roomId: String?,
        callId: String?,
        receiverId: String,
        giftId: String,
        giftCount: Int,
        liveRoomId: String?
    ): NetworkResult<SendGiftResponseBean> {
        return NetworkResultHandler.instance.request(false) {
            // sendGift takes the receiver, gift and count first and the room, call and live-room
            // ids last, unlike this method's own parameter order, so match arguments by name when
            // editing either signature.
            com.app.room.sendGift(receiverId, giftId, giftCount, roomId, callId, liveRoomId)
        }
    }

    suspend fun sendGiftForBackpack(
        roomId: String?,
        callId: String?,
        receiverId: String,
        backpack_id: String,
        giftCount: Int,
        liveRoomId: String?
    ): NetworkResult<SendGiftResponseBean> {
        // Reorders arguments the same way sendGift does, with backpack_id taking the place of
        // giftId.
        return NetworkResultHandler.instance.request(false) {
            com.app.room.sendGiftForBackpack(receiverId, backpack_id, giftCount, roomId, callId, liveRoomId)
        }
    }

    suspend fun getExclusiveRoom(): NetworkResult<RoomBean> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.getFirstRecommendedRoom()
        }
    }

    /**
     * limit and skip are passed as named arguments, so the order of getRoomList's own parameters
     * cannot swap them.
     */
    suspend fun getRoomList(limit: Int, skip: Int): NetworkResult<GetRoomListResponseBean> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.getRoomList(limit = limit, skip = skip)
        }
    }

    suspend fun getRoomUserList(roomId: String): NetworkResult<GetRoomUsersResponseBean> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.getRoomUsers(roomId)
        }
    }

    /**
     * 举报
     */
    suspend fun complains(
        roomId: String,
        userId: String,
        details: String,
    ): NetworkResult<ExposeResponseBean> {
        // The bean is filled before the request lambda runs, and its type is set to 0 for each
        // complaint made through this method.
        var bean = ExposeRequestBean()
        bean.setTo_room(roomId)
        bean.setTo_user(userId)
        bean.setDetails(details)
        bean.setType(0)
        return NetworkResultHandler.instance.request {
            RoomApi.instance.createComplaint(bean)
        }
    }


    /**
     * 查询直播间收入排行
     */
    suspend fun getRoomIncome(
        roomId: String,
        limit: Int,
        skip: Int
    ): NetworkResult<GetRoomIncomeResponseBean> {
        // roomId, limit and skip are passed by position in that order, so a change to
        // getRoomIncome's parameter order must be matched here.
        return NetworkResultHandler.instance.request {
            RoomApi.instance.getRoomIncome(roomId, limit, skip)
        }
    }

    /**
     * 销毁直播间
     */
    suspend fun leaveAndDeleteRoom(roomId: String?): NetworkResult<Any> {
        // A null roomId is sent as an empty string, as leaveRoom does.
        return NetworkResultHandler.instance.request {
            RoomApi.instance.deleteRoom(roomId ?: "")
        }
    }



    /**
     * 修改房间配置
     */
    suspend fun modifyRoomOption(roomId: String, originRoomOption: Long, targetOption: Long, isOpen: Boolean): NetworkResult<Long> {
        // RoomOption.applyFlag works out the new option value from the current value and isOpen.
        val option = RoomOption(targetOption).applyFlag(originRoomOption, isOpen)
        // The log shows both values in base 2, so an originRoomOption of 5 appears as 101, and the
        // bit change is easy to read.
        KLog.logDebug("request", "${RoomOption(targetOption).describe()}[${originRoomOption.toString(2)}->${option.toString(2)}]: $isOpen")
        return NetworkResultHandler.instance.request {
            // Hands the combined value to modifyRoomOption(roomId, option) inside the handler.
            modifyRoomOption(roomId, option)
        }
    }

    /**
     * 获取房间按照性别顺序排列的用户列表
     */
    suspend fun getRoomUserListForByGender(roomId: String): NetworkResult<GetRoomUsersGenderResponseBean> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.getRoomUsersGender(roomId)
        }
    }


    /**
     *   切换直播间的状态，是古公开还是加密
     */
    suspend fun turnToPrivate(roomId: String, type: Int): NetworkResult<Any> {
        // Failure toasts are off here, and type goes to the package-level turnToPrivate function
        // unchanged.
        return NetworkResultHandler.instance.request(showFailureToast = false) {
            com.app.room.turnToPrivate(roomId, type)
        }
    }


    /**
     * 禁麦
     */
    suspend fun muteUser(roomId: String?, userId: String?): NetworkResult<Any> {
        // userId goes into the body and stays null if null, while a null roomId becomes an empty
        // string; muteUserCancel passes both as plain arguments, with null mapped to an empty
        // string.
        val request = MuteUserRequestBean()
        request.user_id = userId
        return NetworkResultHandler.instance.request {
            RoomApi.instance.muteRoomUser(roomId ?: "", request)
        }
    }
    /**
     * 取消禁麦
     */
    suspend fun muteUserCancel(roomId: String?, userId: String?): NetworkResult<Any> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.unmuteRoomUser(roomId ?: "", userId ?: "")
        }
    }
    /**
     * 拉黑
     */
    suspend fun pullBlackUser(roomId: String, userId: String): NetworkResult<Any> {
        // Builds the block body from userId; the overload at the end of the class instead takes a
        // ready-made bean and a nullable room id.
        var bean = BlockUserRequestBean()
        bean.setUser_id(userId)
        return NetworkResultHandler.instance.request {
            RoomApi.instance.blockUser(roomId, bean)
        }
    }

    /**
     * 经纪人评价
     */
    suspend fun evaluationMedium(roomId: String, mediumId: String, result: Int): NetworkResult<Any> {
        // mediumId is sent as the broker id, and result is passed on without any check of its
        // range.
        var bean = EvaluationRequestBean()
        bean.setRoom_id(roomId)
        bean.setBroker_id(mediumId)
        bean.setResult(result)
        return NetworkResultHandler.instance.request {
            RoomApi.instance.createEvaluation(bean)
        }
    }

    /**
     * 修改经济人推荐结果
     */
    suspend fun updateEvaluation(
        evaluationId: String,
        requestBean: UpdateEvaluationRecordRequestBean
    ): NetworkResult<Any> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.updateEvaluationRecord(evaluationId, requestBean)
        }
    }

    /**
     * 加微信/添加好友
     */
    suspend fun addWXForGuest(roomId: String, from_id: String, to_id: String): NetworkResult<OnMicAddWxResponseBean> {
        // from_id and to_id are copied into the body, and the room goes to requestMicQrCode as a
        // separate argument.
        var bean = RoomAddWxRequestBean()
        bean.setFrom_id(from_id)
        bean.setTo_id(to_id)
        return NetworkResultHandler.instance.request {
            RoomApi.instance.requestMicQrCode(roomId, bean)
        }
    }

    /**
     * 加微信/添加好友
     */
    suspend fun addFriendForAudience(targetUserId: String): NetworkResult<MakeFriendResponseBean> {
        // Only the target goes in the body, while the sender is UserInfoUtils.getCurrentId(), read
        // when the handler runs the lambda.
        var bean = MakeFriendRequestBean()
        bean.setUser_id(targetUserId)
        return NetworkResultHandler.instance.request {
            RoomApi.instance.addFriend(UserInfoUtils.getCurrentId(), bean)
        }
    }

    /**
     * Fills from_id and to_id the same way addWXForGuest does, but uses RoomAddFriendRequestBean
     * and addFriendToMic, and returns NetworkResult<Any>.
     */
    suspend fun addFriendForGuest(roomId: String, from_id: String, to_id: String): NetworkResult<Any> {
        var bean = RoomAddFriendRequestBean()
        bean.setFrom_id(from_id)
        bean.setTo_id(to_id)
        return NetworkResultHandler.instance.request {
            RoomApi.instance.addFriendToMic(roomId, bean)
        }
    }

    /**
     * 创建通话
     */
    suspend fun createCall(bean: CreateCallRequestBean, showFailureToast: Boolean?): NetworkResult<CreateCallResponseBean> {
        // A null showFailureToast becomes true, so toasts are off only when the caller passes
        // false explicitly.
        return NetworkResultHandler.instance.request(showFailureToast ?: true) {
            RoomApi.instance.createCall(bean)
        }
    }

    /**
     *  查询通话列表
     */
    suspend fun getCallList(limit: Int, skip: Int): NetworkResult<GetCallListResponseBean> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.getCallList(limit, skip)
        }
    }

    /**
     *  通话详情
     */
    suspend fun getCall(callId: String): NetworkResult<CallBean> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.getCall(callId)
        }
    }

    /**
     *  结束通话请求
     */
    suspend fun finishCall(callId: String, bean: FinishCallRequestBean): NetworkResult<CallBean> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.finishCall(callId, bean)
        }
    }

    /**
     *  接受通话
     */
    suspend fun acceptCall(callId: String?, bean: AcceptCallRequestBean, showFailureToast: Boolean?): NetworkResult<AcceptCallResponseBean> {
        return NetworkResultHandler.instance.request(showFailureToast ?: true) {
            // A null callId is sent as an empty string, and the null toast flag becomes true as in
            // createCall.
            RoomApi.instance.acceptCall(callId ?: "", bean)
        }
    }

    /**
     *  拒绝接听
     */
    suspend fun rejectCall(callId: String, bean: RejectCallRequestBean): NetworkResult<CallBean> {
        // rejectCall and cancelCall have the same shape, each taking a call id and its own request
        // bean and returning CallBean.
        return NetworkResultHandler.instance.request {
            RoomApi.instance.rejectCall(callId, bean)
        }
    }

    /**
     *  取消接听请求
     */
    suspend fun cancelCall(callId: String, bean: CancelCallRequestBean): NetworkResult<CallBean> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.cancelCall(callId, bean)
        }
    }

    /**
     * 嘉宾展示详细信息
     */
    suspend fun getGuestDetails(user_id: String): NetworkResult<GuestDetailsReplenishBean> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.getUserMicInfo(user_id)
        }
    }

    /**
     * 直播间界面状态
     */
    suspend fun roomStageMessage(roomId: String, roomStage: RoomStage, isOnMicFemale: Boolean): NetworkResult<Any> {
        // Passes the stage and the on-mic flag to the package-level roomStageMessage function
        // together with roomId.
        return NetworkResultHandler.instance.request {
            com.app.room.roomStageMessage(roomId, roomStage, isOnMicFemale)
        }
    }

    suspend fun getOnMicRecord(pageLimit: Int, skip: Int): NetworkResult<GetOnMicRecordResponseBean> {
        return NetworkResultHandler.instance.request {
            // pageLimit and skip go to getOnMicRecord by position, in that order.
            RoomApi.instance.getOnMicRecord(pageLimit, skip)
        }
    }

    suspend fun getFreeOnMicCountV2(): NetworkResult<GetFreeOnMicCountResponseBean> {
        return NetworkResultHandler.instance.request {
            RoomApi.instance.getFreeMicCount()
        }
    }

    /**
     * 修改房间option
     */
    suspend fun modifyRoomOption(roomId: String, newOption: Long): NetworkResult<Long> {
        // The reply is read directly, without the handler, and any exception from updateRoomOption
        // reaches the caller. On success the result holds the requested newOption instead of data
        // from the reply, so newOption 6 gives NetworkResult(code, 6, message). On failure the
        // data is null, while the code and message are still copied.
        val response = RoomApi.instance.updateRoomOption(roomId, RoomOptionBody(newOption))
        return NetworkResult(response.code, if (response.isSuccess) newOption else null, response.message)
    }

    /**
     * Returns blockUser's raw response instead of a NetworkResult and maps a null roomId to an
     * empty string, so callers handle that response type and any exception themselves.
     */
    suspend fun pullBlackUser(roomId: String?, body: BlockUserRequestBean) = RoomApi.instance.blockUser(roomId ?: "", body)
}
