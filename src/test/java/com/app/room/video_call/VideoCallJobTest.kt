/*
 * Drives the 1v1 video call through the app's own helpers and view models against the test
 * backend, then checks the backend's call records. The call helper signs in the caller, starts a
 * call through APPModuleService and returns the id the backend gave it. The answer and reject
 * tests then sign in as the callee, act on that id and wait for the call's status to change. The
 * list tests collect a view model's uiEventFlow and read its first ModelListUpdate. tearDown
 * empties the shared notification state and closes VideoChatVM's room, which later tests reach
 * again through getInstance.
 */
package com.app.room.video_call

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import backend.TestBackend
import backend.VideoCallApiRoutes
import com.app.business.app.APPModuleService
import com.app.room.video_call.notification.VideoNotificationQueue
import com.app.room.video_call.notification.VideoNotificationUtils
import com.app.room.video_call.video_chat.VideoChatActivity
import com.app.room.video_call.video_chat.VideoChatHelper
import com.app.room.video_call.video_chat.VideoChatUIVM
import com.app.room.video_call.video_chat.VideoChatVM
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import androidx.lifecycle.viewModelScope
import app.base2.ListItem
import app.base2.ModelListUpdate
import app.videocall.VideoCallHelper
import call.CallErrorCodes
import com.app.room.call_log.CallLogListVH
import com.app.room.call_log.CallLogViewModel
import com.app.room.video_call.list.PrivacyVideoVH
import com.app.room.video_call.list.PrivacyVideoVM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.nextScreen
import start.JobSession.waitFor

