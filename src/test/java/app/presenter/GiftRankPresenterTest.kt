package app.presenter

import android.os.Looper
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import backend.GiftApiRoutes
import backend.TestBackend
import com.app.business.user.QueryUserResponseBean
import com.app.room.three.gift.GiftVM
import com.app.sdk.gift.model.GiftBean
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import com.google.gson.Gson
import com.mitezo.blind.date.bean.response.GiftReceiveRankResponseBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.StartHelper
import token.TokenManager
import ui.MainBinding

/** The received-gift rank screen's presenter lists who gave a user the most coins, most first, a page at a time. */
@RunWith(RobolectricTestRunner::class)
class GiftRankPresenterTest {
    /** Signs out, so later tests start from a fresh app. */
    @After
    fun tearDown() = TokenManager.clearToken()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        KvStore.init(app)
        TestBackend.start()
    }

    private fun signIn(phone: String, coins: Long): QueryUserResponseBean {
        val login = StartHelper.login(phone, 0)
        val user = Gson().fromJson(login.getAsJsonObject("user"), QueryUserResponseBean::class.java)
        GiftApiRoutes.setCoins(TestBackend.state(), user._id, coins)
        TokenManager.saveToken(login.get("token").asString, login.get("refresh_token").asString)
        (UserManager.instance as UserManagerImpl).setUserInfo(user)
        return user
    }

    /**
     * Sends as the gift panel does, from a coroutine on the main thread: the send switches to the
     * main thread to refresh the balance, so a runBlocking on it would wait forever.
     */
    private fun send(count: Int, to: QueryUserResponseBean) {
        var done = false
        CoroutineScope(Dispatchers.Main).launch {
            GiftVM().sendGiftForNormal(GiftBean("g2", coin = 10), count, null, null, null, to, null)
            done = true
        }
        waitFor { done }
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theRankListsTheGiversByCoinsGiven() {
        val star = signIn("13800000041", 0)
        val small = signIn("13800000042", 100)
        send(1, star)
        val big = signIn("13800000043", 100)
        send(5, star)

        var loaded: GiftReceiveRankResponseBean? = null
        // The presenter holds its view weakly, as a screen would be held; this test keeps it.
        val view = object : MainBinding {
            override fun onGiftRankLoaded(responseBean: GiftReceiveRankResponseBean?) { loaded = responseBean }
            override fun showError(msg: String?) = throw AssertionError(msg)
        }
        val presenter = GiftRankPresenter()
        presenter.attach(view)
        presenter.initModel(RuntimeEnvironment.getApplication())
        presenter.queryRange(star._id, 20, 0)
        waitFor { loaded != null }

        val rows = loaded!!.giftReceiveRankAdapterBeanList
        assertEquals(listOf(big._id to 50, small._id to 10), rows.map { it.userId to it.cost })
        assertEquals(view, presenter.view)
    }
}
