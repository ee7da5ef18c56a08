package com.app.room.video_call

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog2.IosPromptDialog
import backend.TestBackend
import backend.VideoCallApiRoutes
import com.app.room.video_call.list.PrivacyVideoActivity
import com.app.user.member.ui.member.center.MemberCenterActivity
import com.app.user.wallet.pay.PayDialog
import com.blind.date.pan.xin.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import com.mitezo.blind.date.ui.activity.pullDown
import com.mitezo.blind.date.ui.activity.tap
import start.JobSession
import start.JobSession.nextScreen
import start.JobSession.waitFor
import start.StartHelper
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import com.app.main.splash.SplashActivity
import com.app.business.app.APPModuleService
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CompoundButton
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.room.video_call.setting.VideoCallSettingActivity
import picker2.WheelPickerDialog
import com.app.room.video_call.notification.VideoCallDialog
import com.app.room.video_call.notification.VideoNotificationUtils
import com.app.room.video_call.notification.VideoNotificationQueue
import com.app.room.video_call.video_chat.VideoChatActivity
import org.junit.Assert.assertFalse
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import android.content.Intent
import com.app.room.call_log.CallLogActivity
import com.mitezo.blind.date.ui.fragment.IMFragment
import app.chat.PrivateConversationProvider2
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.basic.dialog.SmallVideoWindow
import com.app.room.video_call.video_chat.VideoChatHelper
import com.app.room.video_call.video_chat.VideoChatVM
import com.lzf.easyfloat.EasyFloat

