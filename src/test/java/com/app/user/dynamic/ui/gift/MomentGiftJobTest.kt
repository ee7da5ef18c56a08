package com.app.user.dynamic.ui.gift

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.user.databinding.ViewDynamicDetailHeaderBinding
import app.databinding.DynamicGiftBinding
import backend.DynamicApiRoutes
import backend.GiftApiRoutes
import backend.TestBackend
import com.app.room.three.gift.tapText
import com.app.user.UserManager
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.app.user.dynamic.ui.detail.DynamicDetailActivity
import com.blind.date.pan.xin.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import start.JobSession
import start.JobSession.waitFor

/**
 * Gifting a moment: its detail's chat-up button opens the moment's gift panel, which lists the
 * gifts; the one she taps and sends is paid for and marks the moment.
 */
@RunWith(RobolectricTestRunner::class)
class MomentGiftJobTest {
    private var detail: ActivityController<DynamicDetailActivity>? = null

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        detail?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.stop()
    }

    @Test
    fun theGiftSheTapsInTheMomentsPanelIsSentToTheMoment() {
        val state = TestBackend.state()
        val authorId = JobSession.user("13800080032", 2)
        JobSession.signIn("13800080032")
        runBlocking { DynamicRepo().publishDynamic("周末去爬山", emptyList(), UserManager.instance.getUserInfo()!!._id) }
        val momentId = DynamicApiRoutes.moments(state).last().id
        val senderId = JobSession.user("13800080031", 1)
        GiftApiRoutes.setCoins(state, senderId, 100)
        val screen = JobSession.signIn("13800080031")

        // The moment's detail: its chat-up button opens the panel.
        detail = Robolectric.buildActivity(DynamicDetailActivity::class.java, DynamicDetailActivity.newIntent(screen, momentId)).setup()
        val page = detail!!.get()
        val list = page.requireViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.childCount > 0 && DataBindingUtil.getBinding<ViewDynamicDetailHeaderBinding>(list.getChildAt(0)) != null }
        DataBindingUtil.getBinding<ViewDynamicDetailHeaderBinding>(list.getChildAt(0))!!.chatUpView.performClick()
        sendTheHeart(page)
        waitFor { GiftApiRoutes.presentations(state).isNotEmpty() }
        val sent = GiftApiRoutes.presentations(state).single()
        assertEquals(momentId, sent.get("moment_id").asString)
        assertEquals(authorId, sent.get("to").asString)
        assertEquals("g2", sent.get("gift_id").asString)
        assertEquals(90L, state.coins[senderId])
    }
}

/**
 * In the moment's gift panel open on this page, which lists the gifts with the first picked, she
 * taps the heart to pick it and sends it.
 */
fun sendTheHeart(page: FragmentActivity) {
    lateinit var panel: DynamicGiftPanelDF
    waitFor { page.supportFragmentManager.fragments.filterIsInstance<DynamicGiftPanelDF>().firstOrNull()?.also { panel = it }?.dialog != null }
    val rows = { panel.dialog!!.window!!.decorView.findViewById<RecyclerView>(R.id.recyclerView) }
    waitFor { rows()?.childCount == 3 }
    val heart = (0 until 3).map { rows()!!.getChildAt(it) }.single { DataBindingUtil.getBinding<DynamicGiftBinding>(it)!!.nameText.text.toString() == "爱心" }
    DataBindingUtil.getBinding<DynamicGiftBinding>(heart)!!.giftIcon.performClick()
    waitFor { tapText(heart, "赠送") }
}
