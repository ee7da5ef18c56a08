/*
 * Checks TokenManager's answers on expiry and refresh tokens for tokens minted by a BackendState,
 * with no app screens and no network involved. issue sets the server's token lifetime, logs in a
 * new user, and saves both tokens; each test then reads them back through TokenManager. setUp
 * initialises AppContextHolder and KvStore on the plain Application set by the config before any
 * token is saved.
 */
package token

import android.app.Application
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import backend.BackendState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The local expiry check TokenAuthInterceptor refreshes on, for tokens as the server issues them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenManagerTest {
    private val server = BackendState()

    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        KvStore.init(RuntimeEnvironment.getApplication())
    }

    private fun issue(lifetimeSeconds: Long): String {
        // A negative lifetime issues a token that is already expired: -60 puts the expiry one
        // minute before the moment of issue.
        server.tokenLifetimeSeconds = lifetimeSeconds
        val login = server.login(server.addUser("13800000000").get("_id").asString)
        TokenManager.saveToken(login.get("token").asString, login.get("refresh_token").asString)
        return login.get("token").asString
    }

    @Test
    fun aTokenPastItsExpiryIsExpired() {
        issue(-60)
        assertTrue(TokenManager.isTokenExpired())
        assertTrue(TokenManager.hasRefreshToken())
    }

    @Test
    fun aLiveTokenIsKeptAndSent() {
        val token = issue(3600)
        assertFalse(TokenManager.isTokenExpired())
        assertEquals(token, TokenManager.getToken())
    }

    @Test
    fun afterLogoutThereIsNothingToRefresh() {
        issue(3600)
        TokenManager.clearToken()
        assertEquals("", TokenManager.getToken())
        assertFalse(TokenManager.hasRefreshToken())
        // With no token saved, the expiry check answers false, so the interceptor finds nothing to
        // refresh.
        assertFalse(TokenManager.isTokenExpired())
    }
}
