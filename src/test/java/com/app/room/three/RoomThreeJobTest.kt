package com.app.room.three

import backend.RoomApiRoutes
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

/** Three-person blind-date room: the matchmaker opens one, a guest joins it and goes on and off the mic. */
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
        JobSession.user("13800006001", 2)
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
    }
}
