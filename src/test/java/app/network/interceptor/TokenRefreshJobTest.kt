package app.network.interceptor

import app.base2.PrivacyAgreement
import backend.TestBackend
import com.app.MainApplication
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import com.app.user.account.ui.in_jail.InJailActivity
import com.app.user.account.ui.login.NormalLoginActivity
import com.app.user.beans.LoginResponseBean
import com.basic.network.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.StartHelper
import token.TokenManager

/** The server says the token has expired: the app renews it and its request is answered (TokenAuthInterceptor). */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshJobTest {
    private val phone = "13800014301"
    private val start = StartHelper()

    @Before
    fun setUp() {
        TestBackend.start()
    }

    @After
    fun tearDown() {
        // Answers still on their way would act on the next test's session (a refused token signs out).
        val client = RetrofitClient.retrofit.callFactory() as OkHttpClient
        repeat(3) { JobSession.waitFor { client.dispatcher.runningCallsCount() == 0 } }
        JobSession.close(start)
        (UserManager.instance as UserManagerImpl).setUserInfo(null)
        MainApplication.pendingJumpTarget = ""
    }

    /** The user of this phone logged in on this phone, consent given; returns the login's answer. */
    private fun loggedIn(): JsonObject {
        val login = StartHelper.login(phone, 0)
        PrivacyAgreement.agree()
        UserManager.instance.onLogin(Gson().fromJson(login, LoginResponseBean::class.java))
        return login
    }

    /** Starts the app and settles until a screen of this class is on top (requests answer on other threads). */
    private fun launchUntil(screen: Class<*>): android.app.Activity {
        var top = start.launch()
        for (i in 0 until 150) if (!screen.isInstance(top)) { Thread.sleep(100); top = start.settle() }
        return top
    }

    @Test
    fun aTokenTheServerExpiredIsRenewed_andTheMainScreensRequestAnswered() {
        val login = loggedIn()
        val oldToken = login.get("token").asString
        val oldRefresh = login.get("refresh_token").asString
        // Since the last start the server has let the token expire (its own expiry is still ahead)
        // and has put the user in jail, which only the main screen's request finds out.
        val state = TestBackend.state()
        state.expire(oldToken)
        val jail = JsonObject()
        jail.addProperty("active_time", System.currentTimeMillis() + 86_400_000)
        jail.addProperty("reason", "违规")
        state.userByPhone(phone)!!.add("jail", jail)

        val top = launchUntil(InJailActivity::class.java)
        assertEquals(InJailActivity::class.java, top.javaClass)
        assertEquals("违规", top.intent.getStringExtra("reason"))
        // The app holds a token the server knows for this user, got with its refresh token.
        val token = TokenManager.getToken()
        assertNotEquals(oldToken, token)
        assertEquals(state.userByPhone(phone)!!.get("_id").asString, state.tokens[token])
        assertFalse(state.refreshTokens.containsKey(oldRefresh))
    }

    @Test
    fun aTokenTheServerWontRenew_endsTheSessionAtTheLoginScreen() {
        val login = loggedIn()
        // The token has expired and the server no longer takes this phone's refresh token.
        val state = TestBackend.state()
        state.expire(login.get("token").asString)
        state.refreshTokens.remove(login.get("refresh_token").asString)

        val top = launchUntil(NormalLoginActivity::class.java)
        assertEquals(NormalLoginActivity::class.java, top.javaClass)
        assertEquals("", TokenManager.getToken())
        assertNull(UserManager.instance.getUserInfo())
    }
}
