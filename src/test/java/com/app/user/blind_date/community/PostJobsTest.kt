/*
 * Drives blind-date post flows under Robolectric against an in-process backend. Each test creates
 * users with JobSession, signs one in and publishes a post through the publish view model. It then
 * opens real screens and checks both what they show and the posts the backend stores. Screens
 * built here are kept in `pages` so tearDown can finish them before JobSession.stop, and
 * JobSession.start in setUp must come first. Loading and sending are asynchronous, so every result
 * is awaited with waitFor rather than asserted at once.
 */
package com.app.user.blind_date.community

import adapter.ModelAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.base2.IdRes
import app.base2.ValueHolder
import app.dialog2.IosPromptDialog
import backend.TestBackend
import backend.UserApiRoutes
import com.app.user.blind_date.community.dialog.BlindVipDialog
import com.app.user.blind_date.community.list.CommunityListActivity
import com.app.user.blind_date.community.list.CommunityListVH
import com.app.user.blind_date.community.mine_posts.MinePostsDetailsActivity
import com.app.user.blind_date.community.mine_posts.PostsDeleteDialog
import com.app.user.blind_date.community.mine_posts.PublishPostsActivity
import com.app.user.blind_date.community.mine_posts.PublishPostsVM
import com.app.user.blind_date.community.mine_posts.review.ReviewMinePostsActivity
import com.basic.PageManager
import com.blind.date.pan.xin.R
import com.google.gson.JsonObject
import io.rong.imkit.utils.RouteUtils
import nav.CreateItem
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
import start.JobSession.nextScreen
import start.JobSession.waitFor

