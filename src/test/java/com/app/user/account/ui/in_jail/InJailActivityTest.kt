/*
 * Opens the ban screen through its static starters from a plain host activity, then builds the
 * recorded intent into a real InJailActivity to read its id, reason and countdown texts. Both
 * tests first seed the server clock, because the release time is passed as server time plus a
 * term.
 */
package com.app.user.account.ui.in_jail

import app.base.fragment.MmkvCache
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import app.basic.event.ResourceIds
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import com.app.business.network.ServiceTimeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The ban ("jail") screen as the phone-login screen opens it: who, why, how long is left, and release at the end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InJailActivityTest {

    @Test
    fun showsTheTermCountingDownAndLetsGoWhenItEnds() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        KvStore.init(app)
        // Nobody is logged in: the screen shows the id it is given.
        (com.app.user.UserManager.instance as com.app.user.UserManagerImpl).setUserInfo(null)
        MmkvCache.getInstance().remove("loginInfo")
        // The server's clock, as the app learns it from the update check.
        ServiceTimeManager.updateServiceTime(System.currentTimeMillis().toString())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Two hours in milliseconds: 2 × 3600 × 1000 = 7,200,000.
        val twoHours = 2 * 3600 * 1000L
        InJailActivity.startWithVisibleId(host, "违规发言", ServiceTimeManager.getServiceTimeMillis() + twoHours, "10086")

        // Robolectric records the start instead of running it, so the ban screen is built from
        // this intent.
        val intent = shadowOf(host).nextStartedActivity
        val jail = Robolectric.buildActivity(InJailActivity::class.java, intent).setup().get()
        // One second passes so the countdown has been drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("盼心号：10086", jail.findViewById<TextView>(ResourceIds.visibleIdText)!!.text.toString())
        assertEquals("违规发言", jail.findViewById<TextView>(ResourceIds.reasonText)!!.text.toString())
        val countdown = jail.findViewById<TextView>(ResourceIds.countdownText)!!.text.toString()
        // Either 01 or 02 hours is accepted, because the time left is right at the two-hour
        // boundary when it is read.
        assertTrue(countdown, countdown.matches(Regex("还有0[12]:\\d\\d:\\d\\d释放")))

        // Idling for the full term passes the release time, after which the screen finishes
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(twoHours))
        assertTrue(jail.isFinishing)
    }

    @Test
    fun noReasonGivenShowsTheStandardOne() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        KvStore.init(app)
        ServiceTimeManager.updateServiceTime(System.currentTimeMillis().toString())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With the reason null, the screen must fall back to its standard wording, and the
        // one-minute term keeps it open.
        InJailActivity.start(host, null, ServiceTimeManager.getServiceTimeMillis() + 60_000L)
        val jail = Robolectric.buildActivity(InJailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("由于被发现不良行为的原因，您被关进了小黑屋", jail.findViewById<TextView>(ResourceIds.reasonText)!!.text.toString())
        // No looper time passes here, so the minute-long term has not run out.
        assertFalse(jail.isFinishing)
    }
}