/** The call screens a user opens: the exclusive-video list, the incoming call, the call settings. */
@RunWith(RobolectricTestRunner::class)
class VideoCallScreensJobTest {
    private val opened = mutableListOf<ActivityController<*>>()
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        // Invitations that came in while she was away (and were cancelled) leave no dialog or queue behind.
        VideoNotificationUtils.handleNoAnswer()
        VideoNotificationQueue.instance.clear()
        SmallVideoWindow().dismissWindow()
        VideoChatVM.closeRoom()
        JobSession.idle()
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.close(start)
        // The messages tab's chat list keeps the users it fetched by id, and the next test's users take the same ids.
        PrivateConversationProvider2.clearUserCache()
        PrivateConversationProvider2.temperatures.clear()
    }

    private fun calls() = VideoCallApiRoutes.calls(TestBackend.state()).values

    /** Taps the link button of the prompt dialog on top of the screen, after checking its text. */
    private fun tapPromptLink(screen: FragmentActivity, text: String) {
        waitFor { screen.supportFragmentManager.fragments.any { it is IosPromptDialog } }
        val dialog = screen.supportFragmentManager.fragments.last { it is IosPromptDialog } as IosPromptDialog
        val view = dialog.dialog!!.window!!.decorView
        assertEquals(text, view.requireViewById<TextView>(R.id.linkView).text.toString())
        view.requireViewById<View>(R.id.linkView).performClick()
        JobSession.idle()
    }

    @Test
    fun aManWithoutVipOrCoinsIsOfferedVipAndSentToRechargeWhenHeCalls() {
        val offering = JobSession.user("13800007021", 2)
        VideoCallApiRoutes.one2one(TestBackend.state().user(offering)).apply {
            addProperty("auth_status", 1)
            addProperty("min_coin_amount", 30)
        }
        JobSession.user("13800007022", 1)
        JobSession.signIn("13800007022")
        val screen = Robolectric.buildActivity(PrivacyVideoActivity::class.java).setup().also { opened += it }.get()

        // Not a member: the screen offers VIP, and its button leads to the VIP centre.
        tapPromptLink(screen, "开通会员")
        waitFor { JobSession.nextScreen() == MemberCenterActivity::class.java.name }

        // He taps call on the one user who offers calls: without coins he is asked to recharge.
        val list = screen.binding.recyclerView
        waitFor { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.callButton).performClick()
        tapPromptLink(screen, "立即充值")
        waitFor { screen.supportFragmentManager.fragments.any { it is PayDialog } }
        assertTrue(calls().isEmpty())
    }

    @Test
    fun pullingTheExclusiveVideoListDownShowsAUserWhoOffersCallsSince() {
        fun offering(phone: String) = VideoCallApiRoutes.one2one(TestBackend.state().user(JobSession.user(phone, 2))).addProperty("auth_status", 1)
        offering("13800007023")
        JobSession.user("13800007024", 1)
        JobSession.signIn("13800007024")
        val screen = Robolectric.buildActivity(PrivacyVideoActivity::class.java).setup().also { opened += it }.get()
        val list = screen.binding.recyclerView
        waitFor { list.adapter?.itemCount == 1 }
        offering("13800007025")
        pullDown(list)
        waitFor { list.adapter?.itemCount == 2 }
    }

    /** The caller calls from his own phone; returns the call's id. */
    private fun callFromAnotherPhone(callerId: String, calleeId: String): String {
        JobSession.fromAnotherPhone(callerId, "POST", "api/v1/calls", "{\"to_user_id\":\"$calleeId\"}")
        return calls().single().get("_id").asString
    }

    /** What the app's start does for incoming calls: the IM SDK set up, the splash screen's call notifications. */
    private fun startCallInvitations() {
        APPModuleService.getInstance().initSdk(RuntimeEnvironment.getApplication())
        VideoNotificationUtils.cancelNotification()
    }

    /** The incoming-call dialog once it shows (the screen may show other dialogs over it). */
    private fun incomingCall(): Dialog {
        waitFor { ShadowDialog.getShownDialogs().any { it is VideoCallDialog && it.isShowing } }
        return ShadowDialog.getShownDialogs().last { it is VideoCallDialog && it.isShowing }
    }

    @Test
    fun sheAnswersAnIncomingCallFromTheDialog() {
        val caller = JobSession.user("13800007023", 1)
        val callee = JobSession.user("13800007024", 2)
        JobSession.launchSignedIn(start, "13800007024")

        // He calls her from his phone: the app shows his call; she taps its answer button.
        val callId = callFromAnotherPhone(caller, callee)
        val dialog = incomingCall()
        assertEquals("user13800007023", dialog.requireViewById<TextView>(R.id.userNameTv).text.toString())
        assertTrue(dialog.requireViewById<TextView>(R.id.tvAgreeBtn).text.startsWith("立即接听"))
        tap(dialog.requireViewById(R.id.agreeBtn))
        waitFor { calls().single().get("status").asInt == VideoCallApiRoutes.IN_CALL }
        assertEquals(callId, calls().single().get("_id").asString)
        waitFor { !dialog.isShowing }
        assertEquals(VideoChatActivity::class.java.name, nextScreen())
    }

    @Test
    fun inTheBackgroundTheCallIsANotificationThatBringsTheAppBackWhereSheRejectsIt() {
        val caller = JobSession.user("13800007025", 1)
        val callee = JobSession.user("13800007026", 2)
        startCallInvitations()
        JobSession.signIn("13800007026")
        // She leaves the app: its last screen pauses.
        val away = Robolectric.buildActivity(JobSession.Screen::class.java).setup().also { opened += it }
        away.pause()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        callFromAnotherPhone(caller, callee)
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor { notifications.getNotification(1001) != null }
        assertFalse(ShadowDialog.getLatestDialog() is VideoCallDialog)

        // She taps the notification: the app comes to the front and offers the call again.
        notifications.getNotification(1001).contentIntent.send()
        JobSession.idle()
        assertEquals(SplashActivity::class.java.name, nextScreen())
        away.resume()
        val dialog = incomingCall()
        tap(dialog.requireViewById(R.id.disagreeBtn))
        waitFor { calls().single().get("status").asInt == VideoCallApiRoutes.REJECTED }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun sheSetsHerCallPriceAndTurnsOnDoNotDisturb() {
        val userId = JobSession.user("13800007027", 2)
        val one2one = VideoCallApiRoutes.one2one(TestBackend.state().user(userId))
        one2one.addProperty("auth_status", 1)
        JobSession.signIn("13800007027")
        waitFor { RuntimeParametersUtil.isOne2OneOpen }
        val screen = Robolectric.buildActivity(VideoCallSettingActivity::class.java).setup().also { opened += it }.get()
        val list = screen.binding.recyclerView
        waitFor { list.findViewHolderForAdapterPosition(1) != null }

        // The answer row: she turns on do-not-disturb.
        val answer = list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<CompoundButton>(R.id.switchCompat)
        assertFalse(answer.isChecked)
        answer.performClick()
        waitFor { one2one.get("disturb_status").asInt == 1 }

        // The price row: she picks the dearest of the server's prices on the wheel and confirms.
        val priceRow = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("免费", priceRow.requireViewById<TextView>(R.id.valueText).text.toString())
        priceRow.performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is WheelPickerDialog } }
        val wheelDialog = screen.supportFragmentManager.fragments.last { it is WheelPickerDialog } as WheelPickerDialog
        val wheel = wheelDialog.binding!!.firstWheelView
        waitFor { wheel.height > 0 }
        val time = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, wheel.width / 2f, wheel.height - 1f, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, wheel.width / 2f, wheel.height - 1f, 0))
        wheelDialog.binding!!.secondTitleView.performClick()
        waitFor { one2one.get("min_coin_amount").asInt == 100 }
        waitFor { priceRow.requireViewById<TextView>(R.id.valueText).text.toString() == "100心意/分钟" }
    }

    @Test
    fun sheShrinksTheCallToTheFloatingWindowAndGoesBackToTheCall() {
        val caller = JobSession.user("13800007028", 1)
        val callee = JobSession.user("13800007029", 2)
        val callId = callFromAnotherPhone(caller, callee)
        val screen = JobSession.signIn("13800007029")
        var answer: Boolean? = null
        VideoChatHelper().acceptCall(screen, callId) { success, _, _ -> answer = success }
        waitFor { answer != null }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val callScreen = Robolectric.buildActivity(VideoChatActivity::class.java, started).setup().also { opened += it }.get()
        waitFor { VideoChatVM.getInstance().isInChannel() }

        // She taps the small-window button; the app asks for the overlay permission, she allows it.
        callScreen.requireViewById<View>(R.id.ivSuperThree).performClick()
        JobSession.idle()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        JobSession.idle()

        // The call screen closes, the call goes on in the floating window.
        assertTrue(EasyFloat.isShow("APP_FOREGROUND"))
        assertTrue(callScreen.isFinishing)
        assertTrue(VideoChatVM.getInstance().isInChannel())
        assertEquals(VideoCallApiRoutes.IN_CALL, calls().single().get("status").asInt)

        // Its back button reopens the call screen and closes the window.
        EasyFloat.getFloatView("APP_FOREGROUND")!!.requireViewById<View>(R.id.ivClose).performClick()
        JobSession.idle()
        assertEquals(VideoChatActivity::class.java.name, nextScreen())
        assertFalse(EasyFloat.isShow("APP_FOREGROUND"))
        assertEquals(callId, VideoChatVM.getInstance().dataProxy.callId)
        assertEquals(VideoCallApiRoutes.IN_CALL, calls().single().get("status").asInt)
    }

    @Test
    fun herMissedCallIsCountedOnTheMessagesTabUntilSheOpensHerCallLog() {
        // (She registers first: the chat list's user cache outlives a test, and IMTabTest's chat partner takes the first id.)
        val callee = JobSession.user("13800007031", 2)
        val caller = JobSession.user("13800007030", 1)
        val callId = callFromAnotherPhone(caller, callee)
        JobSession.fromAnotherPhone(caller, "POST", "api/v1/calls/$callId/cancel")
        assertEquals(VideoCallApiRoutes.CANCELED, calls().single().get("status").asInt)

        // Her messages tab counts the missed call beside the call-log button.
        JobSession.signIn("13800007031")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }
        val tab = IMFragment.newInstance()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val badge = tab.requireView().requireViewById<TextView>(R.id.unreadCountText)
        waitFor { badge.visibility == View.VISIBLE }
        assertEquals("1", badge.text.toString())

        // She opens her call log: the call from him, marked as one she missed.
        tab.requireView().requireViewById<View>(R.id.callLogButton).performClick()
        var intent: Intent? = null
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        assertEquals(CallLogActivity::class.java.name, intent!!.component!!.className)
        host.pause()
        val log = Robolectric.buildActivity(CallLogActivity::class.java, intent).setup().also { opened += it }.get()
        val list = log.binding.recyclerView
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("user13800007030", row.requireViewById<TextView>(R.id.tvNick).text.toString())
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.statusIndicator).visibility)

        // Back on her messages tab, the call no longer counts.
        log.binding.header.commonTitleBarIvBack.performClick()
        assertTrue(log.isFinishing)
        host.resume()
        waitFor { badge.visibility == View.GONE }
    }
}
