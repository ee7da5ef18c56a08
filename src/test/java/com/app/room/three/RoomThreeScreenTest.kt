package com.app.room.three

import android.content.Intent
import backend.RoomApiRoutes
import backend.TestBackend
import com.app.business.app.APPModuleService
import com.app.room.RoomHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.JobSession
import start.JobSession.waitFor

/** The three-person room's screen: opened as the app opens it, and the jobs that run only from inside it. */
@RunWith(RobolectricTestRunner::class)
class RoomThreeScreenTest {
    private val opened = mutableListOf<ActivityController<RoomThreeActivity>>()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        RoomThreeVM.closeRoom()
        JobSession.idle()
        JobSession.stop()
    }

    private val rooms get() = RoomApiRoutes.rooms(TestBackend.state())
    private val vm get() = RoomThreeVM.getInstance()

    /** The room screen the app asked to open last, opened. */
    private fun roomScreen(): RoomThreeActivity {
        var intent: Intent? = null
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it }?.component?.className == RoomThreeActivity::class.java.name }
        return Robolectric.buildActivity(RoomThreeActivity::class.java, intent).setup().also { opened += it }.get()
    }

    /** The matchmaker opens a public room; the room's id. */
    private fun openRoom(): String {
        JobSession.user(MATCHMAKER, 2)
        RoomHelper().createRoom(JobSession.signIn(MATCHMAKER), 0)
        waitFor { rooms.rooms.isNotEmpty() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return rooms.rooms.keys.last()
    }

    @Test
    fun aGuestEntersTheRoomAndSeesItsScreenWithTheMatchmaker() {
        val roomId = openRoom()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        JobSession.user(GUEST, 1)
        var joined: Boolean? = null
        APPModuleService.getInstance().joinRoom(JobSession.signIn(GUEST), targetId = roomId) { joined = it }
        waitFor { joined != null }
        assertEquals(true, joined)
        val screen = roomScreen()
        waitFor { screen.binding.viewModel!!.mediumNick.get() != "" }
        assertEquals(false, screen.isFinishing)
        assertEquals("user$MATCHMAKER", screen.binding.viewModel!!.mediumNick.get())
    }

    private companion object {
        const val MATCHMAKER = "13800006111"
        const val GUEST = "13800006112"
    }
}
