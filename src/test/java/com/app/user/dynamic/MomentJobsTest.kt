/*
 * Covers moments flows under Robolectric, with moments published straight through DynamicRepo
 * rather than the publish screen. A test reaches a screen either by tapping from the main screen,
 * with StartHelper following it, or by building it with open, which records the controller in
 * `pages` for tearDown. Screen views are reached through data binding, taking the binding of the
 * content root's first child. Results are checked in the rows on screen and in the moments
 * DynamicApiRoutes stores.
 */
package com.app.user.dynamic

import adapter.ModelAdapter
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DynamicDetailBindingBase
import app.databinding.DynamicListItemBinding2
import app.databinding.PersonalDynamicBinding
import app.databinding.ThumbsUpListBindingBase
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base2.IdRes
import app.dialog2.IosPromptDialog
import backend.DynamicApiRoutes
import backend.TestBackend
import com.app.user.UserManager
import com.app.user.account.ui.personal_info.report.PersonReportDialog
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.app.user.dynamic.ui.detail.DynamicDetailActivity
import com.app.user.dynamic.ui.detail.DynamicDetailThumbsUpListVH
import com.app.user.dynamic.ui.detail.ThumbsUpItemVH
import com.app.user.dynamic.ui.list.PersonalDynamicListActivity
import com.app.user.dynamic.ui.recommend.DynamicListVH
import com.blind.date.pan.xin.R
import kotlinx.coroutines.runBlocking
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
import com.mitezo.blind.date.ui.activity.pullDown
import com.mitezo.blind.date.ui.fragment.PersonalFragment
import start.JobSession
import start.JobSession.waitFor
import start.StartHelper

