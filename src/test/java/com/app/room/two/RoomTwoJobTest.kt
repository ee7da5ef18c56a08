/*
 * Drives two-person rooms end to end: the tests work RoomTwoHelper and RoomTwoAVM and its
 * sub-view-models (dataVM, userActionVM, anchorActionVM, messageVM) against TestBackend's state,
 * then check the backend's live-room tables (rooms, members, waiting, muted, blocked) and what the
 * view models emit. JobSession.signIn comes before each side acts, and the tests call it again
 * whenever the other user takes a turn. openRoom must run before enter, because enter joins a room
 * that already exists. View models and input screens the tests make are kept in fields and lists
 * so tearDown can destroy them before the session stops.
 */
package com.app.room.two

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import action.RoomActionRequest
import backend.UserApiRoutes
import org.robolectric.RuntimeEnvironment
import com.app.business.user.QueryUserResponseBean
import com.app.room.two.adapter.RankDialogVH
import com.app.room.two.dialog.RankDialogVM
import com.app.room.two.input.RoomTwoInputActivity
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.toastText
import io.rong.imlib.RongHub
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import seat.SeatState
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import action.RoomAction
import app.base2.EmptyListItem
import app.base2.ListItem
import app.base2.ModelListUpdate
import backend.RoomTwoApiRoutes
import backend.TestBackend
import backend.UserApiPayRoutes
import com.app.room.two.adapter.UpMicWaitVH
import com.app.room.two.dialog.UpMicWaitVM
import com.app.room.two.list.RoomTwoListVH
import com.app.room.two.list.RoomTwoListVM
import kotlinx.coroutines.launch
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

/** Two-person video room: the anchor opens one and runs it; guests join it, ask for the mic, befriend, wave at, message, report and share it. */
@RunWith(RobolectricTestRunner::class)
class RoomTwoJobTest {
    /**
     * Set only by the long anchor-and-guest test, which builds its view models by hand instead of
     * through enter; they stay null in every other test, so tearDown's safe calls skip them.
     */
    private var room: RoomTwoAVM? = null
    private var anchorVm: RoomTwoAVM? = null

    @Before
    fun setUp() = JobSession.start()

    /**
     * Everything the tests made (view models first, then input screens) is torn down before
     * JobSession.stop.
     */
    @After
    fun tearDown() {
        room?.onDestroy()
        anchorVm?.onDestroy()
        vms.forEach { it.onDestroy() }
        // Each input screen is driven back through pause, stop and destroy in lifecycle order.
        screens.forEach { it.pause().stop().destroy() }
        JobSession.stop()
    }

    /**
     * enter adds every view model it makes here, and the message test adds each
     * RoomTwoInputActivity controller to screens.
     */
    private val vms = mutableListOf<RoomTwoAVM>()
    private val screens = mutableListOf<ActivityController<RoomTwoInputActivity>>()
    /**
     * Being a getter, it calls TestBackend.state() again on every read instead of holding the
     * state from when the test object was made.
     */
    private val rooms get() = RoomTwoApiRoutes.liveRooms(TestBackend.state())

    /** The anchor (a woman) opens a room; its id. */
    private fun openRoom(): String {
        JobSession.user(ANCHOR, 2)
        // Null until createRoom's callback runs; the wait accepts only true, so a refused open
        // never ends this wait.
        var opened: Boolean? = null
        RoomTwoHelper().createRoom(JobSession.signIn(ANCHOR)) { opened = it }
        waitFor { opened == true }
        // The newly opened room's id is taken as the last key of the backend's rooms table.
        return rooms.rooms.keys.last()
    }

    /** The user of this phone signs in, enters the room (the anchor is in it already) and its screen sets it up. */
    private fun enter(phone: String, roomId: String, join: Boolean = true): RoomTwoAVM {
        val screen = JobSession.signIn(phone)
        // Pass join = false for the anchor, who is in the room she opened already and only needs a
        // view model set up.
        if (join) {
            var joined: Boolean? = null
            RoomTwoHelper().joinRoom(screen, roomId) { ok, _ -> joined = ok }
            // Waits for any answer first, so a refused join fails on the assert below instead of
            // hanging.
            waitFor { joined != null }
            assertEquals(true, joined)
        }
        // Added to vms before setup, so tearDown destroys it even when the wait below never ends.
        val vm = RoomTwoAVM().also { vms += it }
        vm.setupRoom(roomId, FrameLayout(screen), FrameLayout(screen), FrameLayout(screen))
        // A known owner means the room's info has loaded; later calls such as
        // addFriendOrChat(getOwner!!) rely on it.
        waitFor { vm.dataVM.getOwner != null }
        return vm
    }

