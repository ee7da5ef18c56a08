package com.app.user.relation.ui.intimacy.list

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base2.ListItem
import app.base2.ModelListUpdate
import backend.IntimaciesApiRoutes
import backend.TestBackend
import com.app.user.profile.ProfileTestApp
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        host.lifecycleScope.launch { vm.uiEventFlow.collect { events += it } }
        vm.requestData(true)
        ProfileTestApp.idle()

        val rows = events.filterIsInstance<ModelListUpdate>().flatMap { it.models }.filterIsInstance<IntimacyListVH>()
        assertEquals(listOf("Ann", "Lily"), rows.map { it.nickname })
        assertEquals(listOf("Lv.3", "Lv.2"), rows.map { it.levelText })
    }
}
