/*
 * Runs the three-person room end to end against the in-process TestBackend. Each test signs users
 * in through JobSession and calls the room helpers, dialogs and the RoomThreeVM singleton. It then
 * polls with waitFor until the backend state (rooms, seats, members, coins, complaints,
 * evaluations) or the view model shows the result. JobSession.signIn changes which user the shared
 * view model acts for, so the order of signIn and enter calls decides whose action each vm call
 * is. tearDown closes the room before stopping the session.
 */
package com.app.room.three

import android.content.Intent
import android.view.SurfaceView
import android.view.View
import android.widget.SeekBar
import backend.BackendCrypto
import com.app.room.beauty_setting.BeautySettingActivity
import com.faceunity.nama.FURenderer
import com.app.sdk.faceunity.FaceUnityHelper
import app.basic.toast.AppContextHolder
import androidx.databinding.Observable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.match.dialog.ComplaintDialog
import app.room.bottombar.BottomAction
import com.app.business.user.QueryUserResponseBean
import com.app.room.RoomDialogRepo
import com.app.room.UserInfoBtnClickHelper
import com.app.room.three.dialog.RoomIncomeDialog
import com.app.user.UserManager
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.RoomIncomeActivity
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.toastText
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.mitezo.blind.date.ui.activity.withText
import evaluation.EvaluationDialog
import io.rong.imlib.RongHub
import io.rong.message.TextMessage
import org.robolectric.Robolectric
import app.base2.ListItem
import app.base2.ModelListUpdate
import backend.RoomApiRoutes
import com.app.room.blind_date_record.EvvaNixRecordListVH
import com.app.room.blind_date_record.EvvaNixRecordViewModel
import kotlinx.coroutines.launch
import backend.TestBackend
import backend.UserApiPayRoutes
import com.app.room.RoomHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import roomtype.UpMicType
import start.JobSession
import start.JobSession.nextScreen
import start.JobSession.waitFor

