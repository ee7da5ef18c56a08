/*
 * Seeds the test backend's gift presentations, then opens the rank screen for one receiver and
 * waits until its list holds one row per distinct giver. The controller is kept in a field so
 * tearDown destroys the screen even when the wait fails.
 */
package com.mitezo.blind.date.ui.activity

import android.content.Intent
import backend.GiftApiRoutes
import backend.TestBackend
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import start.JobSession
import start.JobSession.waitFor

/** The gift-receive rank screen of a user lists who gave her gifts, once each. */
@RunWith(RobolectricTestRunner::class)
class GiftReceiveRankJobTest {
    private var screen: ActivityController<GiftReceiveRankActivity>? = null

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        screen?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.stop()
    }

    /**
     * Appends one presentation record of gift g2, quantity 1, carrying the given coin value.
     */
    private fun gave(from: String, to: String, coins: Long) = GiftApiRoutes.presentations(TestBackend.state()).add(JsonObject().apply {
        addProperty("from", from)
        addProperty("to", to)
        addProperty("gift_id", "g2")
        addProperty("qty", 1)
        addProperty("coins", coins)
    })

    @Test
    fun herGiversAreListedOnceEach() {
        val her = JobSession.user("13800080021", 2)
        val first = JobSession.user("13800080022", 1)
        val second = JobSession.user("13800080023", 1)
        gave(first, her, 10)
        gave(second, her, 520)
        gave(first, her, 10)
        // This gift is not to her, so it must not count; her givers are first (twice) and second
        // (once), which makes 2 rows.
        gave(second, first, 1)
        JobSession.signIn("13800080022")

        // The receiver's id goes in the userId extra; the signed-in user is one of her givers, not
        // her.
        val intent = Intent(RuntimeEnvironment.getApplication(), GiftReceiveRankActivity::class.java).putExtra("userId", her)
        val activity = Robolectric.buildActivity(GiftReceiveRankActivity::class.java, intent).setup().also { screen = it }.get()
        // The list fills only after the backend answers, so its count is polled; three gifts to
        // her collapse to two givers.
        waitFor { activity.binding.listView.adapter?.itemCount == 2 }
        assertEquals(2, activity.binding.listView.adapter!!.itemCount)
    }
}
