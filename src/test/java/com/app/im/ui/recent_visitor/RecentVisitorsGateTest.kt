package com.app.im.ui.recent_visitor

import android.app.Application
import com.app.business.user.QueryUserResponseBean
import com.mitezo.blind.date.constant.AccountType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Who may see their recent visitors without the VIP pay dialog: the gate the screen and system notices share. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentVisitorsGateTest {
    private fun user(type: Int, vipUntil: Long) = QueryUserResponseBean().apply {
        this.type = type
        secure.vip_expired_at = vipUntil
    }

    @Test
    fun onlyALapsedVipOfAnOrdinaryAccountIsAskedToPay() {
        val now = 1_700_000_000_000L
        // VIP still running, or ending exactly now: no dialog.
        assertFalse(RecentVisitorsListActivity.isVipExpired(user(0, now + 1), now))
        assertFalse(RecentVisitorsListActivity.isVipExpired(user(0, now), now))
        // VIP over (or never bought): the pay dialog shows.
        assertTrue(RecentVisitorsListActivity.isVipExpired(user(0, now - 1), now))
        assertTrue(RecentVisitorsListActivity.isVipExpired(user(0, 0), now))
        // A clock that reads 0 counts as expired.
        assertTrue(RecentVisitorsListActivity.isVipExpired(user(0, now), 0))
        // A matchmaker never needs VIP for it.
        assertFalse(RecentVisitorsListActivity.isVipExpired(user(AccountType.MATCHMAKER.accountType, 0), now))
    }
}
