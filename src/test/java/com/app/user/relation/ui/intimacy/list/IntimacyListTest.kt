/*
 * Tests the intimate-friends list on ProfileTestApp, which has no full app start. Coins are added
 * between pairs of users on the backend. Then either a plain FragmentActivity hosts
 * IntimacyListVM, or IntimacyListActivity is built. Events from uiEventFlow are collected into a
 * list before any request is made. After ProfileTestApp.idle lets the HTTP calls answer, the rows
 * are taken from every ModelListUpdate. This lets later pages add to earlier ones.
 */
package com.app.user.relation.ui.intimacy.list

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base2.ListItem
import app.base2.ModelListUpdate
import backend.IntimaciesApiRoutes
import backend.TestBackend
import com.app.user.relation.datasource.network.IntimacyFriendsJson
import com.app.user.profile.ProfileTestApp
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.recyclerview.widget.RecyclerView
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.pullDown
import start.JobSession
import java.net.SocketTimeoutException

/** My intimate friends: the most intimate first, each with the level its intimacy reached. */
@RunWith(RobolectricTestRunner::class)
class IntimacyListTest {
    @Before
    fun setUp() = ProfileTestApp.start()

    @After
    fun tearDown() = ProfileTestApp.stop()

    @Test
    fun friendsAreListedByIntimacyWithTheirLevels() {
        val me = ProfileTestApp.login("13800000211", "me")
        val lily = ProfileTestApp.user("13800000212", "Lily")
        val ann = ProfileTestApp.user("13800000213", "Ann")
        // Coins spent between us (gifts), as the gift routes count them.
        IntimaciesApiRoutes.addCoins(TestBackend.state(), me._id, lily, 120)
        IntimaciesApiRoutes.addCoins(TestBackend.state(), ann, me._id, 600)

        val host = ProfileTestApp.host()
        val vm = ViewModelProvider(host).get(IntimacyListVM::class.java)
        val events = mutableListOf<ListItem>()
        // Collection starts before requestData, so the first page's events are not missed.
        host.lifecycleScope.launch { vm.uiEventFlow.collect { events += it } }
        vm.requestData(true)
        ProfileTestApp.idle()

        // Rows from all updates are joined, so one list covers refreshes and later pages.
        val rows = events.filterIsInstance<ModelListUpdate>().flatMap { it.models }.filterIsInstance<IntimacyListVH>()
        assertEquals(listOf("Ann", "Lily"), rows.map { it.nickname })
        assertEquals(listOf("Lv.3", "Lv.2"), rows.map { it.levelText })
    }

    @Test
    fun pullingTheListDownShowsAFriendGrownCloseSince() {
        val me = ProfileTestApp.login("13800000214", "me")
        IntimaciesApiRoutes.addCoins(TestBackend.state(), me._id, ProfileTestApp.user("13800000215", "Lily"), 120)
        val page = Robolectric.buildActivity(IntimacyListActivity::class.java).setup()
        try {
            val list = page.get().requireViewById<RecyclerView>(R.id.resourceId111)
            JobSession.waitFor { list.childCount == 1 }
            // Added after the first render. The list stays at one row until the pull-down reloads
            // it.
            IntimaciesApiRoutes.addCoins(TestBackend.state(), me._id, ProfileTestApp.user("13800000216", "Ann"), 600)
            pullDown(list)
            JobSession.waitFor { list.childCount == 2 }
        } finally {
            page.pause().stop().destroy()
        }
    }

    @Test
    fun aLoadMoreThatTimesOutLeavesTheNextOneOnTheSamePage() {
        val me = ProfileTestApp.login("13800000220", "me")
        (1..21).forEach { IntimaciesApiRoutes.addCoins(TestBackend.state(), me._id, ProfileTestApp.user("138000002%02d".format(20 + it), "F$it"), 1000L - it) }
        val host = ProfileTestApp.host()
        val vm = ViewModelProvider(host).get(IntimacyListVM::class.java)
        val events = mutableListOf<ListItem>()
        host.lifecycleScope.launch { vm.uiEventFlow.collect { events += it } }
        // The first page is expected to hold F1 to F20, leaving F21 for the next page.
        vm.requestData(true)
        ProfileTestApp.idle()

        // Pulling up times out; pulling up again brings the 21st friend.
        runBlocking { vm.requestPaging<IntimacyFriendsJson>(false) { _, _ -> throw SocketTimeoutException() } }
        // This load-more must ask for the page the failed one wanted. The exact list below fails
        // if a page is skipped or a row repeats.
        vm.requestData(false)
        ProfileTestApp.idle()
        val rows = events.filterIsInstance<ModelListUpdate>().flatMap { it.models }.filterIsInstance<IntimacyListVH>()
        assertEquals((1..21).map { "F$it" }, rows.map { it.nickname })
    }
}