    private fun <T> collect(flow: kotlinx.coroutines.flow.Flow<T>, vm: RoomTwoAVM): MutableList<T> {
        val list = mutableListOf<T>()
        // Runs in the view model's own scope; tests call this before the action whose emission
        // they await, so the list is already collecting when it comes.
        vm.viewModelScope.launch { flow.collect { list.add(it) } }
        return list
    }

    @Test
    fun theGuestSeesHerFreeMicCardsAndTheRoomsOnlineUsers() {
        val roomId = openRoom()
        val guestId = JobSession.user(GUEST, 1)
        // Set in the backend before she enters, so the room's first load reports two cards.
        rooms.freeMicCards[guestId] = 2
        val vm = enter(GUEST, roomId)
        waitFor { vm.dataVM.freeUpMicCount == 2 }
        assertEquals(0, vm.dataVM.heartValueLiveData.value!!.toInt())

        // Asking for the mic offers a free card, not coins.
        val dialogs = collect(vm.dialogFlow, vm)
        vm.userActionVM.checkApplyMic()
        waitFor { dialogs.isNotEmpty() }
        // single() also checks that exactly one dialog was emitted.
        assertTrue((dialogs.single() as RoomAction.ApplyMic).isFreeCount)

        // The online list names her and leaves out the anchor.
        val rank = RankDialogVM().also { it.roomTwoVM = vm }
        // Events are subscribed before requestData so the first list update is caught.
        val rows = JobSession.events(rank)
        rank.requestData(true)
        waitFor { rows.any { it is ModelListUpdate } }
        val users = (rows.first { it is ModelListUpdate } as ModelListUpdate).models.map { (it as RankDialogVH).bean._id }
        assertEquals(listOf(guestId), users)
        // The title's count agrees with the one listed user, the anchor not counted.
        assertEquals("贡献榜(1)", rank.rankTitle.value)
    }

    @Test
    fun theGuestAsksForTheMicAndWithdraws() {
        val roomId = openRoom()
        val guestId = JobSession.user(GUEST, 1)
        val vm = enter(GUEST, roomId)
        vm.userActionVM.applyUpMic()
        // Applying both queues her in the backend and mutes her audio locally; withdrawing undoes
        // both.
        waitFor { rooms.waiting[roomId]?.contains(guestId) == true }
        waitFor { vm.dataVM.isAudioMuted }

        vm.userActionVM.cancelApplyUpMic()
        waitFor { rooms.waiting[roomId]!!.isEmpty() }
        waitFor { !vm.dataVM.isAudioMuted }
    }

    @Test
    fun theAnchorMutesAGuestAndBlocksHerOutOfTheRoom() {
        val roomId = openRoom()
        val guestId = JobSession.user(GUEST, 1)
        enter(GUEST, roomId)
        val anchorRoom = enter(ANCHOR, roomId, join = false)
        assertTrue(anchorRoom.dataVM.isOwner)

        // Mute then unmute: each step is checked in the backend's muted table and in the anchor's
        // own mutedUserIds.
        anchorRoom.anchorActionVM.requestMuteUser(guestId, true)
        waitFor { rooms.muted[roomId]?.contains(guestId) == true }
        waitFor { guestId in anchorRoom.dataVM.mutedUserIds }
        anchorRoom.anchorActionVM.requestMuteUser(guestId, false)
        waitFor { rooms.muted[roomId]!!.isEmpty() }
        waitFor { guestId !in anchorRoom.dataVM.mutedUserIds }

        // bean builds a user with only its id set; blocking also takes her out of the room's
        // members.
        anchorRoom.userActionVM.blockUser(bean(guestId), true)
        waitFor { rooms.blocked[roomId]?.contains(guestId) == true }
        assertTrue(guestId !in rooms.members[roomId]!!)

        // Blocked, she can't come back in.
        val screen = JobSession.signIn(GUEST)
        var blocked: Boolean? = null
        // joinRoom's second callback argument reports whether the join was refused for a block.
        RoomTwoHelper().joinRoom(screen, roomId) { _, isBlocked -> blocked = isBlocked }
        waitFor { blocked != null }
        assertEquals(true, blocked)
    }

