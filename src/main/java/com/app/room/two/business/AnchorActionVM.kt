/*
 * Carries out a room owner's actions in the two-person room: kicking users out, taking them off
 * the mic, inviting them to or approving them for the mic, muting and unmuting, closing the room
 * and switching it to private. Most actions read the room id from the shared data view model and
 * do nothing if it is null, then launch a coroutine that calls the room repository and acts on its
 * result. Several calls are bracketed by loading and default UI events, while mic invitations and
 * approvals are sent as chat room messages.
 */
package com.app.room.two.business

import androidx.lifecycle.viewModelScope
import app.base2.LoadingState
import app.spans.showToast
import app.util.InviteMessageFactory
import com.app.business.user.QueryUserResponseBean
import com.app.room.two.RoomTwoAVM
import com.app.room.two.RoomTwoRepo
import com.app.sdk.im.ChatRoomManager
import com.basic.BaseViewModel
import com.basic.util.KLog
import kotlinx.coroutines.launch
import seat.SeatState

class AnchorActionVM(private val roomTwoVM:RoomTwoAVM):BaseViewModel() {

    /**
     * These getters read from the parent view model on each access, so they follow its current
     * objects rather than copies taken at construction.
     */
    private val chatRoomManager:ChatRoomManager
        get() = roomTwoVM.chatRoomManager
    private val roomTwoRepo: RoomTwoRepo
        get() = roomTwoVM.roomRepo
    private val roomDataVM: RoomTwoDataVM
        get() = roomTwoVM.dataVM

    //踢出房间
    fun kickOutRoom(userId: String){
        val roomId = roomDataVM.roomId?:return
        viewModelScope.launch {
            sendUIEvent(LoadingState.createLoading())
            val result = roomTwoRepo.leaveRoomTwo(roomId,userId)
            KLog.logInfo("RoomTwoLog", "将用户踢出房间result : $result")
            // The loading state is cleared before the result is checked, so the spinner also goes
            // away on failure.
            sendUIEvent(LoadingState.createDefault())

            if (result.isSuccess){
                showToast("操作成功")
            }
        }
    }

    //将用户抱下麦
    fun downMic(userId: String, onSuccessListener: (() -> Unit)?=null){
        val roomId = roomDataVM.roomId
        if (roomId == null) return
        viewModelScope.launch {
            sendUIEvent(LoadingState.createLoading())
            val result = roomTwoRepo.downMic(roomId,userId)
            sendUIEvent(LoadingState.createDefault())

            // On failure only an error is logged, and neither the token nor the listener is
            // touched.
            if (result.isFailure){
                KLog.logError("RoomTwoLog","下麦失败 : ${result.message}")
                return@launch
            }
            KLog.logInfo("RoomTwoLog","[$userId]下麦成功")
            val upMicBean = result.data
            if (upMicBean != null){
                // The token from the response replaces the stored room code only when the response
                // carries data; a null body leaves the old value.
                roomDataVM.roomCode = upMicBean.agora_room_token
            }
            // The caller's callback runs only after a successful down-mic request.
            onSuccessListener?.invoke()
        }
    }

    //邀请上麦
    fun inviteOnMic(user: QueryUserResponseBean) {
        KLog.logInfo("RoomTwoLog","主播邀请[${user._id}]上麦")
        val data = InviteMessageFactory.getRYInviteOnMicMessage(roomDataVM.getOwner, user, 0, 1)
        chatRoomManager.sendMessage2(data)
        showToast("上麦邀请发送成功")
    }

    //禁言/解除禁言
    fun requestMuteUser(userId: String, isMute: Boolean) {
        val roomId = roomDataVM.roomId?: return
        viewModelScope.launch {
            val result = if (isMute) {
                roomTwoRepo.muteUser(roomId, userId)
            } else {
                roomTwoRepo.cancelMuteUser(roomId, userId)
            }
            // Failures return silently, with no toast and no change to the local muted list.
            if (result.isFailure) return@launch
            KLog.logInfo("RoomTwoLog","[$userId]${if (isMute){"禁言"}else {"解除禁言"}}成功")
            // User info is refreshed before the local muted list and the toast are updated.
            roomTwoVM.userRepo.refreshUserInfo()
            updateMutedUsers(isMute,userId)
            showToast("${if (isMute){"禁言"}else {"解除禁言"}}成功")
        }
    }

    /**
     * Muting adds the id only when it is absent, so repeated mutes keep one entry; unmuting
     * removes it.
     */
    fun updateMutedUsers(isMute: Boolean,userId:String){
        if (isMute){
            if (!roomDataVM.mutedUserIds.contains(userId)){
                roomDataVM.mutedUserIds.add(userId)
            }
        }else{
            roomDataVM.mutedUserIds.remove(userId)
        }
    }

    //关闭房间
    fun closeRoom() {
        val roomId = roomDataVM.roomId ?: return
        viewModelScope.launch {
            sendUIEvent(LoadingState.createLoading())
            val closeResult = roomTwoRepo.closeRoomTwo(roomId)
            KLog.logInfo("RoomTwoLog","关闭直播间result : $closeResult")
            sendUIEvent(LoadingState.createDefault())
            if (closeResult.isFailure) return@launch
            // This is reached only after the close request succeeds.
            onViewClicked()
        }
    }

    companion object{

    }

    //用户同意转私密
    fun agreeTurnToPrivate(){
        KLog.logInfo("RoomTwoLog","用户同意转私密")
        // If the room is already private, the request is skipped before any network call.
        if (roomDataVM.getRoomPrivacy is SeatState.Private)return
        val roomId = roomDataVM.roomId?:return
        viewModelScope.launch {
            val result = roomTwoRepo.resetRoomType(roomId,SeatState.Private)
            KLog.logDebug("RoomTwoLog","修改房间类型result : $result")
            // Only code -1002 shows the balance toast; other failures are only logged.
            if (result.isFailure && -1002 == result.code){
                showToast("该用户账户余额不足")
            }
        }
    }

    //主播用户同意连麦
    fun agreeApplyMic(user: QueryUserResponseBean) {
        // Callers who are not the owner get no effect at all.
        if (roomDataVM.isOwner){
            val roomId = roomDataVM.roomId?: return
            KLog.logInfo("RoomTwoLog","主播同意用户[${user._id}]的连麦申请")
            viewModelScope.launch {
                sendUIEvent(LoadingState.createLoading())
                val result = roomTwoRepo.checkApplyUser(roomId,user._id)
                sendUIEvent(LoadingState.createDefault())

                KLog.logDebug("RoomTwoLog","校验用户余额result : $result")
                // The approval message is sent only after the user check succeeds; a failed check
                // stops here.
                if (result.isFailure){
                    if (-1002 == result.code){
                        showToast("该用户账户余额不足")
                    }
                    return@launch
                }

                val customBean = InviteMessageFactory.getAnchorAgreeApplyMicMessage(roomDataVM.getCurrentUser, user)
                chatRoomManager.sendMessage2(customBean)
            }
        }
    }
}