/** My moments list: deleting one from the mine tab; a moment's detail: its likers, and reporting it. */
@RunWith(RobolectricTestRunner::class)
class MomentJobsTest {
    /**
     * Holds only screens built with open; those reached by tapping are closed through `start`.
     */
    private val pages = mutableListOf<ActivityController<out FragmentActivity>>()
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        // Skips screens already destroyed, then closes the session and every screen `start`
        // tracked.
        pages.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.close(start)
    }

    /** The signed-in user publishes a moment; its id. */
    private fun publish(text: String): String {
        // runBlocking waits for the publish to finish; a user must be signed in, or
        // getUserInfo()!! throws.
        runBlocking { DynamicRepo().publishDynamic(text, emptyList(), UserManager.instance.getUserInfo()!!._id) }
        // The last stored moment is taken as the one just published.
        return DynamicApiRoutes.moments(TestBackend.state()).last().id
    }

    private fun <T : FragmentActivity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().also { pages += it }.get()

    @Test
    fun iDeleteAMomentFromMyMomentsByItsIcon() {
        JobSession.user("13800011201", 1)
        val main = JobSession.launchSignedIn(start, "13800011201")
        publish("留着的")
        val gone = publish("要删的")

        // 我的 → 我的动态: my moments, newest first, each row with its delete icon.
        main.binding.llTabFive.performClick()
        // The jobCard on PersonalFragment opens my moments list.
        main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single().binding!!.jobCard.performClick()
        val page = start.settle() as PersonalDynamicListActivity
        // The content view's first child is the layout root; its binding gives the list.
        val list = DataBindingUtil.getBinding<PersonalDynamicBinding>(page.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.recyclerList
        // The cast fails if the list holds any row type other than DynamicListVH.
        fun rows() = (list.adapter as ModelAdapter<*>).getModelList().map { it as DynamicListVH }
        // Also waits for the first holder, because its item binding is read next.
        waitFor { rows().size == 2 && list.findViewHolderForAdapterPosition(0) != null }
        val row = DataBindingUtil.getBinding<DynamicListItemBinding2>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        // Newest first: the moment published second is on top.
        assertEquals(gone, row.vm.dynamicBean?._id)
        assertEquals(View.VISIBLE, row.iconOne.visibility)
        // The content description marks this icon as the delete action.
        assertEquals("删除", row.iconOne.contentDescription)
        // The icon asks to confirm; "确定" deletes.
        row.iconOne.performClick()
        JobSession.idle()
        val confirm = page.supportFragmentManager.fragments.filterIsInstance<IosPromptDialog>().single()
        confirm.requireView().requireViewById<View>(IdRes.linkView).performClick()
        // The backend drops to one moment first; the list is then expected to refresh without
        // reopening.
        waitFor { DynamicApiRoutes.moments(TestBackend.state()).size == 1 }
        assertEquals("留着的", DynamicApiRoutes.moments(TestBackend.state()).single().content)
        waitFor { rows().map { it.dynamicBean?.content } == listOf("留着的") }
    }

    @Test
    fun pullingMyMomentsDownShowsAMomentPublishedSince() {
        JobSession.user("13800011206", 1)
        // The returned screen serves as the context for building the list's intent.
        val screen = JobSession.signIn("13800011206")
        publish("第一条")
        publish("第二条")
        val page = open(PersonalDynamicListActivity::class.java, PersonalDynamicListActivity.createIntent(screen))
        val list = DataBindingUtil.getBinding<PersonalDynamicBinding>(page.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.recyclerList
        waitFor { list.adapter!!.itemCount == 2 }
        // Published after the list loaded two rows, so it shows only if pulling down reloads.
        publish("第三条")
        pullDown(list)
        waitFor { list.adapter!!.itemCount == 3 }
    }

    @Test
    fun aMomentsDetailShowsItsLikersAndItsMoreButtonReportsIt() {
        JobSession.user("13800011202", 2)
        JobSession.signIn("13800011202")
        val moment = publish("一起去徒步")
        // Each liker signs in in turn and likes through the repo; `likers` keeps the ids returned
        // by JobSession.user.
        val likers = listOf("13800011203", "13800011204").map { phone ->
            JobSession.user(phone, 1).also {
                JobSession.signIn(phone)
                runBlocking { DynamicRepo().clickPraise(moment) }
            }
        }
        JobSession.user("13800011205", 1)
        // A third user views the moment, so the detail shows "more" rather than the owner's
        // delete.
        val screen = JobSession.signIn("13800011205")

        val page = open(DynamicDetailActivity::class.java, DynamicDetailActivity.newIntent(screen, moment))
        val list = page.requireViewById<RecyclerView>(R.id.recyclerView)
        fun thumbs() = (list.adapter as ModelAdapter<*>).getModelList().filterIsInstance<DynamicDetailThumbsUpListVH>()
        // Waits for both the likers' row model and its inner list to fill.
        waitFor { thumbs().isNotEmpty() && thumbs().single().adapter.getModelList().isNotEmpty() }
        // Compared as sets, so the order of the likers is not checked.
        assertEquals(likers.toSet(), thumbs().single().adapter.getModelList().map { (it as ThumbsUpItemVH).uid }.toSet())
        assertEquals("2", thumbs().single().countText.get())
        // The likers' row shows under the moment, with their count.
        val row = thumbs().single().binding as ThumbsUpListBindingBase
        // A height above zero means the row has been laid out and bound, so its text is read only
        // after that.
        waitFor { row.root.height > 0 }
        assertEquals("2", row.textView.text.toString())

        // "More" opens the report dialog; confirming hands the moment on to the report link.
        val root = page.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        DataBindingUtil.getBinding<DynamicDetailBindingBase>(root)!!.moreView.performClick()
        JobSession.idle()
        val report = page.supportFragmentManager.fragments.filterIsInstance<PersonReportDialog>().single()
        report.requireView().requireViewById<View>(R.id.confirmButton).performClick()
        JobSession.idle()
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        // The report link is a VIEW intent whose data is the moment id itself.
        assertEquals(moment, link.dataString)
    }

    @Test
    fun iDeleteMyMomentFromItsDetail() {
        JobSession.user("13800011207", 2)
        val screen = JobSession.signIn("13800011207")
        val moment = publish("我的动态")

        // My own moment's detail shows the delete button instead of "more"; it deletes the moment.
        val page = open(DynamicDetailActivity::class.java, DynamicDetailActivity.newIntent(screen, moment))
        val bar = DataBindingUtil.getBinding<DynamicDetailBindingBase>(page.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Waits for the detail to load and show delete before checking that more is hidden.
        waitFor { bar.deleteView.visibility == View.VISIBLE }
        assertEquals(View.GONE, bar.moreView.visibility)
        // A single click deletes; unlike deleting from the list, no confirm dialog is clicked.
        bar.deleteView.performClick()
        waitFor { DynamicApiRoutes.moments(TestBackend.state()).none { it.id == moment } }
    }
}
