package com.app.room.three.gift

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.dialog2.IosPromptDialog
import backend.GiftApiRoutes
import backend.TestBackend
import backend.VideoCallApiRoutes
import com.app.room.three.gift.panel.GiftPanelDVM
import com.app.room.video_call.notification.VideoCallDialog
import com.app.room.video_call.notification.VideoNotificationQueue
import com.app.room.video_call.notification.VideoNotificationUtils
import com.app.room.video_call.video_chat.VideoChatActivity
import com.app.room.video_call.video_chat.VideoChatVM
import com.app.user.wallet.pay.PayDialog
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import start.JobSession
import start.JobSession.waitFor
import start.StartHelper

/**
 * In a video call she taps the gift button: the gift panel opens for the other side of the call
 * with the first gift picked; she sends it with 赠送, it is recorded for the call and her balance on
 * the panel goes down. Without the coins, the send offers a recharge.
 */
@RunWith(RobolectricTestRunner::class)
class GiftPanelInCallJobTest {
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        VideoNotificationUtils.handleNoAnswer()
        VideoNotificationQueue.instance.clear()
        VideoChatVM.closeRoom()
        JobSession.idle()
        JobSession.close(start)
    }

    @Test
    fun sheSendsTheOtherSideOfHerCallAGiftFromThePanel() {
        val state = TestBackend.state()
        val meId = JobSession.user("13800080061", 2)
        val otherId = JobSession.user("13800080062", 1)
        GiftApiRoutes.setCoins(state, meId, 50)
        val main = JobSession.launchSignedIn(start, "13800080061")

        // He calls her from his phone; she answers from the call's dialog and the call screen opens.
        JobSession.fromAnotherPhone(otherId, "POST", "api/v1/calls", "{\"to_user_id\":\"$meId\"}")
        val callId = VideoCallApiRoutes.calls(state).values.single().get("_id").asString
        lateinit var call: VideoCallDialog
        waitFor { ShadowDialog.getShownDialogs().filterIsInstance<VideoCallDialog>().lastOrNull { it.isShowing }?.also { call = it } != null }
        tap(call.requireViewById(R.id.agreeBtn))
        val screen = start.leave(main) as VideoChatActivity
        waitFor { VideoChatVM.getInstance().isInChannel() }

        // The call screen's gift button: the panel opens for him, the first gift picked.
        tap(screen.requireViewById(R.id.ivSuperTwo))
        lateinit var panel: GiftPanelDialog
        waitFor { (screen.supportFragmentManager.findFragmentByTag("gift_panel") as? GiftPanelDialog)?.also { panel = it }?.dialog?.isShowing == true }
        // The panel's model lives with the screen, under its class's name.
        val picked = ViewModelProvider(screen)["GiftPanelDVM", GiftPanelDVM::class.java]
        waitFor { picked.selectedGift != null }
        assertEquals("玫瑰", picked.selectedGift!!.name)

        tap(withText(panel.dialog!!.window!!.decorView, "赠送")!!)
        waitFor { GiftApiRoutes.presentations(state).isNotEmpty() }
        val sent = GiftApiRoutes.presentations(state).single()
        assertEquals(otherId, sent.get("to").asString)
        assertEquals(callId, sent.get("call_id").asString)
        assertEquals("g1", sent.get("gift_id").asString)
        assertEquals(49L, state.coins[meId])
        waitFor { panel.binding?.tvName?.text?.toString() == "49" }

        // Her coins spent, the next send offers a recharge, whose button opens the recharge dialog.
        GiftApiRoutes.setCoins(state, meId, 0)
        Thread.sleep(1100) // taps within a second of the last count once
        tap(panel.binding!!.tvDesc)
        waitFor { screen.supportFragmentManager.fragments.any { it is IosPromptDialog && it.dialog?.isShowing == true } }
        val offer = screen.supportFragmentManager.fragments.last { it is IosPromptDialog } as IosPromptDialog
        tap(offer.dialog!!.window!!.decorView.requireViewById<View>(R.id.linkView))
        waitFor { screen.supportFragmentManager.fragments.any { it is PayDialog } }
        assertEquals(1, GiftApiRoutes.presentations(state).size)
    }
}
