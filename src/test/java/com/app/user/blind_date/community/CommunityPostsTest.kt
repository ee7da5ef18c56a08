package com.app.user.blind_date.community

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.base2.ListItem
import app.base2.ModelListUpdate
import backend.TestBackend
import backend.UserApiRoutes
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserManager
import com.app.user.blind_date.community.list.CommunityListVH
import com.app.user.blind_date.community.list.CommunityListVM
import com.app.user.blind_date.community.list.condition.CommunityCondition
import com.app.user.blind_date.community.mine_posts.MinePostsActivity
import com.app.user.blind_date.community.mine_posts.MinePostsVM
import com.app.user.blind_date.community.mine_posts.PublishPostsActivity
import com.app.user.blind_date.community.mine_posts.PublishPostsVM
import com.app.user.blind_date.community.mine_posts.review.ReviewMinePostsActivity
import com.app.user.blind_date.community.mine_posts.review.ReviewMinePostsVM
import com.google.gson.JsonObject
import io.rong.imkit.utils.RouteUtils
import kotlinx.coroutines.cancel
import nav.CreateItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.JobSession.events
import start.JobSession.waitFor
import start.StartHelper
import state.UiState

/** Blind-date posts: browse and filter the list, publish my post, and find it under review. */
@RunWith(RobolectricTestRunner::class)
class CommunityPostsTest {
    private lateinit var host: FragmentActivity
    private val lists = mutableListOf<CommunityListVM>()

    @Before
    fun setUp() = JobSession.start()

    /**
     * Closes the screens and signs out, so later tests start from a fresh app. A list loads its VIP
     * strip after its rows, which the tests don't wait for: stop that request first, or it goes out
     * signed out and its answer (-20) lands in the next test, where the app's re-login handler
     * signs that test's user out.
     */
    @After
    fun tearDown() {
        lists.forEach { it.viewModelScope.cancel() }
        JobSession.stop()
    }

    /** Logs the user in as the login flow leaves it and opens a screen to navigate from. */
    private fun signIn(phone: String): QueryUserResponseBean {
        host = JobSession.signIn(phone)
        return UserManager.instance.getUserInfo()!!
    }

    /** Another user's post, as their publish left it on the server. */
    private fun postOf(phone: String, age: Int, location: String) {
        val owner = StartHelper.login(phone, 0).getAsJsonObject("user")
        val post = JsonObject()
        post.addProperty("_id", "post$phone")
        post.addProperty("age", age)
        post.addProperty("location", location)
        post.addProperty("status", 1)
        post.addProperty("visit_count", 0)
        UserApiRoutes.posts(TestBackend.state())[owner.get("_id").asString] = post
    }

    private fun rows(events: List<ListItem>): List<CommunityListVH> =
        (events.last { it is ModelListUpdate } as ModelListUpdate).models.map { it as CommunityListVH }

    @Test
    fun browsesThePostsAndFiltersThemByAge() {
        signIn("13800001101")
        postOf("13800001102", 25, "广东")
        postOf("13800001103", 41, "北京")
        val vm = CommunityListVM().also { lists += it }
        val events = events(vm)

        vm.requestData(true)
        waitFor { events.any { it is ModelListUpdate } }
        assertEquals(setOf("25岁", "41岁"), rows(events).map { it.genderAgeText.get()!!.substringAfter("· ") }.toSet())

        // The filter screen hands back 20-30 and the age chip is on: only the 25-year-old stays.
        events.clear()
        vm.ageFilterEnabled = true
        vm.updateCondition(CommunityCondition(minAge = 20, maxAge = 30))
        waitFor { events.any { it is ModelListUpdate } }
        assertEquals(listOf("post13800001102"), rows(events).map { it.evvaNix._id })
        assertEquals("20-30岁", vm.ageText.get())
    }

    @Test
    fun publishesMyPostAndFindsItUnderReview() {
        val me = signIn("13800001104")
        // Without a post, "发约会" leads to the publish screen.
        CommunityListVM().createEvvaNix()
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(MinePostsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // "发布脱单帖" there opens the wizard.
        MinePostsVM().onClickCreatePosts.onClick(View(host))
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(PublishPostsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // The wizard's answers: 28, lives in 广东, hometown 湖南, and an introduction.
        val publish = PublishPostsVM()
        publish.ageIndex = 10
        publish.locationIndex = 18
        publish.hometown = 17
        publish.introductionText.set("喜欢旅行")
        publish.submitPosts()
        waitFor { UserApiRoutes.posts(TestBackend.state()).containsKey(me._id) }
        val stored = UserApiRoutes.posts(TestBackend.state())[me._id]!!
        assertEquals(28, stored.get("age").asInt)
        assertEquals("广东", stored.get("location").asString)
        assertEquals(17, stored.get("hometown").asInt)
        assertEquals("喜欢旅行", stored.get("introduction").asString)

        // Now "发约会" shows my post in review: its card (pending) and the re-publish row.
        CommunityListVM().createEvvaNix()
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(ReviewMinePostsActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        val review = ReviewMinePostsVM()
        val events = events(review)
        review.queryMyEvvaNix()
        waitFor { events.any { it is ModelListUpdate } }
        val models = (events.first { it is ModelListUpdate } as ModelListUpdate).models
        assertEquals(2, models.size)
        val card = models[0] as CommunityListVH
        card.refreshData()
        assertEquals("待审核", card.statusText.get())
        assertTrue(models[1] is CreateItem)
    }

    @Test
    fun aVipChatsWithThePoster() {
        // As the IM setup registers its chat screen.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, FragmentActivity::class.java)
        postOf("13800001106", 30, "上海")
        val me = signIn("13800001107")
        TestBackend.state().user(me._id).add("secure", JsonObject().apply { addProperty("vip_expired_at", TestBackend.state().now() + 86_400_000L) })
        val vm = CommunityListVM().also { lists += it }
        val events = events(vm)
        vm.requestData(true)
        waitFor { events.any { it is ModelListUpdate } }
        val card = rows(events).single()

        card.chatClickListener.onClick(View(host))
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val chat = shadowOf(host).nextStartedActivity
        assertEquals(card.evvaNix.owner!!._id, chat.getStringExtra("targetId"))
        assertEquals("private", chat.getStringExtra("ConversationType"))
    }

    @Test
    fun reviewClosesWhenThereIsNoPost() {
        signIn("13800001105")
        val review = ReviewMinePostsVM()
        review.queryMyEvvaNix()
        waitFor { review.navEvents.value != null }
        assertEquals(UiState.Finish, review.navEvents.value)
    }
}
