package com.app.business.user

import android.app.Application
import app.basic.toast.AppContextHolder
import com.app.business.network.ServiceTimeManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** VIP is judged against the server's clock, which the app learns from a response header. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipExpiryTest {
    private val hour = 3600_000L

    @Before
    fun setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        ServiceTimeManager.updateServiceTime(null)
    }

    /** The server's clock reads [serverNow]; the user's VIP ends at [expiresAt]. */
    private fun vipAt(serverNow: Long, expiresAt: Long): Boolean {
        ServiceTimeManager.updateServiceTime(serverNow.toString())
        return QueryUserResponseBean().apply { secure.vip_expired_at = expiresAt }.secure.isVip
    }

    @Test
    fun vipEndsWhenTheServerClockReachesItsExpiry() {
        val deviceNow = System.currentTimeMillis()
        val expiresAt = deviceNow + hour
        // The device clock says an hour is left, but the server is a day ahead: VIP is over.
        assertFalse(vipAt(serverNow = deviceNow + 24 * hour, expiresAt = expiresAt))
        // The device clock says it ended, but the server is two hours behind: VIP still holds.
        assertTrue(vipAt(serverNow = deviceNow - hour, expiresAt = deviceNow - 30 * 60_000L))
        // It ends exactly at its expiry.
        assertFalse(vipAt(serverNow = expiresAt, expiresAt = expiresAt))
        assertTrue(vipAt(serverNow = expiresAt - 1, expiresAt = expiresAt))
    }
}
