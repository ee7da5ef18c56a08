package com.app.user.member.ui.member.center

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import backend.UserApiPayRoutes
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.user.UserRepo
import com.blind.date.pan.xin.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor
import java.text.SimpleDateFormat
import java.util.Date

/** The VIP centre of a member: the day her VIP ends, and the nine privileges it gives. */
@RunWith(RobolectricTestRunner::class)
class MemberCenterJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    @Test
    fun aMemberSeesTheDayHerVipEndsAndItsPrivileges() {
        val userId = JobSession.user("13800010301", 2)
        val state = TestBackend.state()
        UserApiPayRoutes.addVipDays(state, state.user(userId), 30)
        JobSession.signIn("13800010301")
        runBlocking { UserRepo().refreshUserInfo() }
        waitFor { (RuntimeParametersUtil.vipPaymentOptions?.size ?: 0) >= 2 }

        val controller = Robolectric.buildActivity(MemberCenterActivity::class.java).setup()
        try {
            val screen = controller.get()
            val expiry = state.user(userId).getAsJsonObject("secure").get("vip_expired_at").asLong
            assertEquals(SimpleDateFormat("yyyy.MM.dd").format(Date(expiry)) + "到期",
                screen.requireViewById<TextView>(R.id.vipStatusText).text.toString())
            assertEquals(9, screen.requireViewById<RecyclerView>(R.id.privilegeRecycler).adapter!!.itemCount)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
