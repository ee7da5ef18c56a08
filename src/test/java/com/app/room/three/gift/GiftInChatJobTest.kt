/*
 * Opens a one-to-one chat the way the app does, then taps its gift button and sends the first gift
 * to the other user. The chat is started through ChatLauncher, and its intent is caught from
 * Robolectric's started-activity queue and built into a ConversationActivity by hand. The test
 * waits on the conversation's view model, the panel's fragment and the panel's picked gift before
 * sending. Afterwards it checks the backend record: the receiver, no room, call, live-room or
 * moment id, and the coins taken.
 */
package com.app.room.three.gift

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.database.AppDatabaseHelper
import backend.GiftApiRoutes
import backend.TestBackend
import com.app.business.app.APPModuleService
import com.app.im.ui.conversation.ConversationActivity
import com.app.im.ui.conversation.ConversationViewModel
import com.app.room.three.gift.panel.GiftPanelDVM
import com.blind.date.pan.xin.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import util.ChatLauncher

/** In a 1:1 chat he taps the gift button: the panel opens for her, and the gift he sends is hers, outside any room or call. */
@RunWith(RobolectricTestRunner::class)
class GiftInChatJobTest {
    /**
     * Held so tearDown can destroy the chat screen it built itself.
     */
    private var chat: ActivityController<ConversationActivity>? = null

    @Before
    fun setUp() {
        // Starts the session before the database singleton is reset, so the reset happens inside a
        // live session.
        JobSession.start()
        // The app's own store as a fresh install has it (see IMTabTest.setUp).
        AppDatabaseHelper.instance?.close()
        AppDatabaseHelper.instance = null
    }

    @After
    fun tearDown() {
        // Runs pending main-thread work before the screen is torn down; the controller is skipped
        // when the activity is already destroyed.
        JobSession.idle()
        chat?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.stop()
    }

    @Test
    fun heSendsHerAGiftFromTheChat() {
        val state = TestBackend.state()
        val meId = JobSession.user("13800080071", 1)
        val herId = JobSession.user("13800080072", 2)
        GiftApiRoutes.setCoins(state, meId, 20)
        val screen = JobSession.signIn("13800080071")
        // The SDK is initialised on the signed-in screen before the chat is launched from it.
        APPModuleService.getInstance().initSdk(screen)
        ChatLauncher.startChat(screen, herId, null)
        // Under Robolectric the launch is only recorded, so its intent is read back here and
        // started through the controller.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        chat = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup()
        val conversation = chat!!.get()
        // Waiting until her id is the chat's target keeps the gift tap from running before the
        // chat knows who it is for.
        waitFor { ConversationViewModel.getInstance()?.targetUser?._id == herId }

        conversation.findViewById<View>(R.id.ivGift)!!.performClick()
        lateinit var panel: GiftPanelDialog
        // The lateinit panel is assigned inside the wait, once the fragment exists and its binding
        // is set.
        waitFor { (conversation.supportFragmentManager.findFragmentByTag("gift_panel") as? GiftPanelDialog)?.also { panel = it }?.binding != null }
        // The first gift is picked once the catalogue is in (the panel's model lives with the screen).
        val picked = ViewModelProvider(conversation)["GiftPanelDVM", GiftPanelDVM::class.java]
        waitFor { picked.selectedGift != null }
        panel.binding!!.tvDesc.performClick()
        waitFor { GiftApiRoutes.presentations(state).isNotEmpty() }
        val sent = GiftApiRoutes.presentations(state).single()
        assertEquals(herId, sent.get("to").asString)
        assertTrue(listOf("room_id", "call_id", "live_room_id", "moment_id").none { sent.has(it) })
        // 20 coins before, 19 after: sending the picked gift cost 1 coin.
        assertEquals(19L, state.coins[meId])
    }
}