    @Test
    fun theAnchorTurnsTheRoomPrivateAndTheAudienceIsSentOut() {
        val roomId = openRoom()
        JobSession.user(GUEST, 1)
        val viewerId = JobSession.user(VIEWER, 1)
        val viewer = enter(VIEWER, roomId)
        val anchorRoom = enter(ANCHOR, roomId, join = false)

        anchorRoom.anchorActionVM.agreeTurnToPrivate()
        // The room's type in the backend turns to 1 once it is private.
        waitFor { rooms.rooms[roomId]!!.get("type").asInt == 1 }
        assertTrue(viewerId !in rooms.members[roomId]!!)

        // The viewer's room sees it private and leaves; nobody else can come in.
        JobSession.signIn(VIEWER)
        viewer.dataVM.refreshRoomInfo()
        waitFor { viewer.dataVM.getRoomPrivacy is SeatState.Private }
        val screen = JobSession.signIn(GUEST)
        var joined: Boolean? = null
        RoomTwoHelper().joinRoom(screen, roomId) { ok, _ -> joined = ok }
        waitFor { joined != null }
        assertEquals(false, joined)
    }

    @Test
    fun theAnchorClosesTheRoomAndTheViewersRefreshSendsHerOut() {
        val roomId = openRoom()
        JobSession.user(VIEWER, 1)
        val viewer = enter(VIEWER, roomId)
        val anchorRoom = enter(ANCHOR, roomId, join = false)
        anchorRoom.anchorActionVM.closeRoom()
        // The test takes a status below zero as the room being closed.
        waitFor { rooms.rooms[roomId]!!.get("status").asInt < 0 }

        // Her room's next refresh finds it closed: she is told so and leaves.
        JobSession.signIn(VIEWER)
        val events = JobSession.events(viewer.dataVM)
        viewer.dataVM.refreshRoomInfo()
        // The viewer's dataVM emits EmptyListItem when the refresh finds the room closed.
        waitFor { EmptyListItem in events }
        assertEquals("直播间已经被关闭", toastText())
    }

    @Test
    fun theGuestAddsTheAnchorAsAFriendAndSendsAMessageTheBackendPassed() {
        val roomId = openRoom()
        val anchorId = rooms.rooms[roomId]!!.get("_owner").asString
        val guestId = JobSession.user(GUEST, 1)
        // Starting from 100 coins, so after adding the friend she holds 100 - ADD_FRIEND_COINS.
        UserApiPayRoutes.setCoins(TestBackend.state(), TestBackend.state().user(guestId), 100)
        val vm = enter(GUEST, roomId)

        // Adding the anchor costs coins and opens the chat with her.
        val navs = collect(vm.navFlow, vm)
        vm.userActionVM.addFriendOrChat(vm.dataVM.getOwner!!)
        waitFor { navs.isNotEmpty() }
        assertEquals(anchorId, (navs.single() as RoomActionRequest.OpenChat).userId)
        assertTrue(anchorId in UserApiRoutes.friends(TestBackend.state().user(guestId)).map { it.asString })
        assertEquals(100L - RoomTwoApiRoutes.ADD_FRIEND_COINS, TestBackend.state().coins[guestId])

        // She types a line: the backend's text check refuses a blocked word and passes the rest.
        TestBackend.state().blockedWords.add("微信号")
        val input = Robolectric.buildActivity(RoomTwoInputActivity::class.java).setup().also { screens += it }
        val edit = input.get().findViewById<EditText>(R.id.inputEdit)!!
        edit.setText("加我微信号")
        tap(input.get().findViewById<View>(R.id.sendView)!!)
        // Idle, a short sleep, then idle again give the send's text check time to answer before
        // the screen is checked as still open.
        JobSession.idle()
        Thread.sleep(300)
        JobSession.idle()
        assertTrue(!input.get().isFinishing)
        edit.setText("你好")
        // The keyboard's send action sends as the button does; a line that passes finishes the
        // screen with it as the content extra.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { input.get().isFinishing }
        val content = shadowOf(input.get()).resultIntent.getStringExtra("content")!!

        // The room sends it to its chat room.
        vm.messageVM.sendTextMessage(content)
        waitFor { RongHub.getChatRoomMessages(roomId).any { (it.content as? TextMessage)?.content?.contains("你好") == true } }
    }

