package com.app.room.turntable

import adapter.ModelAdapter
import app.spans.DebouncedClickListener
import app.turntable.award.AwardDialog
import app.turntable.award.AwardItemViewModel
import backend.GiftApiRoutes
import backend.TestBackend
import backend.TurntableApiRoutes
import app.user.nav.RoomEntry
import com.app.room.manager.TurntableManager
import com.app.sdk.gift.GiftManager
import com.mitezo.blind.date.bean.web.RouterBean
import gift.GiftSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor

/** The lucky wheel, opened in a room: she taps its start button and sees the prize she won. */
@RunWith(RobolectricTestRunner::class)
class TurntableWheelJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        JobSession.stop()
    }

    @Test
    fun inHerRoomSheSpinsTheWheelAndSeesThePrizeTheBackendGave() {
        val state = TestBackend.state()
        val userId = JobSession.user("13800080011", 2)
        GiftApiRoutes.setCoins(state, userId, 100)
        val screen = JobSession.signIn("13800080011")
        GiftManager.instance.cacheToFile()
        waitFor { GiftManager.instance.gifts?.size == 3 }

        // In a room she taps the turntable entry; the room's screen opens the wheel through the
        // turntable module (RoomTwoActivity.showTurntable does the same with its RoomInfoProvider).
        val inRoom = object : GiftSource {
            override val helper = RoomEntry("room1", RoomEntry.EntryType.TWO_PERSON_ROOM)
            override val times = RouterBean.TYPE_ROOM_TWO
        }
        TurntableManager.instance.createDialog(screen, inRoom)
        val activity = screen
        fun wheel() = activity.supportFragmentManager.findFragmentByTag("TurntableDialog") as? TurntableDialog
        waitFor { wheel()?.createBinding()?.turntableView?.prizes?.size == 3 }

        // She taps the wheel's start button: one spin, and the result shows the prize she won.
        DebouncedClickListener.lastClickTime = 0
        wheel()!!.createBinding()!!.lotteryStartView.performClick()
        waitFor { TurntableApiRoutes.stocks(state)[userId]?.isNotEmpty() == true }
        val won = TurntableApiRoutes.stocks(state)[userId]!!
        fun result() = activity.supportFragmentManager.findFragmentByTag("TurntableResultDialog") as? AwardDialog
        waitFor { (result()?.createBinding()?.recyclerView?.adapter as? ModelAdapter<*>)?.itemCount == won.size }
        val shown = (result()!!.createBinding()!!.recyclerView.adapter as ModelAdapter<*>).getModelList()
            .map { (it as AwardItemViewModel).awardBean.getGiftId() to it.awardBean.count }.toMap()
        assertEquals(won, shown)
        result()!!.dismissAllowingStateLoss()
        wheel()!!.dismissAllowingStateLoss()
    }
}