/** My blind-date post under review: re-publishing (editing) it, deleting it; a non-VIP asking to chat with a poster, a VIP chatting with her from her post. */
@RunWith(RobolectricTestRunner::class)
class PostJobsTest {
    /**
     * Every controller built by open or by the detail tests is added here so tearDown can take it
     * through the rest of its lifecycle.
     */
    private val pages = mutableListOf<ActivityController<out FragmentActivity>>()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        // The isDestroyed check skips screens already torn down, so none is driven through pause,
        // stop and destroy a second time.
        pages.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Runs only after the pages are gone, so no screen outlives the session it used.
        JobSession.stop()
    }

    /**
     * setup() takes the activity from create through resume to visible before it is returned.
     */
    private fun <T : FragmentActivity> open(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().also { pages += it }.get()

    /** The signed-in user's post, sent from the publish wizard with these answers (the wizard first loads a post I have). */
    private fun publish(ageIndex: Int, introduction: String) {
        // A fresh view model with no screen behind it, so the wizard is driven without its
        // activity.
        val wizard = PublishPostsVM()
        // Subscribes before requestUserPostsInfo, so the load's event cannot be missed.
        val loaded = JobSession.events(wizard)
        wizard.requestUserPostsInfo()
        // The answers are set only after the load's ValueHolder arrives, so the loaded post is
        // already in place when they are applied.
        waitFor { loaded.any { it is ValueHolder<*> } }
        // Location and hometown are fixed; only the age index and introduction differ between
        // calls.
        wizard.ageIndex = ageIndex
        wizard.locationIndex = 18
        wizard.hometown = 17
        wizard.introductionText.set(introduction)
        // Sending is asynchronous; callers wait on the backend's posts map rather than on this
        // call.
        wizard.submitPosts()
    }

    /**
     * Reads the row models from the ModelAdapter, not the views, so rows can be checked before
     * they are laid out.
     */
    private fun rows(page: FragmentActivity, list: Int) =
        (page.requireViewById<RecyclerView>(list).adapter as ModelAdapter<*>).getModelList()

    @Test
    fun iEditMyPostByPublishingItAgainAndThenDeleteIt() {
        // The id returned here is the key of this user's entry in the backend's posts map.
        val me = JobSession.user("13800011301", 1)
        JobSession.signIn("13800011301")
        publish(10, "喜欢旅行")
        // The post must be stored before the review page opens, or that page would load without
        // it.
        waitFor { UserApiRoutes.posts(TestBackend.state()).containsKey(me) }

        val review = open(ReviewMinePostsActivity::class.java)
        // Two rows: the post card at 0 and the "再次发布" item at 1, which the indexes below rely on.
        waitFor { rows(review, R.id.recycler_view).size == 2 }
        // "再次发布" asks to confirm that the new answers replace the post, then opens the wizard.
        val again = rows(review, R.id.recycler_view)[1] as CreateItem
        again.createClickListener.onClick(View(review))
        // Lets the dialog's fragment transaction commit so that it can be found; single() fails if
        // no prompt or more than one is shown.
        JobSession.idle()
        review.supportFragmentManager.fragments.filterIsInstance<IosPromptDialog>().single()
            .requireView().requireViewById<View>(IdRes.linkView).performClick()
        // nextScreen only reports the screen the app asked to start; publish then drives the
        // wizard's view model directly.
        waitFor { nextScreen() == PublishPostsActivity::class.java.name }
        // The same user publishes again, so the stored entry under `me` is replaced rather than a
        // second one added.
        publish(12, "喜欢爬山")
        waitFor { UserApiRoutes.posts(TestBackend.state())[me]?.get("introduction")?.asString == "喜欢爬山" }
        // Age index 12 is expected to go out as age 30.
        assertEquals(30, UserApiRoutes.posts(TestBackend.state())[me]!!.get("age").asInt)

        // The card's delete asks to confirm; confirming deletes the post and closes the screen.
        val card = rows(review, R.id.recycler_view)[0] as CommunityListVH
        // The review page opened above is reused; its card is still row 0.
        card.deleteClickListener.onClick(View(review))
        JobSession.idle()
        review.supportFragmentManager.fragments.filterIsInstance<PostsDeleteDialog>().single()
            .requireView().requireViewById<View>(R.id.layoutConfirm).performClick()
        waitFor { !UserApiRoutes.posts(TestBackend.state()).containsKey(me) }
        // Deletion is checked on the backend first, then the page must be closing.
        waitFor { review.isFinishing }
    }

    @Test
    fun aNonVipWhoAsksToChatWithAPosterIsOfferedVip() {
        val poster = JobSession.user("13800011302", 2)
        JobSession.signIn("13800011302")
        publish(8, "想认识你")
        waitFor { UserApiRoutes.posts(TestBackend.state()).containsKey(poster) }
        // The status is written straight into the stored post before any list loads it.
        UserApiRoutes.posts(TestBackend.state())[poster]!!.addProperty("status", 1)
        // Signing in the second user replaces the poster's session, so the list is seen by someone
        // with no VIP set.
        JobSession.user("13800011303", 1)
        JobSession.signIn("13800011303")

        val list = open(CommunityListActivity::class.java)
        waitFor { rows(list, R.id.recyclerView).any { it is CommunityListVH } }
        val card = rows(list, R.id.recyclerView).filterIsInstance<CommunityListVH>().single()
        card.chatClickListener.onClick(View(list))
        // The VIP offer appears in place of a chat.
        waitFor { list.supportFragmentManager.fragments.any { it is BlindVipDialog } }
        // No screen start was asked for and the list is still on top, so nothing navigated away.
        assertTrue(nextScreen() == null)
        assertEquals(list, PageManager.getTopActivity())
    }

    @Test
    fun aVipChatsWithThePosterFromHerPost() {
        // As the IM setup registers its chat screen.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, FragmentActivity::class.java)
        val poster = JobSession.user("13800011304", 2)
        TestBackend.state().user(poster).addProperty("available", 1)
        JobSession.signIn("13800011304")
        publish(8, "想认识你")
        waitFor { UserApiRoutes.posts(TestBackend.state()).containsKey(poster) }
        val me = JobSession.user("13800011305", 1)
        // VIP expiry is one day (86,400,000 ms) after the backend's current time, so the viewer
        // counts as VIP for the whole run.
        TestBackend.state().user(me).add("secure", JsonObject().apply { addProperty("vip_expired_at", TestBackend.state().now() + 86_400_000L) })
        JobSession.signIn("13800011305")

        // The id the backend assigned to her post, kept under "_id".
        val postId = UserApiRoutes.posts(TestBackend.state())[poster]!!.get("_id").asString
        val detail = Robolectric.buildActivity(MinePostsDetailsActivity::class.java,
            MinePostsDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), postId)).setup().also { pages += it }.get()
        // Waits until the detail has loaded and shows followText before clicking it.
        waitFor { detail.binding.followText.visibility == View.VISIBLE }
        detail.binding.followText.performClick()
        // peek leaves the intent in place; nextStartedActivity on the next line consumes it.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The chat is opened with the poster's user id as its target.
        assertEquals(poster, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("targetId"))
    }

    @Test
    fun myPostUnderReviewShowsItsStatusOnItsPage() {
        val me = JobSession.user("13800011306", 2)
        JobSession.signIn("13800011306")
        publish(8, "想认识你")
        waitFor { UserApiRoutes.posts(TestBackend.state()).containsKey(me) }

        val postId = UserApiRoutes.posts(TestBackend.state())[me]!!.get("_id").asString
        val detail = Robolectric.buildActivity(MinePostsDetailsActivity::class.java,
            MinePostsDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), postId)).setup().also { pages += it }.get()
        // Searches the view tree depth first for a TextView reading "待审核"; firstNotNullOfOrNull
        // stops at the first match, and null means none was found.
        fun badge(v: View): TextView? = if (v is TextView && v.text.toString() == "待审核") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { badge(g.getChildAt(it)) } }
        waitFor { badge(detail.binding.root) != null }
        // Finding the badge is not enough; it must also be visible.
        assertEquals(View.VISIBLE, badge(detail.binding.root)!!.visibility)
    }
}
