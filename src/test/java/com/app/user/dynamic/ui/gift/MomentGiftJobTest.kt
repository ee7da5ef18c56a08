package com.app.user.dynamic.ui.gift

import android.view.View
import adapter.ModelAdapter
import backend.GiftApiRoutes
import backend.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor

/** Gifting a moment: the moment's gift panel lists the gifts, the first picked; sending it pays for it and marks the moment. */
@RunWith(RobolectricTestRunner::class)
class MomentGiftJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    @Test
    fun theFirstGiftIsPickedAndSentToTheMoment() {
        val state = TestBackend.state()
        val senderId = JobSession.user("13800080031", 1)
        val authorId = JobSession.user("13800080032", 2)
        GiftApiRoutes.setCoins(state, senderId, 100)
        val screen = JobSession.signIn("13800080031")

        val panel = DynamicGiftPanelDF.newInstance(authorId, "moment1")
        panel.show(screen.supportFragmentManager, "DynamicGiftPanelDF")
        fun gifts(): List<DynamicGiftVH> {
            val page = panel.childFragmentManager.fragments.filterIsInstance<DynamicGiftListFragment>().firstOrNull() ?: return emptyList()
            @Suppress("UNCHECKED_CAST")
            return (page.createBinding()?.recyclerView?.adapter as? ModelAdapter<DynamicGiftVH>)?.getModelList().orEmpty()
        }
        waitFor { gifts().size == 3 }
        val picked = gifts().single { it.selected }

        picked.onClickSendGift.onClick(View(screen))
        waitFor { GiftApiRoutes.presentations(state).isNotEmpty() }
        val sent = GiftApiRoutes.presentations(state).single()
        assertEquals("moment1", sent.get("moment_id").asString)
        assertEquals(authorId, sent.get("to").asString)
        assertEquals(100L - GiftApiRoutes.gift(state, sent.get("gift_id").asString).get("coin").asLong, state.coins[senderId])
    }
}