/** Three-person blind-date room: the matchmaker opens one and runs it; guests join, go on and off the mic, leave and rate her. */
@RunWith(RobolectricTestRunner::class)
class RoomThreeJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        // closeRoomThree runs before stop, while the session it belongs to is still running.
        JobSession.closeRoomThree()
        JobSession.stop()
    }

    /**
     * Re-read from TestBackend.state() on every access, so each use sees the current rooms,
     * members and records.
     */
    private val rooms get() = RoomApiRoutes.rooms(TestBackend.state())
    /**
     * A process-wide singleton; tests call it after signIn or enter to act as that user.
     */
    private val vm get() = RoomThreeVM.getInstance()

    /** The matchmaker (a woman) opens a public room and its screen opens; the room's id. */
    private fun openRoom(): String {
        // The second argument of JobSession.user matters for seating: in these tests a guest made
        // with 1 takes the _male seat and one made with 2 takes the _female seat.
        JobSession.user(MATCHMAKER, 2)
        RoomHelper().createRoom(JobSession.signIn(MATCHMAKER), 0)
        // Blocks until the room screen has been asked to open, so the room exists in the backend
        // before its id is read.
        waitFor { nextScreen() == RoomThreeActivity::class.java.name }
        // Takes the last key of the rooms map as the room just created.
        return rooms.rooms.keys.last()
    }

    /** The user of this phone signs in and enters the room; the screen she acts from. */
    private fun enter(phone: String, roomId: String): JobSession.Screen {
        val screen = JobSession.signIn(phone)
        // Stays null until joinRoom calls back, so the wait ends on either outcome and the assert
        // then tells a refused join from a timeout.
        var joined: Boolean? = null
        RoomHelper().joinRoom(screen, roomId) { joined = it }
        waitFor { joined != null }
        assertEquals(true, joined)
        return screen
    }

    /** The room's events from now on, as its screen observes them. */
    private fun roomEvents(): MutableList<RoomEvent> {
        val events = mutableListOf<RoomEvent>()
        // Each change appends the field's current value. Null values are skipped, events fired
        // before this call are missed, and the callback stays registered for the rest of the test.
        vm.eventField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                vm.eventField.get()?.let { events.add(it) }
            }
        })
        return events
    }

    /**
     * Null when the seat key is absent, which is how a free seat reads; the !! fails the test if
     * the room itself is gone.
     */
    private fun seat(roomId: String, seat: String) = rooms.rooms[roomId]!!.get(seat)?.asString

    /** The dialog of this type the screen shows, and its window's views. */
    private fun <T : DialogFragment> shown(screen: FragmentActivity, type: Class<T>): Pair<T, View> {
        // Waits until the fragment is attached and its Dialog has been created, since the window's
        // views only exist once dialog is non-null.
        waitFor { screen.supportFragmentManager.fragments.any { type.isInstance(it) && (it as DialogFragment).dialog != null } }
        // If several fragments of the type are attached, the first one in the manager's list is
        // used.
        val dialog = type.cast(screen.supportFragmentManager.fragments.first { type.isInstance(it) })!!
        return dialog to dialog.dialog!!.window!!.decorView
    }

    /** Taps a row of a list in a dialog (laid out at a phone's size first). */
    private fun tapRow(list: RecyclerView, position: Int) {
        // Without a measure and layout pass the RecyclerView binds no view holders and
        // findViewHolderForAdapterPosition returns null. The width is exactly 1080 and the height
        // at most 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun theMatchmakerInvitesAGuestToTheMicAndSheRefusesThenAccepts() {
        val roomId = openRoom()
        // Made with 1, so she is expected on the _male seat below.
        val guestId = JobSession.user(GUEST, 1)
        UserApiPayRoutes.setCoins(TestBackend.state(), TestBackend.state().user(guestId), 500)
        // She enters first so that UserManager holds her own user info, the bean the invite needs.
        val guest = run { enter(GUEST, roomId); UserManager.instance.getUserInfo()!! }

        // Switches to the matchmaker; the invite uses the room's host and chat manager taken from
        // the view model.
        val screen = JobSession.signIn(MATCHMAKER)
        UserInfoBtnClickHelper.inviteUpMic(screen, vm.roomDataProxy.userMedium, guest, vm.chatRoomManager) {}
        // The invite shows up as a chat-room text message whose JSON holds type 209 and the
        // guest's id.
        waitFor { chat(roomId).any { it.contains("\"type\":209") && it.contains(guestId) } }

        // She enters again so the view model now acts for her when answering.
        enter(GUEST, roomId)
        // She refuses first: the refusal text must reach the chat and the _male seat stays empty.
        // Accepting then seats her.
        vm.handlerInviteUpMic(false, null)
        waitFor { chat(roomId).any { it.contains("拒绝了你的上麦邀请") } }
        assertEquals(null, seat(roomId, "_male"))
        vm.handlerInviteUpMic(true, BottomAction.UpMic)
        waitFor { seat(roomId, "_male") == guestId }
        waitFor { vm.roomDataProxy.isOnMic }
    }

    /**
     * Plain-text contents of the room's chat messages; messages that are not TextMessage are
     * dropped.
     */
    private fun chat(roomId: String) = RongHub.getChatRoomMessages(roomId).mapNotNull { (it.content as? TextMessage)?.content }

    @Test
    fun theMatchmakerMutesKicksAndBlocksUsers() {
        val roomId = openRoom()
        val matchmakerId = rooms.rooms[roomId]!!.get("_owner").asString
        val firstId = JobSession.user(GUEST, 1)
        val secondId = JobSession.user(VIEWER, 2)
        enter(GUEST, roomId)
        enter(VIEWER, roomId)
        val first = QueryUserResponseBean().apply { _id = firstId }
        val second = QueryUserResponseBean().apply { _id = secondId }

        val screen = JobSession.signIn(MATCHMAKER)
        var muted: Boolean? = null
        // Any result ends the wait; the check below then reads the mute from the backend.
        UserInfoBtnClickHelper.muteUserHandler(screen, roomId, false, first) { _, result -> muted = result.isSuccess }
        waitFor { muted != null }
        // The mute is stored on the matchmaker's own user record, in its muted array, not on the
        // room.
        assertTrue(TestBackend.state().user(matchmakerId).getAsJsonArray("muted").any { it.asString == firstId })

        // Called with the first guest's id while the matchmaker is signed in, it removes that
        // member from the room.
        vm.leaveRoom(firstId)
        waitFor { firstId !in rooms.members[roomId]!! }

        // Blocking removes the viewer from the room and adds her to the matchmaker's blocked list,
        // so her join below must come back false.
        UserInfoBtnClickHelper.pullBlack(screen, second, roomId)
        waitFor { secondId !in rooms.members[roomId]!! }
        assertTrue(TestBackend.state().user(matchmakerId).getAsJsonArray("blocked").any { it.asString == secondId })
        val blockedScreen = JobSession.signIn(VIEWER)
        var joined: Boolean? = null
        RoomHelper().joinRoom(blockedScreen, roomId) { joined = it }
        waitFor { joined != null }
        assertEquals(false, joined)
    }

    @Test
    fun theMatchmakerSeesWhatEachGuestGaveInTheRoom() {
        val roomId = openRoom()
        val matchmakerId = rooms.rooms[roomId]!!.get("_owner").asString
        val firstId = JobSession.user(GUEST, 1)
        val secondId = JobSession.user(VIEWER, 1)
        // Three gifts from two givers: 10 and 5 from the first, 30 from the second. Both the
        // dialog and the activity are expected to list two rows, one per giver.
        RoomApiRoutes.addRoomIncome(TestBackend.state(), roomId, matchmakerId, firstId, 10)
        RoomApiRoutes.addRoomIncome(TestBackend.state(), roomId, matchmakerId, secondId, 30)
        RoomApiRoutes.addRoomIncome(TestBackend.state(), roomId, matchmakerId, firstId, 5)

        val screen = JobSession.signIn(MATCHMAKER)
        RoomIncomeDialog().also { it.roomId = roomId }.show(screen.supportFragmentManager, "roomIncome")
        val (dialog, _) = shown(screen, RoomIncomeDialog::class.java)
        waitFor { (dialog.binding!!.recyclerView.adapter?.itemCount ?: 0) == 2 }

        // The same income is read again through the full-screen activity, built directly with the
        // roomId extra.
        val income = Robolectric.buildActivity(RoomIncomeActivity::class.java,
            Intent(screen, RoomIncomeActivity::class.java).putExtra("roomId", roomId)).setup()
        try {
            val list = income.get().findViewById<RecyclerView>(R.id.recyclerView)!!
            waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        } finally {
            // Torn down in finally, so a failed wait still destroys the activity.
            income.pause().stop().destroy()
        }
    }

    @Test
    fun aGuestSeesTheOtherGuestsQrCode() {
        val roomId = openRoom()
        val otherId = JobSession.user(VIEWER, 1)
        // The backend stores the QR code URL encrypted; the view model is expected to put the
        // plain URL into messageData.
        TestBackend.state().user(otherId).getAsJsonObject("profile").addProperty("qrcode", BackendCrypto.encrypt("https://example.com/qr/$otherId.png"))
        JobSession.user(GUEST, 2)
        enter(GUEST, roomId)
        vm.requestTargetUserQrCode(otherId)
        waitFor { vm.messageData.value != null }
        assertEquals("https://example.com/qr/$otherId.png", vm.messageData.value)
    }

    @Test
    fun theMatchmakerAdjustsTheBeautyFilterAndItIsKept() {
        JobSession.user(MATCHMAKER, 2)
        JobSession.signIn(MATCHMAKER)
        val first = Robolectric.buildActivity(BeautySettingActivity::class.java).setup()
        // The blur slider is found by its tag inside the beauty panel.
        val blur = first.get().findViewById<View>(R.id.faceUnityView)!!.findViewWithTag<SeekBar>(FURenderer.BLUR_LEVEL)!!
        blur.progress = 15
        // Saving finishes the activity. The second launch below must read the saved value back,
        // 15.
        first.get().findViewById<View>(R.id.tvSave)!!.performClick()
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(BeautySettingActivity::class.java).setup()
        try {
            assertEquals(15, again.get().findViewById<View>(R.id.faceUnityView)!!.findViewWithTag<SeekBar>(FURenderer.BLUR_LEVEL)!!.progress)
        } finally {
            again.pause().stop().destroy()
        }
    }

    @Test
    fun theBeautyRendererIsTornDownAfterTheCaptureItWasStartedFor() {
        JobSession.user(MATCHMAKER, 2)
        JobSession.signIn(MATCHMAKER)
        // Her camera starts and the room closes before the renderer's queue has run.
        val helper = FaceUnityHelper(false)
        helper.initView(SurfaceView(AppContextHolder.context))
        helper.setCaptureEnabled(true)
        helper.release()
        // Runs the renderer's queued work only after release, the order the comment above
        // describes; the renderer must then report no surface.
        JobSession.idle()
        // surfaceCreated is private, so it is read through reflection.
        val surfaceCreated = FURenderer::class.java.getDeclaredField("surfaceCreated").apply { isAccessible = true }
        assertEquals(false, surfaceCreated.getBoolean(helper.getRenderer()))
    }

    @Test
    fun aGuestGoesOnTheMicWithAFreeCardAndWithoutCoinsIsOfferedARecharge() {
        val roomId = openRoom()
        val guestId = JobSession.user(GUEST, 2)
        // One free mic card. After use the count must be 0 and her coins still 0, since this guest
        // never had coins set.
        rooms.freeMicCards[guestId] = 1
        enter(GUEST, roomId)

        // The free card pays for the mic: her coins stay as they were.
        var onMic: Boolean? = null
        vm.applyUpMic(UpMicType.Free) { onMic = it }
        waitFor { seat(roomId, "_female") == guestId }
        waitFor { vm.roomDataProxy.isOnMic }
        waitFor { onMic == true }
        assertEquals(0, rooms.freeMicCards[guestId])
        // getOrDefault reads a guest with no coin entry as 0.
        assertEquals(0L, TestBackend.state().coins.getOrDefault(guestId, 0L))
        vm.downMic()
        waitFor { seat(roomId, "_female") == null }
        waitFor { !vm.roomDataProxy.isOnMic }

        // Without a card or coins, the room offers a recharge and she stays off the mic.
        val events = roomEvents()
        // There is now neither a card nor coins. The expected outcome is the event, an empty
        // _female seat and a false callback.
        vm.applyUpMic(UpMicType.Normal) { onMic = it }
        waitFor { RoomEvent.NotEnoughMoney in events }
        assertEquals(null, seat(roomId, "_female"))
        waitFor { onMic == false }
    }


    @Test
    fun theMatchmakerTurnsTheRoomExclusiveAndOthersCantComeIn() {
        val roomId = openRoom()
        val guestId = JobSession.user(GUEST, 1)
        JobSession.user(VIEWER, 2)
        UserApiPayRoutes.setCoins(TestBackend.state(), TestBackend.state().user(guestId), 500)
        enter(GUEST, roomId)
        // The guest, given 500 coins above, goes on the _male seat before the room changes.
        vm.applyUpMic(UpMicType.Normal) {}
        waitFor { seat(roomId, "_male") == guestId }
        waitFor { vm.roomDataProxy.isOnMic }

        JobSession.signIn(MATCHMAKER)
        // With the matchmaker signed in, the room's type turns to 2; afterwards a new viewer's
        // join must come back false.
        vm.turnToPrivateByRequest()
        waitFor { rooms.rooms[roomId]!!.get("type").asInt == 2 }

        val screen = JobSession.signIn(VIEWER)
        var joined: Boolean? = null
        RoomHelper().joinRoom(screen, roomId) { joined = it }
        waitFor { joined != null }
        assertEquals(false, joined)
    }


    @Test
    fun aGuestLeavesAndTheMatchmakerClosesTheRoom() {
        val roomId = openRoom()
        val guestId = JobSession.user(GUEST, 1)
        enter(GUEST, roomId)
        var left: Boolean? = null
        // The guest leaves on her own; any result ends the wait, and membership is checked
        // afterwards.
        vm.leaveRoom { left = it.isSuccess }
        waitFor { left != null }
        assertTrue(guestId !in rooms.members[roomId]!!)

        // The matchmaker leaving closes the room.
        JobSession.signIn(MATCHMAKER)
        var closed: Boolean? = null
        // The same call made by the owner is expected to leave the room in the map with a status
        // below zero.
        vm.leaveRoom { closed = it.isSuccess }
        waitFor { closed != null }
        assertTrue(rooms.rooms[roomId]!!.get("status").asInt < 0)
    }

    @Test
    fun aGuestReportsTheMatchmaker() {
        val roomId = openRoom()
        val matchmakerId = rooms.rooms[roomId]!!.get("_owner").asString
        JobSession.user(GUEST, 1)
        val screen = enter(GUEST, roomId)
        // The complaint targets the room's host taken from the view model, so to_user must equal
        // the _owner id.
        RoomDialogRepo.showComplaintDialog(screen, roomId, vm.roomDataProxy.userMedium!!)
        val (_, dialog) = shown(screen, ComplaintDialog::class.java)
        val sure = dialog.findViewById<View>(R.id.dialog_complaint_tv_sure)!!
        // Picks the row at position 2, the third reason; its text is what the backend stores as
        // details.
        tapRow(dialog.findViewById(R.id.dialog_complaint_rv)!!, 2)
        sure.performClick()
        waitFor { rooms.complaints.isNotEmpty() }
        assertEquals(matchmakerId, rooms.complaints.single().get("to_user").asString)
        assertEquals("人不在麦上", rooms.complaints.single().get("details").asString)
    }


    @Test
    fun aGuestRatesTheMatchmakerAfterLeavingAndChangesItInHerRecords() {
        val roomId = openRoom()
        val matchmakerId = rooms.rooms[roomId]!!.get("_owner").asString
        val guestId = JobSession.user(GUEST, 2)
        UserApiPayRoutes.setCoins(TestBackend.state(), TestBackend.state().user(guestId), 500)
        val screen = enter(GUEST, roomId)
        vm.applyUpMic(UpMicType.Normal) {}
        waitFor { vm.roomDataProxy.isOnMic }
        vm.downMic()
        waitFor { seat(roomId, "_female") == null }
        waitFor { !vm.roomDataProxy.isOnMic }

        // Leaving, she rates the matchmaker: good is chosen already.
        RoomDialogRepo.showEvaluationDialog(screen, roomId, matchmakerId, vm.roomDataProxy.userMedium?.profile)
        // This is app.match.dialog.EvaluationDialog, while the one opened from the records later
        // is the imported evaluation.EvaluationDialog. Submitting with no choice made sends result
        // 2.
        tap(withText(shown(screen, app.match.dialog.EvaluationDialog::class.java).second, "提交")!!)
        waitFor { rooms.evaluations.isNotEmpty() }
        assertEquals(2, rooms.evaluations.single().get("result").asInt)

        // In her records she changes it to bad.
        val records = EvvaNixRecordViewModel()
        // JobSession.events collects the records' UI events, like the manual collect in a later
        // test.
        val events = JobSession.events(records)
        records.requestData(true)
        waitFor { events.any { it is ModelListUpdate } }
        val row = (events.first { it is ModelListUpdate } as ModelListUpdate).models.single() as EvvaNixRecordListVH
        // After one rating the row is no longer open for rating, yet onEvaluateClick still opens a
        // dialog to change it.
        assertTrue(!row.evvaNixBean.isCan_evaluate)
        row.onEvaluateClick(row, null)
        val (_, dialog) = shown(screen, EvaluationDialog::class.java)
        // Row 2 of the rating list, then tvHint, changes the single stored result from 2 to 0.
        tapRow(dialog.findViewById(R.id.recyclerView)!!, 2)
        dialog.findViewById<View>(R.id.tvHint)!!.performClick()
        waitFor { rooms.evaluations.single().get("result").asInt == 0 }
    }


    /**
     * Phone numbers of the three users; signIn with one of them changes the acting user. They
     * differ from those in RoomThreeScreenTest.
     */
    private companion object {
        const val MATCHMAKER = "13800006011"
        const val GUEST = "13800006012"
        const val VIEWER = "13800006013"
    }

    @Test
    fun matchmakerOpensAGuestJoinsAndGoesOnAndOffTheMic() {
        // Uses its own phone numbers rather than the companion's and sets up the room itself.
        val matchmakerId = JobSession.user("13800006001", 2)
        val guestId = JobSession.user("13800006002", 2)
        UserApiPayRoutes.setCoins(TestBackend.state(), TestBackend.state().user(guestId), 500)
        val rooms = RoomApiRoutes.rooms(TestBackend.state())

        // The matchmaker opens a public room, and its screen opens.
        val matchmakerScreen = JobSession.signIn("13800006001")
        RoomHelper().createRoom(matchmakerScreen, 0)
        waitFor { nextScreen() == RoomThreeActivity::class.java.name }
        // single rather than last, because this test opens exactly one room.
        val roomId = rooms.rooms.keys.single()
        assertEquals(roomId, RoomThreeVM.getInstance().roomDataProxy.roomId)

        // The guest enters it.
        val guestScreen = JobSession.signIn("13800006002")
        var joined: Boolean? = null
        RoomHelper().joinRoom(guestScreen, roomId) { joined = it }
        waitFor { joined != null }
        assertEquals(true, joined)
        assertEquals(true, rooms.members[roomId]?.contains(guestId))
        assertEquals(RoomThreeActivity::class.java.name, nextScreen())

        // She taps to go on the mic and pays its fee in coins: the female seat is hers.
        var onMic: Boolean? = null
        RoomThreeVM.getInstance().applyUpMic(UpMicType.Normal) { onMic = it }
        waitFor { rooms.rooms[roomId]!!.has("_female") }
        assertEquals(guestId, rooms.rooms[roomId]!!.get("_female").asString)
        waitFor { RoomThreeVM.getInstance().roomDataProxy.isOnMic }
        // The fee is only checked as taken from the 500, not as an exact amount.
        assertTrue(TestBackend.state().coins[guestId]!! < 500L)

        // She leaves the mic: the seat is free again and her time on it is recorded.
        RoomThreeVM.getInstance().downMic()
        waitFor { !rooms.rooms[roomId]!!.has("_female") }
        waitFor { !RoomThreeVM.getInstance().roomDataProxy.isOnMic }
        // One mic record, which gets an end once she leaves the mic.
        assertTrue(rooms.micRecords.single().has("end"))

        // Her on-mic records show the time with this matchmaker, open for rating.
        val records = EvvaNixRecordViewModel()
        val events = mutableListOf<ListItem>()
        // Collects from the view model's own scope before requestData, so the first list update is
        // not missed.
        records.viewModelScope.launch { records.uiEventFlow.collect { events.add(it) } }
        records.requestData(true)
        waitFor { events.any { it is ModelListUpdate } }
        val rows = (events.first { it is ModelListUpdate } as ModelListUpdate).models.map { it as EvvaNixRecordListVH }
        // One row, the matchmaker she sat with, still open for rating because she has not rated
        // yet.
        assertEquals(listOf(matchmakerId), rows.map { it.evvaNixBean._id })
        assertTrue(rows.single().evvaNixBean.isCan_evaluate)
    }

    @Test
    fun theMatchmakersRoomIncomeLoadsEveryGiverPageByPage() {
        val roomId = openRoom()
        val matchmakerId = rooms.rooms[roomId]!!.get("_owner").asString
        // 41 guests gave her gifts in the room: two full pages of 20, and one more.
        for (i in 1..41) {
            // For i = 1..41 this gives the distinct phones 13800006901 to 13800006941; the gift
            // amounts run from 101 to 141.
            val giverId = JobSession.user("138000069%02d".format(i), 1)
            RoomApiRoutes.addRoomIncome(TestBackend.state(), roomId, matchmakerId, giverId, 100L + i)
        }

        val screen = JobSession.signIn(MATCHMAKER)
        RoomIncomeDialog().also { it.roomId = roomId }.show(screen.supportFragmentManager, "roomIncome")
        val (dialog, _) = shown(screen, RoomIncomeDialog::class.java)
        val list = dialog.binding!!.recyclerView
        // Pages hold 20: the first load gives 20 rows, the second 40 and the third the one
        // remaining giver, 41.
        waitFor { (list.adapter?.itemCount ?: 0) == 20 }
        dialog.binding!!.refreshLayout.autoLoadMore()
        waitFor { list.adapter!!.itemCount == 40 }
        // The next page is the last giver.
        waitFor { dialog.binding!!.refreshLayout.state == RefreshState.None }
        dialog.binding!!.refreshLayout.autoLoadMore()
        // The wait ends when a row arrives or the no-more-data toast shows. The assert then
        // requires exactly 41 rows, so the last giver must have loaded.
        waitFor { list.adapter!!.itemCount > 40 || toastText() == "没有更多数据了" }
        assertEquals(41, list.adapter!!.itemCount)
    }

    @Test
    fun theRoomIncomeScreenLoadsEveryGiverPageByPage() {
        val matchmakerId = JobSession.user(MATCHMAKER, 2)
        // 41 guests gave her gifts in her room: two full pages of 20, and one more.
        for (i in 1..41) {
            val giverId = JobSession.user("138000068%02d".format(i), 1)
            // Income is recorded against the id room1 with no room created; the activity is given
            // the same id.
            RoomApiRoutes.addRoomIncome(TestBackend.state(), "room1", matchmakerId, giverId, 100L + i)
        }
        val screen = JobSession.signIn(MATCHMAKER)
        val income = Robolectric.buildActivity(RoomIncomeActivity::class.java,
            Intent(screen, RoomIncomeActivity::class.java).putExtra("roomId", "room1")).setup()
        try {
            val list = income.get().binding.recyclerView
            val refresh = income.get().binding.refreshLayout
            waitFor { (list.adapter?.itemCount ?: 0) == 20 }
            refresh.autoLoadMore()
            waitFor { list.adapter!!.itemCount == 40 }
            waitFor { refresh.state == RefreshState.None }
            refresh.autoLoadMore()
            waitFor { list.adapter!!.itemCount > 40 || toastText() == "没有更多数据了" }
            assertEquals(41, list.adapter!!.itemCount)
        } finally {
            income.pause().stop().destroy()
        }
    }
}
