/*
 * Serves as the shared parent for a room screen. It builds the repositories and chat room manager,
 * then eight child view models that each receive this instance and are registered through
 * addChildViewModel. Children publish events through the send methods, which fan out over four
 * shared flows to whoever collects them. setupRoom wires views and enters the room, and onDestroy
 * leaves the chat room.
 */
package com.app.room.two

import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import com.app.room.two.business.AnchorActionVM
import com.app.room.two.business.MessageVM
import com.app.room.two.business.RoomTwoDataVM
import com.app.room.two.business.RoomTwoGiftVM
import com.app.room.two.business.UserActionVM
import com.app.room.two.business.VideoVM
import com.app.sdk.im.ChatRoomManager
import com.app.user.UserRepo
import com.basic.BaseViewModel
import action.RoomAction
import action.RoomActionEvent
import action.RoomActionRequest
import action.ViewEvent as RoomDataEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import room.RoomTwoActionViewModel
import room.RoomTwoViewModel

class RoomTwoAVM : BaseViewModel() {
    val roomRepo = RoomTwoRepo()
    val userRepo = UserRepo()
    val chatRoomManager = ChatRoomManager()
    /**
     * Children are built during field initialization, so they run before the flows declared below
     * are assigned; a child constructor reading those flows would see null.
     */
    val dataVM = RoomTwoDataVM(this).also {
        addChildViewModel(it)
    }

    val interactionVM = RoomTwoViewModel(this).also {
        addChildViewModel(it)
    }

    val overlayVM = RoomTwoActionViewModel(this).also {
        addChildViewModel(it)
    }

    val giftVM = RoomTwoGiftVM(this).also {
        addChildViewModel(it)
    }

    val videoVM = VideoVM(this).also {
        addChildViewModel(it)
    }

    val messageVM = MessageVM(this).also {
        addChildViewModel(it)
    }

    val anchorActionVM = AnchorActionVM(this).also {
        addChildViewModel(it)
    }

    val userActionVM = UserActionVM(this).also {
        addChildViewModel(it)
    }

    /**
     * These flows have no replay or buffer, so an event emitted while nothing collects is dropped,
     * and emit waits until every active collector takes it.
     */
    val dataFlow = MutableSharedFlow<RoomDataEvent>()
    val clickFlow = MutableSharedFlow<RoomActionEvent>()
    val navFlow = MutableSharedFlow<RoomActionRequest>()
    val dialogFlow = MutableSharedFlow<RoomAction>()

    fun setupRoom(
        roomId: String,
        anchorContainer: FrameLayout,
        inMicAnchorContainer: FrameLayout,
        inMicGuestContainer: FrameLayout
    ) {
        // The containers reach VideoVM before enterRoom runs, so the video child already holds its
        // target views.
        videoVM.setContainers(anchorContainer, inMicAnchorContainer, inMicGuestContainer)
        dataVM.enterRoom(roomId)
    }

    override fun onDestroy() {
        super.onDestroy()
        chatRoomManager.leaveChatRoom()
    }

    /**
     * Launching in viewModelScope lets callers that cannot suspend emit.
     */
    fun sendClickEvent(clickType: RoomActionEvent) {
        viewModelScope.launch { clickFlow.emit(clickType) }
    }

    fun sendNavEvent(navType: RoomActionRequest) {
        viewModelScope.launch { navFlow.emit(navType) }
    }

    fun sendDialogEvent(dialogType: RoomAction) {
        viewModelScope.launch { dialogFlow.emit(dialogType) }
    }

    fun sendDataEvent(data: RoomDataEvent) {
        viewModelScope.launch {
            dataFlow.emit(data)
        }
    }
}
