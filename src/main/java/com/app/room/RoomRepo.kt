package com.app.room

import com.app.room.bean.MuteUserRequestBean
import com.app.user.beans.BlockUserRequestBean
import com.basic.network.NetworkResult

class RoomRepo {
    suspend fun getRoomUserList(roomId: String) = RoomApi.instance.getRoomUsers(roomId)

    /**
     *	麦位相关的列表接口，区分性别
     *	麦位上的用户区分性别
     */
    suspend fun getRoomUserListForByGender(roomId: String) = RoomApi.instance.getRoomUsersByGender(roomId)


    /**
     * 进入房间
     */
    suspend fun joinRoom(roomId: String) = RoomApi.instance.joinRoom(roomId)

    /**
     * 离开房间
     */
    suspend fun leaveAndDeleteRoom(roomId: String?) = RoomApi.instance.leaveAndDeleteRoom(roomId ?: "")

    /**
     * Null ids are sent as empty strings, so the call still goes out and rejection is left to the
     * server.
     */
    suspend fun leaveRoom(roomId: String?, userId: String?) = RoomApi.instance.leaveRoom(roomId ?: "", userId ?: "")

    /**
     * 修改房间option
     */
    suspend fun modifyRoomOption(roomId: String, newOption: Long): NetworkResult<Long> {
        val response = RoomApi.instance.modifyRoomOption(roomId, RoomOptionBody(newOption))
        // On success the data is the requested option itself, not a value read from the response;
        // on failure the data is null while code and message pass through.
        return NetworkResult(response.code, if (response.isSuccess) newOption else null, response.message)
    }

    suspend fun muteUser(roomId: String?, userId: String): NetworkResult<Any> {
        val request = MuteUserRequestBean()
        request.user_id = userId
        return RoomApi.instance.muteUser(roomId ?: "", request)
    }

    suspend fun muteUserCancel(roomId: String?, userId: String?) = RoomApi.instance.muteUserCancel(roomId ?: "", userId ?: "")

    suspend fun pullBlackUser(roomId: String?, body: BlockUserRequestBean) = RoomApi.instance.pullBlackUser(roomId ?: "", body)
}
