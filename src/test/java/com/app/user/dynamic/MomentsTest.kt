package com.app.user.dynamic

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base2.ModelListUpdate
import backend.DynamicApiRoutes
import backend.TestBackend
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserManager
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.app.user.dynamic.ui.detail.DynamicDetailAVM
import com.app.user.dynamic.ui.detail.DynamicDetailHeaderVH
import com.app.user.dynamic.ui.list.PersonalDynamicListActivity
import com.app.user.dynamic.ui.list.PersonalDynamicListVM
import com.app.user.dynamic.ui.publish.PublishDynamicAVM
import com.app.user.dynamic.ui.publish.PublishDynamicImageAdapterBean
import com.app.user.dynamic.ui.recommend.DynamicListVH
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Moments: publish one and find it in my moments, like another's and open its detail. */
@RunWith(RobolectricTestRunner::class)
class MomentsTest {
    private lateinit var host: FragmentActivity

    /** Closes the screens and signs out, so later tests start from a fresh app. */
    @After
    fun tearDown() = JobSession.stop()

    @Before
    fun setUp() = JobSession.start()

    /** Logs the user in as the login flow leaves it and opens a screen to act from. */
    private fun signIn(phone: String): QueryUserResponseBean {
        host = JobSession.signIn(phone)
        return UserManager.instance.getUserInfo()!!
    }

    @Test
    fun publishesAMomentAndFindsItInMyMoments() {
        val me = signIn("13800001201")
        PublishDynamicAVM().publishDynamic(host, "今天去爬山", listOf(PublishDynamicImageAdapterBean("http://media.test/a.jpg")))
        waitFor { DynamicApiRoutes.moments(TestBackend.state()).isNotEmpty() }
        val stored = DynamicApiRoutes.moments(TestBackend.state()).single()
        assertEquals(me._id, stored.ownerId)
        assertEquals("今天去爬山", stored.content)
        assertEquals("http://media.test/a.jpg", stored.images[0].asJsonObject.get("url").asString)
        // Published: my moments open.
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(PersonalDynamicListActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        val list = PersonalDynamicListVM()
        val events = events(list)
        list.requestData(true)
        waitFor { events.any { it is ModelListUpdate } }
        val rows = (events.first { it is ModelListUpdate } as ModelListUpdate).models.map { it as DynamicListVH }
        assertEquals(listOf("今天去爬山"), rows.map { it.dynamicBean?.content })
    }

    @Test
    fun likesAnotherUsersMomentAndOpensItsDetail() {
        signIn("13800001202")
        runBlocking { DynamicRepo().publishDynamic("周末有空吗", emptyList(), UserManager.instance.getUserInfo()!!._id) }
        val momentId = DynamicApiRoutes.moments(TestBackend.state()).single().id
        val me = signIn("13800001203")

        val page = PersonalDynamicListVM()
        val bean = runBlocking { DynamicRepo().getRecommendedDynamicList(20, 0) }.data!!.dynamicListAdapterBeanList!!.single()
        val row = DynamicListVH(page, true, 1, bean)
        row.likesClickListener.onClick(View(host))
        waitFor { bean.like_count == 1 }
        assertTrue(DynamicApiRoutes.find(TestBackend.state(), momentId)!!.likers.contains(me._id))

        val detail = DynamicDetailAVM(momentId)
        val events = events(detail)
        detail.getDynamicDetail()
        waitFor { events.any { it is ModelListUpdate } }
        val header = (events.first { it is ModelListUpdate } as ModelListUpdate).models.first() as DynamicDetailHeaderVH
        assertEquals("周末有空吗", header.content)

        // A second tap takes the like back.
        Thread.sleep(1100)
        row.likesClickListener.onClick(View(host))
        waitFor { bean.like_count == 0 }
        assertFalse(DynamicApiRoutes.find(TestBackend.state(), momentId)!!.likers.contains(me._id))
    }
}