/** 1v1 video call: find users who offer calls, call one, who answers or rejects; hang up; the call log; do-not-disturb. */
@RunWith(RobolectricTestRunner::class)
class VideoCallJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        // The called user's call dialog and queued invitation don't outlive the test (a later
        // test's call would find the dialog still showing and show none).
        VideoNotificationUtils.handleNoAnswer()
        VideoNotificationQueue.instance.clear()
        // VideoChatVM is read through getInstance in every call test, so its room is closed here
        // rather than left to the next test's call.
        VideoChatVM.closeRoom()
        // Runs what the closing steps posted before the session stops, so none of it lands in the
        // next test.
        JobSession.idle()
        JobSession.stop()
    }

    /**
     * The values of the backend's call map; the tests read them with single(), so exactly one call
     * must exist at each read.
     */
    private fun calls() = VideoCallApiRoutes.calls(TestBackend.state()).values

    /** The caller starts the call as the profile, chat and call-log screens do; returns the call's id. */
    private fun call(callerPhone: String, calleeId: String): String {
        val screen = JobSession.signIn(callerPhone)
        var answer: Boolean? = null
        // createCall runs inside a coroutine on the screen's scope; its callback only sets answer,
        // which waitFor then polls.
        screen.lifecycleScope.launch {
            APPModuleService.getInstance().createCall(screen, calleeId, false) { success, _, _ -> answer = success }
        }
        waitFor { answer != null }
        assertEquals(true, answer)
        // single() fails the test if the request made no call or more than one.
        val call = calls().single()
        assertEquals(VideoCallApiRoutes.CALLING, call.get("status").asInt)
        assertEquals(calleeId, call.getAsJsonObject("to").get("_id").asString)
        // The caller's call screen opens on the new call.
        assertEquals(VideoChatActivity::class.java.name, nextScreen())
        // The shared view model must already hold the backend's call id, the same id the callee
        // later accepts or rejects.
        assertEquals(call.get("_id").asString, VideoChatVM.getInstance().dataProxy.callId)
        return call.get("_id").asString
    }

    @Test
    fun theCalledUserAnswersAndHangsUp() {
        JobSession.user("13800007001", 1)
        val callee = JobSession.user("13800007002", 2)
        val callId = call("13800007001", callee)

        // The called user answers on her phone.
        val screen = JobSession.signIn("13800007002")
        var answer: Boolean? = null
        VideoChatHelper().acceptCall(screen, callId) { success, _, _ -> answer = success }
        waitFor { answer != null }
        assertEquals(true, answer)
        assertEquals(VideoCallApiRoutes.IN_CALL, calls().single().get("status").asInt)
        assertEquals(VideoChatActivity::class.java.name, nextScreen())

        // The call screen joins the video channel, then she taps hang up.
        val vm = VideoChatVM.getInstance()
        // Gives the view model two empty frames to lay video into, as the call screen would; the
        // channel join that follows is awaited before hanging up.
        vm.updateVideoLayout(false, FrameLayout(screen), FrameLayout(screen))
        waitFor { vm.isInChannel() }
        // The hang-up goes through a new VideoChatUIVM's click handler with a plain View; its
        // effect is checked on the backend's status and on the shared view model leaving the
        // channel.
        VideoChatUIVM().hangUpClick.onClick(View(screen))
        waitFor { calls().single().get("status").asInt == VideoCallApiRoutes.FINISHED }
        assertTrue(!vm.isInChannel())
    }

    @Test
    fun theCalledUserRejectsAndTheCallerFindsTheCallInHisCallLog() {
        JobSession.user("13800007003", 1)
        val callee = JobSession.user("13800007004", 2)
        val callId = call("13800007003", callee)

        JobSession.signIn("13800007004")
        // The rejection carries the call id and the callee's own id; the backend then moves the
        // call to REJECTED.
        VideoNotificationUtils.disagreeInvite(callId, callee)
        waitFor { calls().single().get("status").asInt == VideoCallApiRoutes.REJECTED }

        JobSession.signIn("13800007003")
        val log = CallLogViewModel()
        val events = mutableListOf<ListItem>()
        // Collecting starts before requestData, so the list update that the request emits is
        // caught in events.
        log.viewModelScope.launch { log.uiEventFlow.collect { events.add(it) } }
        log.requestData(true)
        waitFor { events.any { it is ModelListUpdate } }
        val rows = (events.first { it is ModelListUpdate } as ModelListUpdate).models.map { it as CallLogListVH }
        // One rejected call gives one log row, and its peer must be the callee.
        assertEquals(listOf(callee), rows.map { it.peer?._id })
    }

    @Test
    fun aUserWhoTurnedOnDoNotDisturbCannotBeCalled() {
        JobSession.user("13800007005", 1)
        val callee = JobSession.user("13800007006", 2)
        JobSession.signIn("13800007006")
        // The only setting made for the callee before the caller tries, so the refusal below
        // follows from it.
        runBlocking { VideoCallHelper.setVideoCallEnabled(true) }

        val screen = JobSession.signIn("13800007005")
        var code: Int? = null
        screen.lifecycleScope.launch {
            APPModuleService.getInstance().createCall(screen, callee, false) { _, c, _ -> code = c }
        }
        waitFor { code != null }
        // The refusal comes back as the offline error code, and the backend records no call.
        assertEquals(CallErrorCodes.offlineCode(), code)
        assertTrue(calls().isEmpty())
    }

    @Test
    fun theExclusiveVideoListShowsTheUsersWhoOfferCalls() {
        val offering = JobSession.user("13800007009", 2)
        JobSession.user("13800007010", 2)
        // Only this user's one2one record gets auth_status 1; the second registered user gets
        // none, so the list must leave that user out.
        VideoCallApiRoutes.one2one(TestBackend.state().user(offering)).addProperty("auth_status", 1)
        JobSession.signIn("13800007011")

        val list = PrivacyVideoVM()
        val events = mutableListOf<ListItem>()
        list.viewModelScope.launch { list.uiEventFlow.collect { events.add(it) } }
        list.requestData(true)
        waitFor { events.any { it is ModelListUpdate } }
        val rows = (events.first { it is ModelListUpdate } as ModelListUpdate).models.map { it as PrivacyVideoVH }
        assertEquals(listOf(offering), rows.map { it.user?._id })
    }
}
