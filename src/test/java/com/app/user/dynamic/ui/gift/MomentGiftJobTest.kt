package com.app.user.dynamic.ui.gift

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DynamicGiftBinding
import backend.DynamicApiRoutes
import backend.GiftApiRoutes
import backend.TestBackend
import com.app.room.three.gift.tapText
import com.app.user.dynamic.ui.detail.DynamicDetailActivity
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.tap
import dynamic.DynamicListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pager.PagedPagerAdapter
import start.JobSession
import start.JobSession.waitFor
import start.StartHelper

/**
 * Gifting a moment from the app's start: 动态, her moment's row, its detail, whose title-bar gift
 * button opens the moment's gift panel; the gift she taps and sends is paid for and marks the moment.
 */
@RunWith(RobolectricTestRunner::class)
class MomentGiftJobTest {
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.close(start)

    @Test
    fun theGiftSheTapsInTheMomentsPanelIsSentToTheMoment() {
        val state = TestBackend.state()
        val authorId = JobSession.user("13800080032", 2)
        JobSession.fromAnotherPhone(authorId, "POST", "api/v1/moments", """{"content":"周末去爬山"}""")
        val momentId = DynamicApiRoutes.moments(state).last().id
        val senderId = JobSession.user("13800080031", 1)
        GiftApiRoutes.setCoins(state, senderId, 100)
        sendTheHeart(openHerMomentsGiftPanel())
        waitFor { GiftApiRoutes.presentations(state).isNotEmpty() }
        val sent = GiftApiRoutes.presentations(state).single()
        assertEquals(momentId, sent.get("moment_id").asString)
        assertEquals(authorId, sent.get("to").asString)
        assertEquals("g2", sent.get("gift_id").asString)
        assertEquals(90L, state.coins[senderId])
    }

    @Test
    fun theGiftPanelStillListsItsGiftsWhenThePageIsRestoredInANewProcess() {
        val authorId = JobSession.user("13800080032", 2)
        JobSession.fromAnotherPhone(authorId, "POST", "api/v1/moments", """{"content":"周末去爬山"}""")
        GiftApiRoutes.setCoins(TestBackend.state(), JobSession.user("13800080031", 1), 100)
        val page = openHerMomentsGiftPanel()
        waitFor { page.supportFragmentManager.fragments.any { it is DynamicGiftPanelDF && it.dialog != null } }

        // The system ends the app in the background and restores the page in a new process, whose
        // pagers count their page ids from the start again.
        PagedPagerAdapter.idOffset -= 100
        sendTheHeart(start.controllers.first { it.get() === page }.recreate().get() as DynamicDetailActivity)
        waitFor { GiftApiRoutes.presentations(TestBackend.state()).isNotEmpty() }
    }

    /** Signed in as him, 动态, her moment's row, its detail, and its title-bar gift button. */
    private fun openHerMomentsGiftPanel(): DynamicDetailActivity {
        val main = JobSession.launchSignedIn(start, "13800080031")
        tap(main.binding.llTabThree)
        val rows = main.supportFragmentManager.fragments.filterIsInstance<DynamicListFragment>().single().createBinding()!!.recyclerView
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        val page = start.leave(main) as DynamicDetailActivity
        waitFor { page.binding.recyclerView.childCount == 2 }
        tap(page.binding.chatView)
        return page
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
    tap(DataBindingUtil.getBinding<DynamicGiftBinding>(heart)!!.giftIcon)
    waitFor { tapText(heart, "赠送") }
}
