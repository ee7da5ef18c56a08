package com.app.room.two

import android.view.View
import androidx.lifecycle.viewModelScope
import app.base2.ListItem
import app.base2.ModelListUpdate
import backend.RoomTwoApiRoutes
import backend.TestBackend
import com.app.room.two.list.RoomTwoListVH
import com.app.room.two.list.RoomTwoListVM
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.nextScreen
import start.JobSession.waitFor

/** Two-person video room: the anchor opens one, a guest joins it from the room list. */
@RunWith(RobolectricTestRunner::class)
class RoomTwoJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        JobSession.stop()
    }

    @Test
    fun anchorOpensAndAGuestJoinsFromTheList() {
        JobSession.user("13800005001", 2)
        val guestId = JobSession.user("13800005002", 1)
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
    }
}
