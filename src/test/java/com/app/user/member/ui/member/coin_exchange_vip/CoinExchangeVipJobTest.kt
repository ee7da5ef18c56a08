/*
 * Checks the coin-for-VIP offer during a call. The test writes a call_vip_trigger runtime
 * parameter into the backend and bumps the parameter version. After signing in, it has the client
 * fetch that version and reload its coin balance. A per-minute price reported to the member
 * manager then opens CoinExchangeVipDialog. Confirming the offer should take the offer's coins and
 * grant its VIP days.
 */
package com.app.user.member.ui.member.coin_exchange_vip

import android.view.View
import android.widget.TextView
import backend.TestBackend
import backend.UserApiPayRoutes
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.user.UserManager
import com.app.user.wallet.UserWalletManager
import com.blind.date.pan.xin.R
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor

/** VIP for coins: the offer a man without VIP gets during a call, when the server runs it. */
@RunWith(RobolectricTestRunner::class)
class CoinExchangeVipJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    @Test
    fun aManWithoutVipExchangesHisCoinsForVipDuringACall() {
        val userId = JobSession.user("13800010101", 1)
        val state = TestBackend.state()
        // Values the assertions rely on: coin_amount 100 is deducted (150 − 100 = 50 below),
        // vip_days 7 sets the expiry, and the balance of 150 meets min_coin_amount 100.
        state.runtimeParameters.add("call_vip_trigger", JsonObject().apply {
            addProperty("minutes_at", 1); addProperty("coin_amount", 100); addProperty("vip_days", 7)
            addProperty("min_coin_amount", 100); addProperty("auto_exchange_countdown", 0)
        })
        state.runtimeParameterVersion = "vip-exchange"
        UserApiPayRoutes.setCoins(state, state.user(userId), 150)
        val screen = JobSession.signIn("13800010101")
        // Passes the same version string set on the backend, so the client fetches the new
        // parameters.
        RuntimeParametersUtil.checkAndUpdate("vip-exchange")
        waitFor { RuntimeParametersUtil.getRuntimeParameter().coinExchangeVipConfig != null }
        // Loads the balance of 150 into the client before the offer checks it.
        runBlocking { UserWalletManager.instance.refreshCoin() }

        // The call screen's check: the offer shows the call's price; he confirms.
        UserManager.instance.getMemberManager().reportError(screen, 20, "call-vip-exchange")
        waitFor { screen.supportFragmentManager.fragments.any { it is CoinExchangeVipDialog } }
        val dialog = screen.supportFragmentManager.fragments.first { it is CoinExchangeVipDialog } as CoinExchangeVipDialog
        val view = dialog.dialog!!.window!!.decorView
        assertTrue(view.requireViewById<TextView>(R.id.textFirst).text.toString().endsWith("当前：20心意/分钟"))
        view.requireViewById<View>(R.id.textThird).performClick()

        waitFor { UserManager.instance.getMemberManager().isMember() }
        assertEquals(50L, state.coins[userId])
        // Seven days are granted. Comparing against six days leaves slack for time spent during
        // the test.
        assertTrue(state.user(userId).getAsJsonObject("secure").get("vip_expired_at").asLong > System.currentTimeMillis() + 6L * 24 * 3600 * 1000)
    }
}