    @Test
    fun theGuestReportsTheAnchorAndSharesTheRoomWithAFriend() {
        val roomId = openRoom()
        val anchorId = rooms.rooms[roomId]!!.get("_owner").asString
        val guestId = JobSession.user(GUEST, 1)
        val friendId = JobSession.user(VIEWER, 2)
        // Befriending first gives the share list exactly one friend to show.
        UserApiRoutes.befriend(TestBackend.state(), guestId, friendId)
        val vm = enter(GUEST, roomId)

        val navs = collect(vm.navFlow, vm)
        vm.userActionVM.reportUser(vm.dataVM.getOwner!!)
        waitFor { navs.isNotEmpty() }
        assertEquals(anchorId, (navs.single() as RoomActionRequest.Expose).value)

        // Sharing lists her friends; the one she picks gets the room's invite.
        val dialogs = collect(vm.dialogFlow, vm)
        vm.userActionVM.shareToFriend()
        waitFor { dialogs.isNotEmpty() }
        val share = dialogs.single() as RoomAction.ShareToFriend
        assertEquals(anchorId, share.anchorId)
        assertEquals(listOf(friendId), share.friends!!.array.map { it._id })
        vm.userActionVM.sendRoomInvite(friendId)
        waitFor { RongHub.getMessages(friendId, Conversation.ConversationType.PRIVATE, guestId).isNotEmpty() }
        val invite = RongHub.getMessages(friendId, Conversation.ConversationType.PRIVATE, guestId).single().content as MessageContent
        // The invite's extra carries the room id so the friend can open it.
        assertTrue(invite.extra.contains(roomId))
    }

    @Test
    fun theGuestsRoomScreenOpensBoundAndItsTurntableButtonOpensTheWheel() {
        val roomId = openRoom()
        JobSession.user(GUEST, 1)
        // Takes the anchor's RoomTwoActivity start off the queue, so the next started activity
        // read below is the guest's.
        nextScreen()
        // She joins; the room's screen opens as the app asked.
        RoomTwoHelper().joinRoom(JobSession.signIn(GUEST), roomId, null)
        var intent: android.content.Intent? = null
        // nextStartedActivity takes the next started intent off the queue; the loop keeps the
        // first one that appears.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        // Built from that intent, the screen gets the room's extras as the join started it.
        val screen = Robolectric.buildActivity(RoomTwoActivity::class.java, intent).setup()
        try {
            // Its bottom bar is bound to the room: the turntable entry opens the wheel.
            val binding = screen.get().createBinding()!!
            // The click listener is only wired once the bottom bar has its view model and has run
            // its pending bindings.
            waitFor { binding.bottomLayout.mViewModel != null && !binding.bottomLayout.hasPendingBindings() }
            binding.bottomLayout.ivClose.performClick()
            waitFor { screen.get().supportFragmentManager.findFragmentByTag("TurntableDialog") != null }
        } finally {
            // Destroyed in finally, so a failed wait still shuts the screen.
            screen.pause().stop().destroy()
        }
    }

    private fun bean(id: String) = QueryUserResponseBean().apply { _id = id }

    private companion object {
        const val ANCHOR = "13800005011"
        const val GUEST = "13800005012"
        const val VIEWER = "13800005013"
    }

