package com.app.room

import com.app.room.bean.MuteUserRequestBean
import com.app.user.beans.BlockUserRequestBean
import com.basic.network.NetworkResult

class RoomRepo {
    suspend fun getRoomUserList(roomId: String) = RoomApi.api.getRoomUsers(roomId)

    /**
     *	麦位相关的列表接口，区分性别
     *	麦位上的用户区分性别
     */
    suspend fun getRoomUserListForByGender(roomId: String) = RoomApi.api.getRoomUsersByGender(roomId)


    /**
     * 进入房间
     */
    suspend fun joinRoom(roomId: String) = RoomApi.api.joinRoom(roomId)

    /**
     * 离开房间
     */
    suspend fun leaveAndDeleteRoom(roomId: String?) = RoomApi.api.leaveAndDeleteRoom(roomId ?: "")

    /**
     * Null ids are sent as empty strings, so the call still goes out and rejection is left to the
     * server.
     */
    suspend fun leaveRoom(roomId: String?, userId: String?) = RoomApi.api.leaveRoom(roomId ?: "", userId ?: "")

    /**
     * 修改房间option
     */
    suspend fun modifyRoomOption(roomId: String, newOption: Long): NetworkResult<Long> {
        val response = RoomApi.api.modifyRoomOption(roomId, RoomOptionBody(newOption))
        // On success the data is the requested option itself, not a value read from the response;
        // on failure the data is null while code and message pass through.
        return NetworkResult(response.code, if (response.isSuccess) newOption else null, response.message)
    }

    suspend fun muteUser(roomId: String?, userId: String): NetworkResult<Any> {
        val request = MuteUserRequestBean()
        request.user_id = userId
        return RoomApi.api.muteUser(roomId ?: "", request)
    }

    suspend fun muteUserCancel(roomId: String?, userId: String?) = RoomApi.api.muteUserCancel(roomId ?: "", userId ?: "")

    suspend fun pullBlackUser(roomId: String?, body: BlockUserRequestBean) = RoomApi.api.pullBlackUser(roomId ?: "", body)
}
