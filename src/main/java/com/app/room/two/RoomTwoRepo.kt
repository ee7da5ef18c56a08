/*
 * Exposes the room-two server operations as suspend functions. Each one forwards a single
 * RoomTwoApi.instance call through NetworkResultHandler.instance.request and hands back its
 * NetworkResult. Some methods first pack their arguments into a request bean. The repo keeps no
 * state, so calls are independent and need no particular order.
 */
package com.app.room.two

import com.app.business.user.QueryUserResponseBean
import com.app.room.bean.GetFreeOnMicCountResponseBean
import com.app.sdk.gift.model.GiftBean
import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler
import com.mitezo.blind.date.bean.response.FemaleGuestCountResponseBean
import seat.SeatState

/**
 * There are no fields, so any instance behaves the same; all work goes through the two shared
 * singletons.
 */
class RoomTwoRepo {
    /**
     * Leaving is sent as the kickUser call with the caller's own userId, so the leave request has
     * the same shape as removing someone else.
     */
    suspend fun leaveRoomTwo(roomId:String,userId:String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.kickUser(roomId,userId)
        }
    }

    suspend fun getFemaleGuestCountRequest(): NetworkResult<FemaleGuestCountResponseBean> {
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.getFemaleGuestCount()
        }
    }

    suspend fun getRoomTwo(roomId: String): NetworkResult<RoomTwoBean> {
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.getRoomInfo(roomId)
        }
    }

    /**
     * The defaults, limit 20 and skip 0, return the first page of the wait list; later pages need
     * a larger skip from the caller.
     */
    suspend fun getUpMicWaitList(
        roomId: String,
        limit:Int = 20,
        skip:Int = 0
    ): NetworkResult<RoomTwoUpMicWaitListBean> {
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.getMicWaitList(roomId,limit,skip)
        }
    }

    suspend fun upMic(roomId: String): NetworkResult<RoomTwoUpMicBean> {
        // Passes false as request's Boolean argument, the same slot createRoomTwo fills from
        // showFailureToast; the other methods here use request's default.
        return NetworkResultHandler.instance.request(false) {
            RoomTwoApi.instance.upMic(roomId)
        }
    }

    suspend fun getFreeCount(roomId: String): NetworkResult<GetFreeOnMicCountResponseBean> = NetworkResultHandler.instance.request {
        RoomTwoApi.instance.getFreeMicCount(roomId)
    }

    suspend fun resetRoomType(roomId: String,roomType: SeatState): NetworkResult<Any> {
        // Only SeatState.Public maps to 0. Every other SeatState, including any added later, maps
        // to 1.
        val bean = RoomTwoResetRoomTypeRequestBean(
            if (roomType is SeatState.Public){
                0
            }else{
                1
            }
        )
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.updateRoomType(roomId,bean)
        }
    }

    suspend fun cancelApplyUpMic(roomId: String,userId: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.removeMicWaitingUser(roomId,userId)
        }
    }

    /**
     * Unlike leaveRoomTwo and cancelApplyUpMic, this returns a typed RoomTwoUpMicBean, the same
     * type upMic returns.
     */
    suspend fun downMic(
        roomId: String,
        userId: String,
    ): NetworkResult<RoomTwoUpMicBean> {
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.removeFromMic(roomId,userId)
        }
    }

    suspend fun muteUser(roomId: String,userId: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request {
            // The body bean is built inside the request block, so its construction runs within
            // request rather than before it.
            val bean = RoomTwoMuteUserRequestBean(userId)
            RoomTwoApi.instance.muteUser(roomId,bean)
        }
    }

    suspend fun applyUpMic(roomId: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.applyForMic(roomId)
        }
    }

    /**
     * ownerId travels in the request bean, while roomId, limit and skip are passed as separate
     * arguments; the paging defaults match getUpMicWaitList.
     */
    suspend fun getRoomTwoUserList(
        roomId: String,
        ownerId: String,
        limit:Int = 20,
        skip:Int = 0
    ): NetworkResult<RoomTwoUserListBean> {
        val bean = RoomTwoUserListRequestBean(ownerId)
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.getOnlineUsers(roomId,bean,limit,skip)
        }
    }

    /**
     * The userId is passed directly, while muteUser wraps the same value in a
     * RoomTwoMuteUserRequestBean.
     */
    suspend fun cancelMuteUser(roomId: String,userId: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.unmuteUser(roomId,userId)
        }
    }

    /**
     * Unlike the other list calls, limit and skip have no defaults here, so callers must choose
     * the page.
     */
    suspend fun getRoomTwoList(limit:Int,skip:Int): NetworkResult<RoomTwoListBean> {
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.getRoomTwoList(limit = limit, skip = skip)
        }
    }

    /**
     * Both user ids go into the body bean, and roomId is passed alongside it.
     */
    suspend fun addFriend(roomId: String,fromId: String,toId: String): NetworkResult<Any> {
        val bean = RoomTwoAddFriendRequestBean(fromId, toId)
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.addFriend(roomId,bean)
        }
    }

    /**
     * No room id is sent, and the response type is the same one joinRoomTwo returns.
     * showFailureToast defaults to true and is forwarded unchanged to request.
     */
    suspend fun createRoomTwo(
        showFailureToast:Boolean = true,
    ): NetworkResult<CreateRoomTwoResponseBean> {
        return NetworkResultHandler.instance.request(showFailureToast) {
            RoomTwoApi.instance.createRoom()
        }
    }

    suspend fun getSmallGift(): NetworkResult<GiftBean> {
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.getSmallGifts()
        }
    }

    /**
     * Looks up one user in the mic waiting list by roomId and userId.
     */
    suspend fun checkApplyUser(
        roomId:String,userId:String
    ):NetworkResult<QueryUserResponseBean>{
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.getMicWaitingUser(roomId,userId)
        }
    }

    suspend fun closeRoomTwo(
        roomId: String,
        reason: String? = null
    ):NetworkResult<Any>{
        // A null reason is passed through as a null reason.
        val bean = CloseRoomTwoBean(reason = reason)
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.closeRoom(roomId,bean)
        }
    }

    suspend fun joinRoomTwo(
        roomId: String
    ):NetworkResult<CreateRoomTwoResponseBean>{
        return NetworkResultHandler.instance.request {
            RoomTwoApi.instance.joinRoom(roomId)
        }
    }

    /**
     * Reuses the mute request bean, so the block call sends the same body as muteUser but to the
     * blockUser endpoint.
     */
    suspend fun anchorBlockUser(roomId: String,userId: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request {
            val bean = RoomTwoMuteUserRequestBean(userId)
            RoomTwoApi.instance.blockUser(roomId,bean)
        }
    }
}
