/*
 * Tests the moments tab's view models and a gift row without launching any screen. setUp prepares
 * what the app's start needs: the context holder, key-value store, test backend, HTTP client
 * config and page tracking. signIn copies what a login leaves behind, namely the tokens, the user
 * in UserManager and the cached "loginInfo". The list tests build a view model directly, collect
 * its UI events and trigger the load the fragment would start, then pump the looper until a
 * ModelListUpdate arrives. tearDown clears the token so the next test does not start signed in.
 */
package dynamic

import android.view.LayoutInflater
import android.view.View
import app.base.fragment.MmkvCache
import app.base2.ModelListUpdate
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import app.config.AppConfig
import app.databinding.GiftItemBinding
import backend.DynamicApiRoutes
import backend.TestBackend
import backend.UserApiRoutes
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import com.app.user.dynamic.GetDynamicReceiveGiftListResponseBean
import com.app.user.dynamic.datasource.repository.DynamicRepo
import com.app.user.dynamic.ui.detail.GiftItemVH
import com.app.user.dynamic.ui.recommend.DynamicFVM
import com.app.user.dynamic.ui.recommend.DynamicListFVM
import com.app.user.dynamic.ui.recommend.DynamicListVH
import com.app.user.dynamic.ui.recommend.EvvaNixPostsVH
import com.basic.PageManager
import com.basic.network.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import res.R
import start.JobSession.events
import start.JobSession.waitFor
import start.StartHelper
import token.TokenManager

/** The moments tab: the recommended moments, the blind-date posts above them, and a moment's received gifts. */
@RunWith(RobolectricTestRunner::class)
class MomentsTabTest {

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

    @After
    fun tearDown() {
        TokenManager.clearToken()
    }

    /** Logs the user in as the login flow leaves it. */
    private fun signIn(phone: String): QueryUserResponseBean {
        // The login JSON carries the user object, the token and the refresh token, and all three
        // are stored below.
        val login = StartHelper.login(phone, 0)
        val user = Gson().fromJson(login.getAsJsonObject("user"), QueryUserResponseBean::class.java)
        TokenManager.saveToken(login.get("token").asString, login.get("refresh_token").asString)
        (UserManager.instance as UserManagerImpl).setUserInfo(user)
        MmkvCache.getInstance().putObject("loginInfo", user)
        return user
    }


    @Test
    fun theTabListsTheRecommendedMoments() {
        signIn("13800001301")
        // The moment is published as the first user, whose _id comes from UserManager. That is why
        // signIn precedes this call, and the second signIn makes the list load as a different
        // viewer.
        runBlocking { DynamicRepo().publishDynamic("一起去看海", emptyList(), UserManager.instance.getUserInfo()!!._id) }
        signIn("13800001302")

        // DynamicListFragment binds its list model, which loads the first page when it is marked.
        val list = DynamicListFVM()
        // Collection starts before markCleared so the update the load produces is not missed.
        val events = events(list)
        list.markCleared()
        waitFor { events.any { it is ModelListUpdate } }
        val update = events.first { it is ModelListUpdate } as ModelListUpdate
        // listType tells the updates apart: 1 for the moments list here, 0 for the blind-date
        // posts in the next test.
        assertEquals(1, update.listType)
        assertEquals(listOf("一起去看海"), update.models.map { (it as DynamicListVH).dynamicBean?.content })
        // The row's _id matches the one moment on the backend, so the row is built from the
        // backend's data.
        assertEquals(DynamicApiRoutes.moments(TestBackend.state()).single().id, (update.models[0] as DynamicListVH).dynamicBean?._id)
    }

    @Test
    fun theTabShowsTheBlindDatePostsWhenBlindDateIsOpen() {
        // The poster is only logged in through StartHelper to create the account and get its _id;
        // the viewer signed in afterwards is a different user.
        val poster = StartHelper.login("13800001303", 0).getAsJsonObject("user")
        val post = JsonObject()
        post.addProperty("_id", "post1303")
        post.addProperty("age", 30)
        post.addProperty("location", "上海")
        post.addProperty("status", 1)
        post.addProperty("visit_count", 0)
        // Posts are keyed by the poster's user id.
        UserApiRoutes.posts(TestBackend.state())[poster.get("_id").asString] = post
        signIn("13800001304")
        TestBackend.state().runtimeParameters.addProperty("is_blind_date_open", 1)
        TestBackend.state().runtimeParameterVersion = "dyn"
        // The parameter is stored under version "dyn" and checkAndUpdate is given that same
        // version; the test then waits until the flag reads open.
        RuntimeParametersUtil.checkAndUpdate("dyn")
        waitFor { RuntimeParametersUtil.isEvvaNixOpen }

        // DynamicListFragment asks for the posts on every resume.
        val tab = DynamicFVM()
        val events = events(tab)
        tab.requestPostsList()
        waitFor { events.any { it is ModelListUpdate } }
        val update = events.first { it is ModelListUpdate } as ModelListUpdate
        assertEquals(0, update.listType)
        // Only the part before the last " | " is compared. For example, "30岁 | 上海 | x" becomes
        // "30岁 | 上海", which checks age and location.
        assertEquals(listOf("30岁 | 上海"), update.models.map { (it as EvvaNixPostsVH).subtitle.substringBeforeLast(" | ") })
        assertEquals(View.VISIBLE, tab.evvaNixTipVisibility.get())
    }

    @Test
    fun aMomentsReceivedGiftShowsItsSenderCountAndName() {
        // The second entry has no from_user, and only u1 comes out as a row.
        val json = """{"array":[{"created_at":"2026-12-16T08:00:00.000Z","qty":2,"moment":"m1",
            "from_user":{"_id":"u1","profile":{"nick":"小林","avatar":{"url":"http://media.test/u1.jpg"}}},
            "to_user":{"_id":"u2","profile":{"nick":"小周"}},
            "gift":{"_id":"g1","name":"玫瑰","image_url":"http://media.test/g1.png"}},
            {"created_at":"2026-12-16T09:00:00.000Z","qty":1}]}"""
        val response = Gson().fromJson(json, GetDynamicReceiveGiftListResponseBean::class.java)
        val rows = response.dynamicReceiveGiftListAdapterBeanList
        assertEquals(listOf("u1"), rows.map { it.senderUserId })

        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_dynamic_receive_gift_list, null)
        val binding = GiftItemBinding(null, view)
        GiftItemVH(DynamicListFVM(), rows[0]).bind(null, binding)
        assertEquals("小林", binding.priceText.text.toString())
        // The sender's nick goes into priceText. The title is built from the created_at day, the
        // qty (2) and the gift name.
        assertEquals("12月16送了2个玫瑰", binding.titleText.text.toString())
    }
}