    @Test
    fun anchorOpensAGuestJoinsFromTheListAndGoesOnTheMicTheAnchorAgreedTo() {
        // The guest starts with 500 coins, so paying for the mic leaves 500 - UP_MIC_COINS.
        JobSession.user("13800005001", 2)
        val guestId = JobSession.user("13800005002", 1)
        UserApiPayRoutes.setCoins(TestBackend.state(), TestBackend.state().user(guestId), 500)
        val rooms = RoomTwoApiRoutes.liveRooms(TestBackend.state())

        // The anchor opens a room, and its screen opens.
        val anchorScreen = JobSession.signIn("13800005001")
        var opened: Boolean? = null
        RoomTwoHelper().createRoom(anchorScreen) { opened = it }
        waitFor { opened != null }
        assertEquals(true, opened)
        // single() also checks that the backend holds exactly this one room.
        val roomId = rooms.rooms.keys.single()
        // nextScreen gives the class name of the next started activity, here the anchor's room
        // screen.
        assertEquals(RoomTwoActivity::class.java.name, nextScreen())

        // The guest finds it in the room list and taps it.
        val guestScreen = JobSession.signIn("13800005002")
        val list = RoomTwoListVM()
        val events = mutableListOf<ListItem>()
        list.viewModelScope.launch { list.uiEventFlow.collect { events.add(it) } }
        list.requestData(true)
        waitFor { events.any { it is ModelListUpdate } }
        val row = (events.first { it is ModelListUpdate } as ModelListUpdate).models.single() as RoomTwoListVH
        assertEquals(roomId, row.roomTwoBean._id)
        // The row's click takes any View; one on the guest's screen gives it a context.
        row.onClickItem.onClick(View(guestScreen))
        waitFor { rooms.members[roomId]?.contains(guestId) == true }
        waitFor { nextScreen() == RoomTwoActivity::class.java.name }

        // In the room, the guest asks for the mic: with coins enough, the app asks to confirm the fee.
        val vm = RoomTwoAVM().also { room = it }
        val dialogs = mutableListOf<RoomAction>()
        // Collecting starts before setupRoom so dialogs emitted during setup are recorded too.
        vm.viewModelScope.launch { vm.dialogFlow.collect { dialogs.add(it) } }
        vm.setupRoom(roomId, FrameLayout(guestScreen), FrameLayout(guestScreen), FrameLayout(guestScreen))
        waitFor { vm.dataVM.getOwner != null }
        vm.userActionVM.checkApplyMic()
        waitFor { dialogs.any { it is RoomAction.ApplyMic } }
        vm.userActionVM.applyUpMic()
        waitFor { rooms.waiting[roomId]?.contains(guestId) == true }
        waitFor { dialogs.any { it is RoomAction.ApplyingMic } }
        assertTrue(vm.dataVM.isAudioMuted)

        // The anchor finds her in the mic queue and agrees.
        JobSession.signIn("13800005001")
        // The anchor's room reuses the guest screen's context for its containers; only the
        // signed-in user differs.
        val anchorRoom = RoomTwoAVM().also { anchorVm = it }
        anchorRoom.setupRoom(roomId, FrameLayout(guestScreen), FrameLayout(guestScreen), FrameLayout(guestScreen))
        waitFor { anchorRoom.dataVM.isOwner }
        val queue = UpMicWaitVM().also { it.roomTwoVM = anchorRoom }
        val queued = mutableListOf<ListItem>()
        queue.viewModelScope.launch { queue.uiEventFlow.collect { queued.add(it) } }
        queue.requestData(true)
        waitFor { queued.any { it is ModelListUpdate } }
        val request = (queued.first { it is ModelListUpdate } as ModelListUpdate).models.single() as UpMicWaitVH
        assertEquals(guestId, request.bean._id)
        anchorRoom.anchorActionVM.agreeApplyMic(request.bean)
        // Lets the agreement reach the guest before she takes the mic.
        JobSession.idle()

        // Told so, the guest goes on the mic and pays its fee.
        JobSession.signIn("13800005002")
        vm.userActionVM.upMic()
        // _mic is JSON null while no one holds the mic, and asString would throw on it, so null is
        // checked first.
        waitFor { rooms.rooms[roomId]!!.get("_mic").let { !it.isJsonNull && it.asString == guestId } }
        assertEquals(500L - RoomTwoApiRoutes.UP_MIC_COINS, TestBackend.state().coins[guestId])
        assertTrue(rooms.waiting[roomId]!!.isEmpty())

        // The anchor takes her off the mic, sends her out of the room and closes it.
        JobSession.signIn("13800005001")
        var down = false
        // downMic reports through its callback; the backend's _mic is only checked after it runs.
        anchorRoom.anchorActionVM.downMic(guestId) { down = true }
        waitFor { down }
        assertTrue(rooms.rooms[roomId]!!.get("_mic").isJsonNull)
        anchorRoom.anchorActionVM.kickOutRoom(guestId)
        // A missing members entry gives null, not false, so this needs the room's member list to
        // still exist.
        waitFor { rooms.members[roomId]?.contains(guestId) == false }
        anchorRoom.anchorActionVM.closeRoom()
        waitFor { rooms.rooms[roomId]!!.get("status").asInt < 0 }
    }

    @Test
    fun theAnchorCannotTakeAGuestWhoseCoinsDoNotPayForTheMic() {
        val roomId = openRoom()
        val guestId = JobSession.user(GUEST, 1)
        val vm = enter(GUEST, roomId)
        vm.userActionVM.applyUpMic()
        waitFor { rooms.waiting[roomId]?.contains(guestId) == true }

        // She has no coins: the anchor is told so, and the room hears no "agreed" (type 501).
        val anchorRoom = enter(ANCHOR, roomId, join = false)
        anchorRoom.anchorActionVM.agreeApplyMic(bean(guestId))
        waitFor { toastText()?.contains("余额不足") == true }
        // Idle before the check lets any message the agreement might send arrive, so none is
        // missed.
        JobSession.idle()
        assertTrue(RongHub.getChatRoomMessages(roomId).none { (it.content as? TextMessage)?.content?.contains("\"type\":501") == true })
    }
}
