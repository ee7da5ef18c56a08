package com.app.room.two

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import adapter.ModelAdapter
import app.databinding2.RoomTwoBinding4
import app.databinding2.ShowCreateRoomBinding
import app.databinding2.UpMicWaitBinding2
import app.dialog2.IosPromptDialog
import app.match.dialog.ComplaintDialog
import app.match.dialog.RoomInviteFriendDialog
import app.match.dialog.UserInfoAdminDialog
import app.match.dialog.UserInfoDialog
import app.room.dialogs.RankDialog
import app.room.dialogs.UpMicWaitDialog
import app.util.InviteMessageFactory
import backend.GiftApiRoutes
import backend.RoomApiRoutes
import backend.RoomTwoApiRoutes
import backend.TestBackend
import backend.UserApiPayRoutes
import backend.UserApiRoutes
import com.app.business.user.QueryUserResponseBean
import com.app.im.ui.dialog.AddFriendDialog
import com.app.room.list.RoomTwoRecommendListVH
import com.app.room.list.dialog.ShowCreateRoomDialog
import com.app.room.two.dialog.AnchorMenuDialog
import com.app.room.two.input.RoomTwoInputActivity
import com.blind.date.pan.xin.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunInviteMessage
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.toastText
import com.mitezo.blind.date.ui.activity.withText
import databinding.RoomTwoRecommendBannerBinding
import evvanix.room.list.EvvaNixRoomFragment
import io.rong.imlib.RongHub
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.JobSession.waitFor
import start.StartHelper

/**
 * The two-person room from the app's start, through its screen's taps: the anchor opens it from
 * the create-room dialog, takes a guest from her mic queue onto the mic and off it, turns the room
 * private and closes it; a guest enters it from the home list, asks for the mic, goes on it when
 * the anchor agrees and leaves it, writes, waves, agrees to turn private, befriends, reports and
 * shares the anchor and leaves. The other phone's side reaches this one as it would: the backend's
 * state and the room's IM messages (built by the app's own message factory).
 */
@RunWith(RobolectricTestRunner::class)
class RoomTwoScreenJobTest {
    private val start = StartHelper()
    private val state get() = TestBackend.state()
    private val rooms get() = RoomTwoApiRoutes.liveRooms(state)

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.close(start)

    /** A user of the app (1 man, 2 woman) with a nickname, an avatar and a wallet, as registering leaves one. */
    private fun register(phone: String, gender: Int): String {
        val id = JobSession.user(phone, gender)
        UserApiPayRoutes.setCoins(state, state.user(id), 0)
        state.user(id).getAsJsonObject("profile").add("avatar", JsonObject().apply { addProperty("url", "files/$phone.png") })
        return id
    }

    private fun user(id: String): QueryUserResponseBean = Gson().fromJson(state.user(id), QueryUserResponseBean::class.java)

    /** A message of the other phone in the room's chat room, as its app sends it. */
    private fun fromOtherPhone(senderId: String, roomId: String, message: MessageContent) =
        RongHub.sendMessage(Conversation.ConversationType.CHATROOM, senderId, roomId, message)

    /** The guest goes on the mic on the backend, as her app asks it (the backend tells the room). */
    private fun guestWentOnMic(roomId: String, guestId: String) =
        JobSession.fromAnotherPhone(guestId, "POST", "api/v1/live_rooms/$roomId/mic")

    /** The room's IM events of this type so far (the JSON the room's text messages carry). */
    private fun events(roomId: String, type: Int) = RongHub.getChatRoomMessages(roomId)
        .mapNotNull { (it.content as? TextMessage)?.content }
        .mapNotNull { runCatching { JSONObject(it) }.getOrNull() }
        .filter { it.optInt("type") == type }

    /** The time a user takes before tapping the same button again (a button takes one tap a second, on the wall clock). */
    private fun secondTap() = Thread.sleep(1000)

