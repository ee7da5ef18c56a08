package com.app.room.two

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import action.RoomAction
import app.base2.ListItem
import app.base2.ModelListUpdate
import backend.RoomTwoApiRoutes
import backend.TestBackend
import backend.UserApiPayRoutes
import com.app.room.two.adapter.UpMicWaitVH
import com.app.room.two.dialog.UpMicWaitVM
import com.app.room.two.list.RoomTwoListVH
import com.app.room.two.list.RoomTwoListVM
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.nextScreen
import start.JobSession.waitFor

/** Two-person video room: the anchor opens one, a guest joins it from the room list, asks for the mic, the anchor agrees and she goes on it; the anchor takes her off, sends her out and closes the room. */
@RunWith(RobolectricTestRunner::class)
class RoomTwoJobTest {
    private var room: RoomTwoAVM? = null
    private var anchorVm: RoomTwoAVM? = null

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        room?.onDestroy()
        anchorVm?.onDestroy()
        JobSession.stop()
    }

    @Test
    fun anchorOpensAGuestJoinsFromTheListAndGoesOnTheMicTheAnchorAgreedTo() {
        JobSession.user("13800005001", 2)
        val guestId = JobSession.user("13800005002", 1)
        UserApiPayRoutes.setCoins(TestBackend.state(), TestBackend.state().user(guestId), 500)
        val rooms = RoomTwoApiRoutes.liveRooms(TestBackend.state())

        // The anchor opens a room, and its screen opens.
        val anchorScreen = JobSession.signIn("13800005001")
        var opened: Boolean? = null
        RoomTwoHelper().createRoom(anchorScreen) { opened = it }
        waitFor { opened != null }
        assertEquals(true, opened)
        val roomId = rooms.rooms.keys.single()
        assertEquals(RoomTwoActivity::class.java.name, nextScreen())

        // The guest finds it in the room list and taps it.
        val guestScreen = JobSession.signIn("13800005002")
        val list = RoomTwoListVM()
        val events = mutableListOf<ListItem>()
        list.viewModelScope.launch { list.uiEventFlow.collect { events.add(it) } }
        list.requestData(true)
        waitFor { events.any { it is ModelListUpdate } }
        val row = (events.first { it is ModelListUpdate } as ModelListUpdate).models.single() as RoomTwoListVH
        assertEquals(roomId, row.roomTwoBean._id)
        row.onClickItem.onClick(View(guestScreen))
        waitFor { rooms.members[roomId]?.contains(guestId) == true }
        waitFor { nextScreen() == RoomTwoActivity::class.java.name }

        // In the room, the guest asks for the mic: with coins enough, the app asks to confirm the fee.
        val vm = RoomTwoAVM().also { room = it }
        val dialogs = mutableListOf<RoomAction>()
        vm.viewModelScope.launch { vm.dialogFlow.collect { dialogs.add(it) } }
        vm.setupRoom(roomId, FrameLayout(guestScreen), FrameLayout(guestScreen), FrameLayout(guestScreen))
        waitFor { vm.dataVM.getOwner != null }
        vm.userActionVM.checkApplyMic()
        waitFor { dialogs.any { it is RoomAction.ApplyMic } }
        vm.userActionVM.applyUpMic()
        waitFor { rooms.waiting[roomId]?.contains(guestId) == true }
        waitFor { dialogs.any { it is RoomAction.ApplyingMic } }
        assertTrue(vm.dataVM.isAudioMuted)

        // The anchor finds her in the mic queue and agrees.
        JobSession.signIn("13800005001")
        val anchorRoom = RoomTwoAVM().also { anchorVm = it }
        anchorRoom.setupRoom(roomId, FrameLayout(guestScreen), FrameLayout(guestScreen), FrameLayout(guestScreen))
        waitFor { anchorRoom.dataVM.isOwner }
        val queue = UpMicWaitVM().also { it.roomTwoVM = anchorRoom }
        val queued = mutableListOf<ListItem>()
        queue.viewModelScope.launch { queue.uiEventFlow.collect { queued.add(it) } }
        queue.requestData(true)
        waitFor { queued.any { it is ModelListUpdate } }
        val request = (queued.first { it is ModelListUpdate } as ModelListUpdate).models.single() as UpMicWaitVH
        assertEquals(guestId, request.bean._id)
        anchorRoom.anchorActionVM.agreeApplyMic(request.bean)
        JobSession.idle()

        // Told so, the guest goes on the mic and pays its fee.
        JobSession.signIn("13800005002")
        vm.userActionVM.upMic()
        waitFor { rooms.rooms[roomId]!!.get("_mic").let { !it.isJsonNull && it.asString == guestId } }
        assertEquals(500L - RoomTwoApiRoutes.UP_MIC_COINS, TestBackend.state().coins[guestId])
        assertTrue(rooms.waiting[roomId]!!.isEmpty())

        // The anchor takes her off the mic, sends her out of the room and closes it.
        JobSession.signIn("13800005001")
        var down = false
        anchorRoom.anchorActionVM.downMic(guestId) { down = true }
        waitFor { down }
        assertTrue(rooms.rooms[roomId]!!.get("_mic").isJsonNull)
        anchorRoom.anchorActionVM.kickOutRoom(guestId)
        waitFor { rooms.members[roomId]?.contains(guestId) == false }
        anchorRoom.anchorActionVM.closeRoom()
        waitFor { rooms.rooms[roomId]!!.get("status").asInt < 0 }
    }
}
