package com.app.room.three

import androidx.lifecycle.viewModelScope
import app.base2.ListItem
import app.base2.ModelListUpdate
import backend.RoomApiRoutes
import com.app.room.blind_date_record.EvvaNixRecordListVH
import com.app.room.blind_date_record.EvvaNixRecordViewModel
import kotlinx.coroutines.launch
import backend.TestBackend
import backend.UserApiPayRoutes
import com.app.room.RoomHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import roomtype.UpMicType
import start.JobSession
import start.JobSession.nextScreen
import start.JobSession.waitFor

/** Three-person blind-date room: the matchmaker opens one, a guest joins it, goes on and off the mic and finds it in her records. */
@RunWith(RobolectricTestRunner::class)
class RoomThreeJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        RoomThreeVM.closeRoom()
        JobSession.idle()
        JobSession.stop()
    }

    @Test
    fun matchmakerOpensAGuestJoinsAndGoesOnAndOffTheMic() {
        val matchmakerId = JobSession.user("13800006001", 2)
        val guestId = JobSession.user("13800006002", 2)
        UserApiPayRoutes.setCoins(TestBackend.state(), TestBackend.state().user(guestId), 500)
        val rooms = RoomApiRoutes.rooms(TestBackend.state())

        // The matchmaker opens a public room, and its screen opens.
        val matchmakerScreen = JobSession.signIn("13800006001")
        RoomHelper().createRoom(matchmakerScreen, 0)
        waitFor { nextScreen() == RoomThreeActivity::class.java.name }
        val roomId = rooms.rooms.keys.single()
        assertEquals(roomId, RoomThreeVM.getInstance().roomDataProxy.roomId)

        // The guest enters it.
        val guestScreen = JobSession.signIn("13800006002")
        var joined: Boolean? = null
        RoomHelper().joinRoom(guestScreen, roomId) { joined = it }
        waitFor { joined != null }
        assertEquals(true, joined)
        assertEquals(true, rooms.members[roomId]?.contains(guestId))
        assertEquals(RoomThreeActivity::class.java.name, nextScreen())

        // She taps to go on the mic and pays its fee in coins: the female seat is hers.
        var onMic: Boolean? = null
        RoomThreeVM.getInstance().applyUpMic(UpMicType.Normal) { onMic = it }
        waitFor { rooms.rooms[roomId]!!.has("_female") }
        assertEquals(guestId, rooms.rooms[roomId]!!.get("_female").asString)
        waitFor { RoomThreeVM.getInstance().roomDataProxy.isOnMic }
        assertTrue(TestBackend.state().coins[guestId]!! < 500L)

        // She leaves the mic: the seat is free again and her time on it is recorded.
        RoomThreeVM.getInstance().downMic()
        waitFor { !rooms.rooms[roomId]!!.has("_female") }
        waitFor { !RoomThreeVM.getInstance().roomDataProxy.isOnMic }
        assertTrue(rooms.micRecords.single().has("end"))

        // Her on-mic records show the time with this matchmaker, open for rating.
        val records = EvvaNixRecordViewModel()
        val events = mutableListOf<ListItem>()
        records.viewModelScope.launch { records.uiEventFlow.collect { events.add(it) } }
        records.requestData(true)
        waitFor { events.any { it is ModelListUpdate } }
        val rows = (events.first { it is ModelListUpdate } as ModelListUpdate).models.map { it as EvvaNixRecordListVH }
        assertEquals(listOf(matchmakerId), rows.map { it.evvaNixBean._id })
        assertTrue(rows.single().evvaNixBean.isCan_evaluate)
    }
}