    /** Lays a list out on the screen's width, as the next frame does. */
    private fun layOut(list: RecyclerView) {
        JobSession.idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 320, list.measuredHeight)
        JobSession.idle()
    }

    /** The dialog of this type the screen shows once it shows, and its window's views. */
    private fun <T : DialogFragment> shown(screen: FragmentActivity, type: Class<T>): Pair<T, View> {
        waitFor { screen.supportFragmentManager.fragments.any { type.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true } }
        val dialog = type.cast(screen.supportFragmentManager.fragments.last { type.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true })!!
        return dialog to dialog.dialog!!.window!!.decorView
    }

    /** Taps the view that takes taps nearest to the text shown, in the views of this window. */
    private fun tap(root: View, text: String) {
        fun shows(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it)) })
        fun find(v: View): View? =
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
                ?: v.takeIf { it.isShown && it.hasOnClickListeners() && shows(it) }
        waitFor { find(root) != null }
        find(root)!!.performClick()
        JobSession.idle()
    }

    /** The newest prompt (IosPromptDialog) the screen shows: a finger taps its button showing this text. */
    private fun answerPrompt(screen: FragmentActivity, text: String) {
        waitFor {
            screen.supportFragmentManager.fragments.filterIsInstance<IosPromptDialog>()
                .any { it.dialog?.isShowing == true && (it.view?.findViewById<TextView>(app.base2.IdRes.linkView)?.text == text || it.confirmButton?.text == text) }
        }
        val prompt = screen.supportFragmentManager.fragments.filterIsInstance<IosPromptDialog>().last { it.dialog?.isShowing == true }
        tap(withText(prompt.dialog!!.window!!.decorView, text)!!)
        JobSession.idle()
    }

    /** The anchor (a woman who may open a two-person room) opens her room from the home screen's create button. */
    private fun anchorOpensHerRoom(): RoomTwoActivity {
        val main = JobSession.launchSignedIn(start, ANCHOR)
        val home = main.supportFragmentManager.fragments.filterIsInstance<EvvaNixRoomFragment>().single()
        waitFor { home.binding!!.createRoomButton.visibility == View.VISIBLE }
        home.binding!!.createRoomButton.performClick()
        val (choose, _) = shown(main, ShowCreateRoomDialog::class.java)
        val types = (choose.createBinding() as ShowCreateRoomBinding)
        layOut(types.recyclerView)
        // She picks the video room, agrees to the anchor's terms (agreed already) and starts.
        types.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        types.secondaryTextView.performClick()
        return start.leave(main) as RoomTwoActivity
    }

    /** The anchor's room is open (she opened it on her phone); this phone's guest enters it from the home list. */
    private fun guestEntersTheRoom(): Pair<String, RoomTwoActivity> {
        register(ANCHOR, 2)
        var opened: Boolean? = null
        RoomTwoHelper().createRoom(JobSession.signIn(ANCHOR)) { opened = it }
        waitFor { opened == true }
        JobSession.stop()
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        val roomId = rooms.rooms.keys.single()

        val main = JobSession.launchSignedIn(start, GUEST)
        val list = main.supportFragmentManager.fragments.filterIsInstance<EvvaNixRoomFragment>().single().binding!!.recyclerView
        waitFor { (list.adapter as ModelAdapter<*>).models.any { it is RoomTwoRecommendListVH } }
        layOut(list)
        val position = (list.adapter as ModelAdapter<*>).models.indexOfFirst { it is RoomTwoRecommendListVH }
        val banner = DataBindingUtil.getBinding<RoomTwoRecommendBannerBinding>(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
        layOut(banner.recyclerView)
        banner.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return roomId to start.leave(main) as RoomTwoActivity
    }

    private val RoomTwoActivity.screen get() = createBinding()!!
    private val RoomTwoActivity.vm get() = screen.topLayout.viewModel!!

    @Test
    fun theAnchorOpensHerRoomTakesAGuestOnAndOffTheMicTurnsTheRoomPrivateAndClosesIt() {
        val anchorId = register(ANCHOR, 2)
        state.user(anchorId).addProperty("option", 16)
        val guestId = register(GUEST, 1)
        UserApiPayRoutes.setCoins(state, state.user(guestId), 500)
        val room = anchorOpensHerRoom()
        val roomId = rooms.rooms.keys.single()
        assertEquals(anchorId, rooms.rooms[roomId]!!.get("_owner").asString)

        // Her header shows her; free mic cards are for guests.
        val header = room.screen.topLayout
        waitFor { header.ownerNickText.text.toString() == "user$ANCHOR" && room.vm.interactionVM.buttonText.value == "连麦列表" }
        assertEquals("交友", header.roomTypeText.text.toString())
        assertEquals(View.GONE, header.freeMicCardText.visibility)

        // A guest comes in and asks for the mic on her phone.
        JobSession.fromAnotherPhone(guestId, "POST", "api/v1/live_rooms/$roomId/users")
        JobSession.fromAnotherPhone(guestId, "POST", "api/v1/live_rooms/$roomId/mic/waiting")
        fromOtherPhone(guestId, roomId, InviteMessageFactory.getApplyMicMessage(user(guestId), user(anchorId)))
        waitFor { room.vm.dataVM.upMicWaitCountLiveData.value == 1 }

        // Her mic button opens the queue; she agrees to the guest's row.
        room.screen.bottomLayout.ivMic.performClick()
        val (queue, _) = shown(room, UpMicWaitDialog::class.java)
        val rows = (queue.createBinding() as UpMicWaitBinding2).recyclerView
        waitFor { (rows.adapter?.itemCount ?: 0) == 1 }
        layOut(rows)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("user$GUEST", row.findViewById<TextView>(R.id.nickText)!!.text.toString())
        row.findViewById<View>(R.id.actionButton)!!.performClick()
        waitFor { events(roomId, 501).any { it.getJSONObject("receiver").getString("_id") == guestId } }

        // The guest's phone takes the mic; the anchor's invite to turn private goes from her menu.
        guestWentOnMic(roomId, guestId)
        waitFor { room.vm.dataVM.isOwnerOnMic }
        (room.screen.bottomLayout as RoomTwoBinding4).titleTextView.performClick()
        tap(shown(room, AnchorMenuDialog::class.java).second, "转专属")
        answerPrompt(room, "邀请")
        waitFor { events(roomId, 205).isNotEmpty() }
        assertEquals(guestId, events(roomId, 205).single().getJSONObject("receiver").getString("_id"))

        // The guest agrees on her phone: the room turns private.
        fromOtherPhone(guestId, roomId, InviteMessageFactory.getRYTurnToPrivateNotice(user(guestId), user(anchorId), 1))
        waitFor { rooms.rooms[roomId]!!.get("type").asInt == 1 }
        waitFor { header.roomTypeText.text.toString() == "专属" }

        // She opens the guest's card from the guest's frame and takes her off the mic.
        room.screen.bottomLayout.ivFrame.performClick()
        val card = shown(room, UserInfoAdminDialog::class.java).second
        tap(withText(card, "抱下麦")!!)
        waitFor { rooms.rooms[roomId]!!.get("_mic").isJsonNull }

        // She closes the room from the header.
        tap(header.closeText)
        answerPrompt(room, "确定")
        waitFor { rooms.rooms[roomId]!!.get("status").asInt < 0 }
        waitFor { room.isFinishing }
    }

    @Test
    fun theAnchorOpensHerFriendsCardFromTheOnlineListAndItOffersToSendHimAMessage() {
        val anchorId = register(ANCHOR, 2)
        state.user(anchorId).addProperty("option", 16)
        val guestId = register(GUEST, 1)
        UserApiRoutes.befriend(state, anchorId, guestId)
        val room = anchorOpensHerRoom()
        JobSession.fromAnotherPhone(guestId, "POST", "api/v1/live_rooms/${rooms.rooms.keys.single()}/users")

        room.screen.topLayout.onlineCountText.performClick()
        val list = shown(room, RankDialog::class.java).second
        waitFor { withText(list, "user$GUEST") != null }
        var row = withText(list, "user$GUEST")!!
        while (row.findViewById<View>(R.id.avatarImg) == null) row = row.parent as View
        row.findViewById<View>(R.id.avatarImg)!!.performClick()
        val card = shown(room, UserInfoAdminDialog::class.java).second
        assertTrue(withText(card, "发送消息") != null && withText(card, "禁言") != null)
    }

    @Test
    fun theInviteToTurnPrivateGoesOnlyToAGuestOnTheMicAndNotTwiceWithinFiveSeconds() {
        val anchorId = register(ANCHOR, 2)
        state.user(anchorId).addProperty("option", 16)
        val guestId = register(GUEST, 1)
        val room = anchorOpensHerRoom()
        val roomId = rooms.rooms.keys.single()
        waitFor { room.screen.topLayout.ownerNickText.text.toString() == "user$ANCHOR" }
        val menu = (room.screen.bottomLayout as RoomTwoBinding4).titleTextView
        fun invite() {
            menu.performClick()
            tap(shown(room, AnchorMenuDialog::class.java).second, "转专属")
            answerPrompt(room, "邀请")
        }

        // Nobody on the mic: the invite goes nowhere.
        invite()
        assertTrue(events(roomId, 205).isEmpty())

        // A guest on the mic gets it; asked again at once, the app refuses.
        UserApiPayRoutes.setCoins(state, state.user(guestId), 100)
        JobSession.fromAnotherPhone(guestId, "POST", "api/v1/live_rooms/$roomId/users")
        guestWentOnMic(roomId, guestId)
        waitFor { room.vm.dataVM.isOwnerOnMic }
        secondTap()
        invite()
        waitFor { events(roomId, 205).size == 1 }
        secondTap()
        invite()
        assertEquals("已邀请，请稍后再次邀请", toastText())
        assertEquals(1, events(roomId, 205).size)
    }

    @Test
    fun aGuestEntersFromTheHomeListAsksForTheMicGoesOnItWhenTheAnchorAgreesAndLeavesIt() {
        val guestId = register(GUEST, 1)
        rooms.freeMicCards[guestId] = 1
        val (roomId, room) = guestEntersTheRoom()
        val anchorId = rooms.rooms[roomId]!!.get("_owner").asString

        // The header shows the anchor, the users online besides her and her free mic card.
        val header = room.screen.topLayout
        waitFor { header.ownerNickText.text.toString() == "user$ANCHOR" && header.freeMicCardText.text.toString() == "免费上麦卡 1" }
        assertEquals("在线 1", header.onlineCountText.text.toString())

        // She asks for the mic: the app offers her free card, she takes it and waits for the anchor.
        room.screen.bottomLayout.ivMic.performClick()
        answerPrompt(room, "好的")
        waitFor { rooms.waiting[roomId]?.contains(guestId) == true }
        waitFor { events(roomId, 500).any { it.getJSONObject("sender").getString("_id") == guestId } }

        // The anchor agrees on her phone: she goes on the mic, on her free card.
        fromOtherPhone(anchorId, roomId, InviteMessageFactory.getAnchorAgreeApplyMicMessage(user(anchorId), user(guestId)))
        waitFor { rooms.rooms[roomId]!!.get("_mic").let { !it.isJsonNull && it.asString == guestId } }
        assertEquals(0, rooms.freeMicCards[guestId])

        // The same button now takes her off the mic.
        waitFor { room.vm.interactionVM.buttonText.value == "点我下麦" }
        secondTap()
        room.screen.bottomLayout.ivMic.performClick()
        waitFor { rooms.rooms[roomId]!!.get("_mic").isJsonNull }
    }

    @Test
    fun aGuestWritesAndWavesToTheAnchorAndLeaves() {
        val guestId = register(GUEST, 1)
        UserApiPayRoutes.setCoins(state, state.user(guestId), 100)
        val (roomId, room) = guestEntersTheRoom()
        val anchorId = rooms.rooms[roomId]!!.get("_owner").asString
        waitFor { room.vm.giftVM.selectedGift != null }

        // The chat button opens the input; what she types and sends with 发送 goes to the room.
        room.screen.bottomLayout.ivGift.performClick()
        JobSession.idle()
        val asked = shadowOf(room).peekNextStartedActivityForResult()
        assertEquals(RoomTwoInputActivity::class.java.name, asked.intent.component!!.className)
        val input = start.settle() as RoomTwoInputActivity
        val field = input.findViewById<EditText>(R.id.inputEdit)!!
        tap(field)
        field.setText("你好")
        tap(withText(input.window.decorView, "发送")!!)
        waitFor { input.isFinishing }
        shadowOf(room).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(input).resultIntent)
        waitFor { RongHub.getChatRoomMessages(roomId).any { (it.content as? TextMessage)?.content?.contains("你好") == true } }
        assertTrue(room.screen.messageRv.adapter!!.itemCount > 0)

        // The wave sends the anchor the small gift and flies it over the room.
        var flown = 0
        room.screen.layoutSmallGiftRoot.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) { flown++ }
            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        room.screen.bottomLayout.lottieAnimation.performClick()
        waitFor { GiftApiRoutes.presentations(state).isNotEmpty() }
        assertEquals(anchorId, GiftApiRoutes.presentations(state).single().get("to").asString)
        assertEquals("g1", GiftApiRoutes.presentations(state).single().get("gift_id").asString)
        assertEquals(99L, state.coins[guestId])
        // Its view leaves the room when the flight ends.
        waitFor { flown == 1 && room.screen.layoutSmallGiftRoot.childCount == 0 }
        // Two seconds after the room opened its gift lanes started: the top one shows who sent it.
        waitFor { room.screen.layoutGiftNormal1.root.isShown && room.screen.layoutGiftNormal1.tvTag.text.toString() == "user$GUEST" }

        // She leaves from the header's close button.
        room.screen.topLayout.closeText.performClick()
        answerPrompt(room, "确定")
        waitFor { rooms.members[roomId]?.contains(guestId) == false }
        waitFor { room.isFinishing }
    }

    @Test
    fun theGuestOnTheMicAgreesToTheAnchorsInviteToTurnPrivate() {
        val guestId = register(GUEST, 1)
        UserApiPayRoutes.setCoins(state, state.user(guestId), 100)
        val (roomId, room) = guestEntersTheRoom()
        val anchorId = rooms.rooms[roomId]!!.get("_owner").asString
        guestWentOnMic(roomId, guestId)
        waitFor { room.vm.dataVM.isCurrentUserOnMic }

        // The anchor's invite reaches her: she agrees, and her answer goes to the anchor.
        fromOtherPhone(anchorId, roomId, InviteMessageFactory.getRYTurnToPrivateNotice(user(anchorId), user(guestId), 0))
        answerPrompt(room, "确认")
        waitFor { events(roomId, 205).any { it.getJSONObject("sender").getString("_id") == guestId } }
        val answer = events(roomId, 205).single { it.getJSONObject("sender").getString("_id") == guestId }
        assertEquals(anchorId, answer.getJSONObject("receiver").getString("_id"))
        assertTrue(answer.getBoolean("agree"))
    }

    @Test
    fun aGuestOpensTheAnchorsCardAndTheOnlineListBefriendsReportsAndSharesTheAnchor() {
        val guestId = register(GUEST, 1)
        val friendId = register(FRIEND, 1)
        UserApiRoutes.befriend(state, guestId, friendId)
        UserApiPayRoutes.setCoins(state, state.user(guestId), 100)
        val (roomId, room) = guestEntersTheRoom()
        val anchorId = rooms.rooms[roomId]!!.get("_owner").asString
        val header = room.screen.topLayout
        waitFor { header.ownerNickText.text.toString() == "user$ANCHOR" && header.addFriendText.visibility == View.VISIBLE }

        // The anchor's avatar opens her card; the online count opens the list of who is in.
        header.ownerAvatarImg.performClick()
        shown(room, UserInfoDialog::class.java).first.dismissAllowingStateLoss()
        // Her friend comes in too (from his phone): the list shows them both.
        JobSession.fromAnotherPhone(friendId, "POST", "api/v1/live_rooms/$roomId/users")
        header.onlineCountText.performClick()
        val (online, list) = shown(room, RankDialog::class.java)
        waitFor { withText(list, "user$GUEST") != null && withText(list, "user$FRIEND") != null }
        online.dismissAllowingStateLoss()

        // She adds the anchor as a friend: it costs her coins.
        header.addFriendText.performClick()
        tap(withText(shown(room, AddFriendDialog::class.java).second, "加好友")!!)
        waitFor { anchorId in UserApiRoutes.friends(state.user(guestId)).map { it.asString } }
        assertEquals(100L - RoomTwoApiRoutes.ADD_FRIEND_COINS, state.coins[guestId])

        // She reports the anchor, with a reason.
        header.reportText.performClick()
        val complaint = shown(room, ComplaintDialog::class.java).second
        val reasons = complaint.findViewById<RecyclerView>(R.id.dialog_complaint_rv)!!
        layOut(reasons)
        reasons.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        complaint.findViewById<View>(R.id.dialog_complaint_tv_sure)!!.performClick()
        waitFor { RoomApiRoutes.rooms(state).complaints.isNotEmpty() }
        assertEquals(anchorId, RoomApiRoutes.rooms(state).complaints.single().get("to_user").asString)
        assertEquals(roomId, RoomApiRoutes.rooms(state).complaints.single().get("to_room").asString)

        // She shares the room: her friend list opens, and the friend she taps gets the invite.
        header.shareText.performClick()
        val friends = shown(room, RoomInviteFriendDialog::class.java).second
        fun lists(view: View): List<RecyclerView> = when (view) {
            is RecyclerView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
            else -> emptyList()
        }
        waitFor { lists(friends).any { (it.adapter?.itemCount ?: 0) > 0 } }
        waitFor { withText(friends, "user$FRIEND")?.isShown == true }
        tap(withText(friends, "user$FRIEND")!!)
        waitFor { RongHub.getMessages(friendId, Conversation.ConversationType.PRIVATE, guestId).isNotEmpty() }
        val invite = RongHub.getMessages(friendId, Conversation.ConversationType.PRIVATE, guestId).single().content as RongYunInviteMessage
        assertTrue(invite.extra.contains("\"roomId\":\"$roomId\""))
    }

    private companion object {
        const val ANCHOR = "13800005401"
        const val GUEST = "13800005402"
        const val FRIEND = "13800005403"
    }
}
