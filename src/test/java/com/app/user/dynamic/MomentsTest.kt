package com.app.user.dynamic

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.base.fragment.MmkvCache
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import backend.DynamicApiRoutes
import app.config.AppConfig
import backend.TestBackend
import com.basic.network.RetrofitClient
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.app.user.dynamic.ui.detail.DynamicDetailAVM
import com.app.user.dynamic.ui.detail.DynamicDetailHeaderVH
import com.app.user.dynamic.ui.list.PersonalDynamicListActivity
import com.app.user.dynamic.ui.list.PersonalDynamicListVM
import com.app.user.dynamic.ui.publish.PublishDynamicAVM
import com.app.user.dynamic.ui.publish.PublishDynamicImageAdapterBean
import com.app.user.dynamic.ui.recommend.DynamicListVH
import com.basic.BaseViewModel
import com.basic.PageManager
import com.google.gson.Gson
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartHelper
import token.TokenManager
import java.time.Duration

/** Moments: publish one and find it in my moments, like another's and open its detail. */
@RunWith(RobolectricTestRunner::class)
class MomentsTest {
    private lateinit var host: FragmentActivity

    private val hosts = mutableListOf<org.robolectric.android.controller.ActivityController<FragmentActivity>>()

    /** Closes the screens and signs out, so later tests start from a fresh app. */
    @After
    fun tearDown() {
        hosts.forEach { it.pause().stop().destroy() }
        TokenManager.clearToken()
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        KvStore.init(app)
        TestBackend.start()
        // As the app's start does (MainApplication.createHttpConfig).
        RetrofitClient.setConfig(AppConfig.instance)
        PageManager.registerLifecycleCallbacks(app)
    }

    /** Logs the user in as the login flow leaves it and opens a screen to act from. */
    private fun signIn(phone: String): QueryUserResponseBean {
        val login = StartHelper.login(phone, 0)
        val user = Gson().fromJson(login.getAsJsonObject("user"), QueryUserResponseBean::class.java)
        TokenManager.saveToken(login.get("token").asString, login.get("refresh_token").asString)
        (UserManager.instance as UserManagerImpl).setUserInfo(user)
        MmkvCache.getInstance().putObject("loginInfo", user)
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { hosts += it }.get()
        return user
    }

    /** Runs the main looper until the condition holds (the requests answer on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun events(vm: BaseViewModel): MutableList<ListItem> {
        val events = mutableListOf<ListItem>()
        vm.viewModelScope.launch { vm.uiEventFlow.collect { events.add(it) } }
        return events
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
