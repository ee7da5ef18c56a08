/*
 * Robolectric tests of the blocklist, run against a test app and backend that are started before
 * each test and stopped after it. Two tests drive the list's view model directly: openList takes
 * it from the host activity, collects every UI event it emits into events, and rows() reads the
 * blocked-user rows out of the list updates collected. The other two build BlockListActivity
 * itself, block a second user while it is open, pull the list down and wait until that user shows.
 * Each user is blocked through UserRepo.pullBlackUser before the list is read.
 */
package com.app.user.account.ui.personal_info.blocklist

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.base2.ValueHolder
import adapter.ModelAdapter
import app.block.BlockedUserItemModel
import app.block.CancelBlockSuccess
import backend.TestBackend
import com.app.user.UserRepo
import com.app.user.profile.ProfileTestApp
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.pullDown
import androidx.recyclerview.widget.RecyclerView
import start.JobSession
import com.basic.view.page.PageStatusLayout
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The blocklist: blocking a user puts them on my list, the list shows them, removing unblocks them. */
@RunWith(RobolectricTestRunner::class)
class BlockListTest {
    private lateinit var host: FragmentActivity
    /**
     * Every item the view model emits, in order, kept for the whole test; rows() reads all of
     * them, not only the latest update.
     */
    private val events = mutableListOf<ListItem>()

    @Before
    fun setUp() {
        // The test app must be started before host() is asked for the activity.
        ProfileTestApp.start()
        host = ProfileTestApp.host()
    }

    @After
    fun tearDown() = ProfileTestApp.stop()

    /** The list page's view model, bound to the screen as BlockListActivity binds it. */
    private fun openList(): BlockListVM {
        val vm = ViewModelProvider(host).get(BlockListVM::class.java)
        // The collector is launched before markCleared, so the list updates that call leads to are
        // caught.
        host.lifecycleScope.launch { vm.uiEventFlow.collect { events += it } }
        vm.markCleared()
        // Lets the load and the event collection run before the view model is handed back.
        ProfileTestApp.idle()
        return vm
    }

    /**
     * Flattens the models of every ModelListUpdate, so a user shown by two updates would be
     * counted twice.
     */
    private fun rows() = events.filterIsInstance<ModelListUpdate>().flatMap { it.models }.filterIsInstance<BlockedUserItemModel>()

    @Test
    fun aBlockedUserIsListedAndRemovingUnblocksThem() {
        val me = ProfileTestApp.login("13800000201", "me")
        val other = ProfileTestApp.user("13800000202", "Lily")
        // The block is made before the list opens, so the first load already holds Lily.
        runBlocking { assertTrue(UserRepo().pullBlackUser(me._id, other).isSuccess) }

        openList()
        assertEquals(listOf("Lily"), rows().map { it.nick })

        // Taps the cancel button of the only row; idle then lets the unblock request finish and
        // its event arrive.
        rows()[0].cancelClickListener.onClick(View(host))
        ProfileTestApp.idle()
        // The unblock is reported as a ValueHolder whose value is a CancelBlockSuccess carrying
        // the unblocked user's id.
        assertTrue(events.any { it is ValueHolder<*> && (it.value as? CancelBlockSuccess)?.userId == other })
        // The backend's stored blocked array for me must no longer hold the other id as a quoted
        // JSON string.
        assertFalse(TestBackend.state().user(me._id).getAsJsonArray("blocked").toString().contains("\"$other\""))
    }

    @Test
    fun anEmptyListShowsTheEmptyPage() {
        ProfileTestApp.login("13800000203", "me")
        val vm = openList()
        assertTrue(rows().isEmpty())
        // With no rows, the page status switches to EMPTY.
        assertEquals(PageStatusLayout.PageStatus.EMPTY, vm.pageStatusField.get())
    }

    /**
     * I (phone [me]) have blocked Lily; with the list open I block Ann and pull the list down, until
     * Ann is listed. Returns the rows then shown.
     */
    private fun pullDownAfterBlockingAnn(me: String, lily: String, ann: String): List<*> {
        val user = ProfileTestApp.login(me, "me")
        runBlocking { UserRepo().pullBlackUser(user._id, ProfileTestApp.user(lily, "Lily")) }
        val page = Robolectric.buildActivity(BlockListActivity::class.java).setup()
        try {
            val list = page.get().requireViewById<RecyclerView>(R.id.blockListRecyclerView)
            // Waits for the first load to show Lily alone, so Ann can only come in through the
            // pull-down.
            JobSession.waitFor { list.childCount == 1 }
            runBlocking { UserRepo().pullBlackUser(user._id, ProfileTestApp.user(ann, "Ann")) }
            pullDown(list)
            val models = (list.adapter as ModelAdapter<*>).getModelList()
            // models is read again on each round of waitFor until a row named Ann is in it.
            JobSession.waitFor { models.any { (it as? BlockedUserItemModel)?.nick == "Ann" } }
            return models.toList()
        } finally {
            // Runs even when a wait fails, so the activity is always torn down.
            page.pause().stop().destroy()
        }
    }

    @Test
    fun pullingTheBlocklistDownShowsAUserBlockedSince() {
        pullDownAfterBlockingAnn("13800000204", "13800000205", "13800000206")
    }

    @Test
    fun pullingTheBlocklistDownListsEachBlockedUserOnce() {
        // Sorted, so the check does not depend on the order the rows come back in.
        val models = pullDownAfterBlockingAnn("13800000207", "13800000208", "13800000209")
        // The refresh replaces the rows: Lily is not listed a second time.
        assertEquals(listOf("Ann", "Lily"), models.map { (it as BlockedUserItemModel).nick }.sorted())
    }
}
