/*
 * Checks the spending records screen's paging without JobSession. setUp starts the test backend,
 * initialises the app's context holders, network config and HTTP client, creates a user, stores
 * its tokens and seeds 25 expenses. The test then polls the activity's dataList with settle until
 * the first 20 records load, and again until all 25 load.
 */
package com.app.user.wallet.pay.consume_record

import android.os.Looper
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import app.config.AppConfig
import backend.TestBackend
import backend.UserApiPayRoutes
import com.basic.network.RetrofitClient
import com.blankj.utilcode.util.Utils
import http.HttpClient
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import token.TokenManager

/** Spending records: the first page of 20 shows, scrolling to the end loads the rest. */
@RunWith(RobolectricTestRunner::class)
class SpendingRecordsJobTest {
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.start()
        AppContextHolder.init(app)
        KvStore.init(app)
        Utils.init(app)
        RetrofitClient.setConfig(AppConfig.instance)
        HttpClient.init(app)
        val user = TestBackend.state().addUser("13800000003")
        // The tokens are saved before any screen is built, so the screen's first request goes out
        // as this user.
        val login = TestBackend.login(user)
        TokenManager.saveToken(login.get("token").asString, login.get("refresh_token").asString)
        // Expense i gets title 礼物i and amount i, so the newest is 礼物25 at 25 and the oldest is
        // 礼物1.
        for (i in 1..25) UserApiPayRoutes.addExpense(TestBackend.state(), user.get("_id").asString, "礼物$i", i.toLong())
    }

    private var screen: org.robolectric.android.controller.ActivityController<PersonalInfoPayFaithConsumeRecordActivity>? = null

    /** Closes the screen and signs out, so later tests start from a fresh app. */
    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        TokenManager.clearToken()
    }

    /**
     * Polls until the condition holds or 30 seconds pass. On timeout it returns quietly, and the
     * following assertion reports the failure. Idling the looper by 200 ms delivers posted
     * callbacks, and the 50 ms sleep lets background work progress.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            Thread.sleep(50)
        }
    }

    @Test
    fun myNewestSpendingShowsFirstAPageAtATime() {
        screen = Robolectric.buildActivity(PersonalInfoPayFaithConsumeRecordActivity::class.java).setup()
        val activity = screen!!.get()
        settle { activity.dataList.size == 20 }
        assertEquals("礼物25", activity.dataList[0].title)
        assertEquals("25心意", activity.dataList[0].amount)

        // Scrolling to the end of the list loads the last 5, oldest last.
        fun find(v: android.view.View): androidx.recyclerview.widget.RecyclerView? = v as? androidx.recyclerview.widget.RecyclerView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Searches the view tree depth first and takes the first RecyclerView found.
        val list = find(activity.window.decorView)!!
        // Bringing the last loaded item into view triggers the next page: 20 plus the remaining 5
        // makes 25.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle { activity.dataList.size == 25 }
        assertEquals(25, activity.dataList.size)
        assertEquals("礼物1", activity.dataList[24].title)

        // Its title bar names it, and its arrow closes it.
        assertEquals("消费记录", activity.requireViewById<android.widget.TextView>(com.blind.date.pan.xin.R.id.titleTextId).text.toString())
        activity.requireViewById<android.view.View>(com.blind.date.pan.xin.R.id.backIconId).performClick()
        org.junit.Assert.assertTrue(activity.isFinishing)
    }
}
