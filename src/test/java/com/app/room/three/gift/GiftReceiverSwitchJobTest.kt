/*
 * Runs the gift panel end to end against the test backend: three users are made and the first gets
 * coins and signs in, GiftSendHelper opens the panel for the matchmaker, and a tap on the panel
 * opens the receiver list. The test picks the second row, waits for that list to close, then taps
 * send. It checks the single presentation the backend recorded for its receiver and room.
 * JobSession must start before any user or screen is made, and the helper is cleared before the
 * session stops.
 */
package com.app.room.three.gift

import androidx.recyclerview.widget.RecyclerView
import app.match.dialog.GiftReceiverDialog
import backend.GiftApiRoutes
import backend.TestBackend
import com.app.business.user.QueryUserResponseBean
import com.app.room.GiftSendHelper
import com.app.room.bean.DialogGiftReceiverAdapterBean
import com.blind.date.pan.xin.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor

/** In a room the gift panel's receiver switches among the room's guests; the gift goes to the one picked. */
@RunWith(RobolectricTestRunner::class)
class GiftReceiverSwitchJobTest {
    /**
     * Kept in a field so tearDown can clear it even when an assertion fails midway; it stays null
     * if the test never built it.
     */
    private var gifts: GiftSendHelper? = null

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        // Cleared before JobSession.stop, while the session it was built on still runs.
        gifts?.clear()
        JobSession.stop()
    }

    @Test
    fun inARoomHeSwitchesTheGiftFromTheMatchmakerToTheWomanOnTheMic() {
        val state = TestBackend.state()
        // JobSession.user returns the new user's id; signIn later must use this same phone to act
        // as him.
        val meId = JobSession.user("13800080063", 1)
        val matchmakerId = JobSession.user("13800080064", 2)
        val womanId = JobSession.user("13800080065", 2)
        // Seeds the sender's balance in backend state before sign-in, so the app reads it from the
        // server.
        GiftApiRoutes.setCoins(state, meId, 50)
        // onGiftClick needs a user bean, so the matchmaker is parsed from the backend's JSON for
        // that user.
        val matchmaker = Gson().fromJson(state.user(matchmakerId), QueryUserResponseBean::class.java)
        val screen = JobSession.signIn("13800080063")

        // The room screen opens the panel for the matchmaker, with the room's guests to switch to.
        gifts = GiftSendHelper(screen).apply {
            setRoomId("room1")
            setGiftInfo(object : GiftSendHelper.GiftSendInfo {
                override fun getFemaleId() = womanId
                override fun getMaleId() = meId
                override fun getMediumId() = matchmakerId
            })
            onGiftClick(0, matchmaker) { 800 }
        }
        lateinit var panel: GiftPanelDialog
        // waitFor polls until the block is true; panel is assigned as a side effect, and a
        // non-null binding means its views exist.
        waitFor { (screen.supportFragmentManager.findFragmentByTag("gift_panel") as? GiftPanelDialog)?.also { panel = it }?.binding != null }
        panel.binding!!.llContent.performClick()

        // The guests: the matchmaker, the woman and himself; he picks her.
        lateinit var receivers: RecyclerView
        waitFor {
            val dialog = screen.supportFragmentManager.findFragmentByTag("gift_receiver") as? GiftReceiverDialog
            // Returns false until the dialog and its list view exist, so the loop keeps polling.
            receivers = dialog?.view?.findViewById(R.id.dialog_gift_receiver_rv) ?: return@waitFor false
            true
        }
        waitFor { receivers.adapter?.itemCount == 3 }
        // The row's view holder must be laid out before it can be clicked; itemCount alone doesn't
        // ensure that.
        waitFor { receivers.findViewHolderForAdapterPosition(1) != null }
        val rows = (receivers.adapter as BaseQuickAdapter<*, *>).data.map { (it as DialogGiftReceiverAdapterBean).userId }
        // The rows come in this fixed order, so adapter position 1 is the woman.
        assertEquals(listOf(matchmakerId, womanId, meId), rows)
        receivers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The receiver dialog closing marks the pick as applied before send is tapped.
        waitFor { screen.supportFragmentManager.findFragmentByTag("gift_receiver") == null }

        panel.binding!!.tvDesc.performClick()
        waitFor { GiftApiRoutes.presentations(state).isNotEmpty() }
        // single() fails if zero or several presentations were recorded, so exactly one send
        // happened.
        val sent = GiftApiRoutes.presentations(state).single()
        assertEquals(womanId, sent.get("to").asString)
        // The room id given to setRoomId travels with the gift to the server.
        assertEquals("room1", sent.get("room_id").asString)
    }
}
