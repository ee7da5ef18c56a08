package com.mitezo.blind.date.ui.activity

import androidx.lifecycle.ViewModelProvider
import app.common.NumberFormatUtil
import app.presenter.ChatPresenter
import backend.IncomeApiRoutes
import backend.TestBackend
import backend.UserApiPayRoutes
import com.app.business.user.QueryUserResponseBean
import com.app.user.profile.ProfileTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import token.TokenManager
import java.lang.ref.Reference
import ui.ActivityRoomIncomeBinding

/**
 * My tips income: the balance and the frozen amount that the tips income screen shows, as its
 * presenter loads them (the screen itself binds through the app's module mapper).
 */
@RunWith(RobolectricTestRunner::class)
class TipsIncomeTest {
    @Before
    fun setUp() = ProfileTestApp.start()

    @After
    fun tearDown() {
        ProfileTestApp.stop()
        TokenManager.clearToken()
    }

    @Test
    fun myIncomeAndFrozenAmountComeFromMyAccount() {
        val me = ProfileTestApp.login("13800000931", "me")
        val account = TestBackend.state().user(me._id)
        IncomeApiRoutes.addIncome(TestBackend.state(), account, 12345, "礼物收益")
        UserApiPayRoutes.secure(account).addProperty("frozen_income", 500)

        // As the screen does: its presenter from the view-model factory with the screen as its
        // view, initModel, then loadData with my id.
        val host = ProfileTestApp.host()
        val presenter = ViewModelProvider(host).get(ChatPresenter::class.java)
        var loaded: QueryUserResponseBean? = null
        var failed: String? = null
        // The presenter holds its view weakly (a screen is held by the app): kept here until the answer.
        val view = object : ActivityRoomIncomeBinding {
            override fun onUserSuccess(bean: QueryUserResponseBean) {
                loaded = bean
            }

            override fun onUserFailed(code: Int, msg: String) { failed = "$code $msg" }
        }
        presenter.attach(view)
        presenter.initModel(host)
        presenter.loadData(me._id)
        // Up to 30 s for the answer, on a loaded machine.
        for (i in 0 until 60) {
            if (loaded != null || failed != null) break
            ProfileTestApp.idle()
        }
        Reference.reachabilityFence(view)

        assertEquals(null, failed)
        assertEquals("123.45", NumberFormatUtil.centsToYuan(loaded!!.secure.income))
        assertEquals("5", NumberFormatUtil.centsToYuan(loaded!!.secure.frozen_income))
    }
}
