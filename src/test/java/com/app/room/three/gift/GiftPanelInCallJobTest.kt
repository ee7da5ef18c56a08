package com.app.room.three.gift

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.dialog2.IosPromptDialog
import backend.GiftApiRoutes
import backend.TestBackend
import com.app.business.user.QueryUserResponseBean
import com.app.room.GiftSendHelper
import com.app.room.three.gift.panel.GiftPanelDVM
import com.app.user.wallet.pay.PayDialog
import com.blind.date.pan.xin.R
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scene.GiftScene
import start.JobSession
import start.JobSession.waitFor

/**
 * In a video call she taps the gift button: the gift panel opens for the other side of the call
 * with the first gift picked; she sends it, it is recorded for the call and her balance on the
 * panel goes down. Without the coins, the send offers a recharge.
 */
@RunWith(RobolectricTestRunner::class)
class GiftPanelInCallJobTest {
    private var gifts: GiftSendHelper? = null

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        gifts?.clear()
        JobSession.stop()
    }

    @Test
    fun sheSendsTheOtherSideOfHerCallAGiftFromThePanel() {
        val state = TestBackend.state()
        val meId = JobSession.user("13800080061", 2)
        val otherId = JobSession.user("13800080062", 1)
        GiftApiRoutes.setCoins(state, meId, 50)
        val other = Gson().fromJson(state.user(otherId), QueryUserResponseBean::class.java)
        val screen = JobSession.signIn("13800080061")

        // The call screen's gift button, as the call screen sets the panel up.
        gifts = GiftSendHelper(screen).apply {
            setSpecialRoom(true)
            setOwnerFlag(true)
            setMediumId("call1")
            onGiftClick(GiftScene.videoChat(), other) { 800 }
        }
        lateinit var panel: GiftPanelDialog
        waitFor { (screen.supportFragmentManager.findFragmentByTag("gift_panel") as? GiftPanelDialog)?.also { panel = it }?.binding != null }
        // The panel's model lives with the screen, under its class's name.
        val picked = ViewModelProvider(screen)["GiftPanelDVM", GiftPanelDVM::class.java]
        waitFor { picked.selectedGift != null }
        assertEquals("玫瑰", picked.selectedGift!!.name)

        panel.binding!!.tvDesc.performClick()
        waitFor { GiftApiRoutes.presentations(state).isNotEmpty() }
        val sent = GiftApiRoutes.presentations(state).single()
        assertEquals(otherId, sent.get("to").asString)
        assertEquals("call1", sent.get("call_id").asString)
        assertEquals("g1", sent.get("gift_id").asString)
        assertEquals(49L, state.coins[meId])
        waitFor { panel.binding?.tvName?.text?.toString() == "49" }

        // Her coins spent, the next send offers a recharge, whose button opens the recharge dialog.
        GiftApiRoutes.setCoins(state, meId, 0)
        Thread.sleep(1100) // taps within a second of the last count once
        panel.binding!!.tvDesc.performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is IosPromptDialog && it.dialog != null } }
        val offer = screen.supportFragmentManager.fragments.last { it is IosPromptDialog } as IosPromptDialog
        offer.dialog!!.window!!.decorView.requireViewById<View>(R.id.linkView).performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is PayDialog } }
        assertEquals(1, GiftApiRoutes.presentations(state).size)
    }
}
