package com.app.room.three

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.match.dialog.AddFriendSuccessDialog
import app.match.dialog.RoomInviteFriendDialog
import app.match.dialog.ShareDialog
import app.match.dialog.UserInfoAdminDialog
import app.match.dialog.UserInfoDialog
import app.dialog2.IosPromptDialog
import app.match.dialog.WxInfoDialog
import backend.BackendCrypto
import backend.RoomApiRoutes
import backend.TestBackend
import backend.UserApiPayRoutes
import backend.UserApiRoutes
import com.app.business.app.APPModuleService
import com.app.business.network.ServiceTimeManager
import com.app.user.account.ui.relation.UserManageDialogFragment
import com.mitezo.blind.date.ui.activity.ExposeActivity
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.withText
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.im.ui.dialog.AddFriendDialog
import com.app.room.RoomHelper
import com.app.room.three.dialog.UserDetailDialog
import com.basic.dialog.BindingDialog
import com.blind.date.pan.xin.R
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunInviteMessage
import databinding.ConfirmDialogBinding
import io.rong.imlib.RongHub
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import roomtype.UpMicType
import start.JobSession
import start.JobSession.waitFor

/** The three-person room with both guests on the mic: what the room tells them, and what they do with each other. */
@RunWith(RobolectricTestRunner::class)
class RoomThreeGuestsJobTest {
    private val opened = mutableListOf<ActivityController<RoomThreeActivity>>()

    /** What the app's start does besides: its SDKs started, so room messages reach the room. */
    @Before
    fun setUp() {
        JobSession.start()
        APPModuleService.getInstance().initSdk(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.closeRoomThree()
        JobSession.stop()
    }

    private val rooms get() = RoomApiRoutes.rooms(TestBackend.state())
    private val vm get() = RoomThreeVM.getInstance()

    /** The matchmaker opens a public room; the room's id. */
    private fun openRoom(): String {
        JobSession.user(MATCHMAKER, 2)
        RoomHelper().createRoom(JobSession.signIn(MATCHMAKER), 0)
        waitFor { rooms.rooms.isNotEmpty() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return rooms.rooms.keys.last()
    }

    /** The user of this phone signs in, enters the room and goes on the mic, paying in coins. */
    private fun onMic(roomId: String, phone: String, id: String) {
        UserApiPayRoutes.setCoins(TestBackend.state(), TestBackend.state().user(id), 500)
        var joined: Boolean? = null
        RoomHelper().joinRoom(JobSession.signIn(phone), roomId) { joined = it }
        waitFor { joined != null }
        assertEquals(true, joined)
        vm.applyUpMic(UpMicType.Normal) {}
        waitFor { vm.roomDataProxy.isOnMic }
    }

    /** The room screen the app asked to open last, opened; a guest closes the perfect-info banner it shows at the top. */
    private fun roomScreen(): RoomThreeActivity {
        var intent: Intent? = null
        while (true) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            if (next.component?.className == RoomThreeActivity::class.java.name) intent = next
        }
        val screen = Robolectric.buildActivity(RoomThreeActivity::class.java, intent).setup().also { opened += it }.get()
        screen.findViewById<View>(R.id.age_arrow_img)?.let { tap(it) }
        return screen
    }

    /** The man, then the woman, go on the mic; the room screen of the woman, who acts last. */
    private fun guestsOnMic(roomId: String, maleId: String, femaleId: String): RoomThreeActivity {
        onMic(roomId, MALE, maleId)
        onMic(roomId, FEMALE, femaleId)
        waitFor { rooms.rooms[roomId]!!.get("stage").asInt == 0 }
        return roomScreen()
    }

    /** The dialog of this type the screen shows, and its window's views. */
    /** The phone turns: the system re-creates the screen and the dialog it showed, which closes. */
    private fun closesWhenTheScreenTurns(type: Class<out DialogFragment>) {
        val turned = opened.last().recreate().get()
        waitFor { turned.supportFragmentManager.fragments.none { type.isInstance(it) } }
    }

    private fun <T : DialogFragment> shown(screen: RoomThreeActivity, type: Class<T>): Pair<T, View> {
        waitFor { screen.supportFragmentManager.fragments.any { type.isInstance(it) && (it as DialogFragment).dialog != null } }
        val dialog = type.cast(screen.supportFragmentManager.fragments.last { type.isInstance(it) })!!
        return dialog to dialog.dialog!!.window!!.decorView
    }

    /** The confirm dialog showing this text; taps its confirm button. */
    private fun confirm(screen: RoomThreeActivity, text: String) {
        waitFor {
            screen.supportFragmentManager.fragments.any {
                it is BindingDialog<*> && it.dialog != null && (it.binding as? ConfirmDialogBinding)?.tvContent?.text.toString() == text
            }
        }
        val dialog = screen.supportFragmentManager.fragments.last { it is BindingDialog<*> && (it.binding as? ConfirmDialogBinding)?.tvContent?.text.toString() == text }
        ((dialog as BindingDialog<*>).binding as ConfirmDialogBinding).tvConfirm.performClick()
    }

    /** The male guest goes on the mic; the viewer joins and opens the manage sheet from his card's 更多. */
    private fun viewersManageSheetOnTheMaleGuest(roomId: String, maleId: String): View {
        onMic(roomId, MALE, maleId)
        var joined: Boolean? = null
        RoomHelper().joinRoom(JobSession.signIn(FEMALE), roomId) { joined = it }
        waitFor { joined != null }
        val screen = roomScreen()
        screen.binding.layoutGuestInfo.ivMaleAvatar.performClick()
        // 更多 has a place of its own on the card, clear of the other buttons.
        tap(withText(shown(screen, UserInfoDialog::class.java).second, "更多")!!)
        return shown(screen, UserManageDialogFragment::class.java).second
    }

    /** The texts of the shown text views under this view, in order. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun chat(roomId: String) = RongHub.getChatRoomMessages(roomId).mapNotNull { (it.content as? TextMessage)?.content }

    @Test
    fun whenTheGuestsTimeTogetherRunsOutTheRoomTellsThemTheyMayBecomeFriends() {
        val state = TestBackend.state()
        state.runtimeParameters.addProperty("room_friend_minute_requirement", 1)
        state.runtimeParameterVersion = "stage-" + System.nanoTime()
        val roomId = openRoom()
        val maleId = JobSession.user(MALE, 1)
        val femaleId = JobSession.user(FEMALE, 2)
        guestsOnMic(roomId, maleId, femaleId)

        // They have been on the mic together for 55 of the 60 seconds the friend stage takes (by the
        // server clock as the app knows it, which runs on the looper's clock); the matchmaker's room
        // counts the rest down (in real seconds) and tells the server the stage is over.
        JobSession.signIn(MATCHMAKER)
        waitFor { RuntimeParametersUtil.roomFriendMinuteRequirement == 1 }
        val createdAt = ServiceTimeManager.getServiceTimeMillis() - 55_000
        rooms.rooms[roomId]!!.addProperty("stage_created_at", createdAt)
        // The waits run only what is due on the main looper and leave its clock (the server clock as the
        // app knows it) as it is: a room refresh landing late would otherwise count the time the looper
        // ran on as gone, bind the countdown at 0 or below, and the room would send nothing.
        fun waitKeepingTheClock(seconds: Int, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + seconds * 1000L
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }
        // A room refresh sent before (the sign-in's) may still land after a new one: refresh until the
        // room shows the new start, give late answers a second, and again.
        fun refreshed() = waitKeepingTheClock(10) { vm.roomDataProxy.roomBean.stage_created_at == createdAt || run { vm.requestRoomData(); false } }
        refreshed()
        runCatching { waitKeepingTheClock(1) { false } }
        refreshed()
        // The countdown runs in real seconds.
        waitKeepingTheClock(20) { rooms.stageMessages.isNotEmpty() }
        assertEquals(setOf(0), rooms.stageMessages.map { it.get("message_type").asInt }.toSet())
        val notice = chat(roomId).first { it.contains("\"type\":210") }
        assertTrue(notice.contains("可以加个好友私聊了"))
        assertTrue(notice.contains("\"receiverList\":[\"$maleId\",\"$femaleId\"]"))
    }

    @Test
    fun theGuestsBecomeFriendsAndThenAskForEachOthersWeChat() {
        // The friend stage lasts a minute on the server before the guests may exchange WeChat.
        TestBackend.state().runtimeParameters.addProperty("room_qrcode_minute_requirement", 1)
        val roomId = openRoom()
        val maleId = JobSession.user(MALE, 1)
        val femaleId = JobSession.user(FEMALE, 2)
        val screen = guestsOnMic(roomId, maleId, femaleId)
        val events = mutableListOf<RoomEvent>()
        vm.eventField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                vm.eventField.get()?.let { events.add(it) }
            }
        })

        // She asks to be friends, and confirms with the dialog's 加好友.
        screen.binding.layoutGuestInfo.tvAddFriend.performClick()
        tap(withText(shown(screen, AddFriendDialog::class.java).second, "加好友")!!)
        waitFor { rooms.rooms[roomId]!!.get("stage").asInt == 1 }
        assertTrue(UserApiRoutes.friends(TestBackend.state().user(femaleId)).contains(JsonPrimitive(maleId)))
        waitFor { events.any { it is RoomEvent.AddFriendSuccess } }
        waitFor { vm.roomDataProxy.roomBean.stage == 1 }

        // A minute of the friend stage has passed by the server's clock: the server moves the room to
        // stage 2 and tells it. She asks for his WeChat, and the request waits for him.
        synchronized(TestBackend.state()) {
            rooms.rooms[roomId]!!.addProperty("stage_created_at", rooms.rooms[roomId]!!.get("stage_created_at").asLong - 60_000)
        }
        waitFor { rooms.rooms[roomId]!!.get("stage").asInt == 2 && vm.roomDataProxy.roomBean.stage == 2 }
        repeat(10) { JobSession.idle() }
        assertEquals(2, vm.roomDataProxy.roomBean.stage)
        tap(screen.binding.layoutGuestInfo.tvAddWechat)
        confirm(screen, "是否向对方申请交换微信？")
        waitFor { UserApiRoutes.wechatApplies(TestBackend.state()).isNotEmpty() }
        val apply = UserApiRoutes.wechatApplies(TestBackend.state()).single()
        assertEquals(femaleId to maleId, apply.get("owner").asString to apply.get("be_applied").asString)
        waitFor { screen.supportFragmentManager.fragments.any { it is BindingDialog<*> && (it.binding as? ConfirmDialogBinding)?.tvContent?.text.toString() == "已成功发送加微信申请，等待对方同意" } }
    }

    @Test
    fun aGuestViewsTheOtherGuestsDetailsAndWeChatQrCode() {
        val roomId = openRoom()
        val maleId = JobSession.user(MALE, 1)
        val femaleId = JobSession.user(FEMALE, 2)
        TestBackend.state().user(maleId).getAsJsonObject("profile").addProperty("qrcode", BackendCrypto.encrypt("https://example.com/qr/$maleId.png"))
        val screen = guestsOnMic(roomId, maleId, femaleId)

        screen.binding.layoutGuestInfo.tvMaleDetail.performClick()
        // The dialog shows his details: the title, his mic count beside its label, and his code to share.
        val details = shown(screen, UserDetailDialog::class.java).second
        waitFor { "男嘉宾信息" in texts(details) }
        assertEquals("1", texts(details)[texts(details).indexOf("连麦") + 1])
        assertTrue("分享微信二维码" in texts(details) && "暂无微信二维码" !in texts(details))

        screen.binding.layoutGuestInfo.tvMaleWechat.performClick()
        assertEquals("https://example.com/qr/$maleId.png", shown(screen, WxInfoDialog::class.java).first.builder.wxImageUrl)
    }

    @Test
    fun theMatchmakerMutesAGuestFromHisCardAndLetsHimSpeakAgain() {
        val roomId = openRoom()
        val matchmaker = TestBackend.state().user(rooms.rooms[roomId]!!.get("_owner").asString)
        val maleId = JobSession.user(MALE, 1)
        onMic(roomId, MALE, maleId)
        JobSession.signIn(MATCHMAKER)
        val screen = roomScreen()
        fun muted() = matchmaker.getAsJsonArray("muted")?.any { it.asString == maleId } == true

        screen.binding.layoutGuestInfo.ivMaleAvatar.performClick()
        val ban = shown(screen, UserInfoAdminDialog::class.java).second.findViewById<TextView>(R.id.dialog_user_info_admin_tv_banInput)!!
        assertEquals("禁言", ban.text.toString())
        ban.performClick()
        waitFor { muted() }
        waitFor { vm.roomDataProxy.isMute(maleId) }

        screen.binding.layoutGuestInfo.ivMaleAvatar.performClick()
        val unban = shown(screen, UserInfoAdminDialog::class.java).second.findViewById<TextView>(R.id.dialog_user_info_admin_tv_banInput)!!
        assertEquals("取消禁言", unban.text.toString())
        unban.performClick()
        waitFor { !muted() }
    }

    @Test
    fun aViewerAddsTheMaleGuestAsAFriendFromHisCardPayingCoins() {
        val state = TestBackend.state()
        val roomId = openRoom()
        val maleId = JobSession.user(MALE, 1)
        onMic(roomId, MALE, maleId)
        val viewerId = JobSession.user(FEMALE, 2)
        var joined: Boolean? = null
        RoomHelper().joinRoom(JobSession.signIn(FEMALE), roomId) { joined = it }
        waitFor { joined != null }
        val screen = roomScreen()
        fun addFriendOnHisCard() {
            screen.binding.layoutGuestInfo.ivMaleAvatar.performClick()
            shown(screen, UserInfoDialog::class.java).second.findViewById<View>(R.id.dialog_user_info_tv_addFriend)!!.performClick()
        }

        // Without coins, the room offers her a recharge.
        addFriendOnHisCard()
        waitFor { screen.supportFragmentManager.fragments.any { it is IosPromptDialog } }
        assertEquals(0, UserApiRoutes.friends(state.user(viewerId)).size())

        // With coins she pays for it, they are friends, and her chat with him opens.
        UserApiPayRoutes.setCoins(state, state.user(viewerId), 100)
        addFriendOnHisCard()
        waitFor { UserApiRoutes.friends(state.user(viewerId)).contains(JsonPrimitive(maleId)) }
        assertEquals(100L - RoomApiRoutes.ADD_FRIEND_COINS, state.coins[viewerId])
        var chat: Intent? = null
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { chat = it } != null }
        assertEquals(maleId, chat!!.getStringExtra("targetId"))
    }

    @Test
    fun aViewerOpensTheManageSheetFromAGuestsCardsMoreButton() {
        val roomId = openRoom()
        val maleId = JobSession.user(MALE, 1)
        val viewerId = JobSession.user(FEMALE, 2)
        // 举报 on the sheet opens the report screen for him, and does not block him.
        tap(withText(viewersManageSheetOnTheMaleGuest(roomId, maleId), "举报")!!)
        JobSession.idle()
        val report = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ExposeActivity::class.java.name, report?.component?.className)
        assertEquals(maleId, report!!.getStringExtra("userId"))
        assertFalse(TestBackend.state().user(viewerId).get("blocked")?.asJsonArray?.contains(JsonPrimitive(maleId)) == true)
    }

    @Test
    fun theMatchmakerSharesTheRoomWithAFriendWhoGetsTheInvitation() {
        val state = TestBackend.state()
        state.runtimeParameters.add("mobile_wechat_share", JsonObject().apply {
            addProperty("title", "来相亲房坐坐")
            addProperty("redirect_url", "https://example.com/share")
        })
        state.runtimeParameterVersion = "share-" + System.nanoTime()
        val matchmakerId = JobSession.user(MATCHMAKER, 2)
        val friendId = JobSession.user(FRIEND, 1)
        UserApiRoutes.befriend(state, matchmakerId, friendId)
        RoomHelper().createRoom(JobSession.signIn(MATCHMAKER), 0)
        var intent: Intent? = null
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it }?.component?.className == RoomThreeActivity::class.java.name }
        val screen = Robolectric.buildActivity(RoomThreeActivity::class.java, intent).setup().also { opened += it }.get()
        val roomId = rooms.rooms.keys.last()
        waitFor { RuntimeParametersUtil.mobileWechatShare != null }

        screen.binding.layoutBottom.tvBottomShare.performClick()
        shown(screen, ShareDialog::class.java).second.findViewById<View>(R.id.dialog_share_lin_friend)!!.performClick()
        val (_, window) = shown(screen, RoomInviteFriendDialog::class.java)
        fun lists(view: View): List<RecyclerView> = when (view) {
            is RecyclerView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
            else -> emptyList()
        }
        waitFor { lists(window).any { (it.adapter?.itemCount ?: 0) == 1 } }
        val friends = lists(window).first { (it.adapter?.itemCount ?: 0) == 1 }
        friends.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        friends.layout(0, 0, 1080, friends.measuredHeight)
        friends.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        waitFor { RongHub.getMessages(friendId, Conversation.ConversationType.PRIVATE, matchmakerId).isNotEmpty() }
        val invite = RongHub.getMessages(friendId, Conversation.ConversationType.PRIVATE, matchmakerId).single().content as RongYunInviteMessage
        assertTrue(invite.extra.contains("\"roomId\":\"$roomId\""))
    }

    @Test
    fun theFriendListToShareWithClosesWhenTheRoomScreenIsRecreated() {
        val state = TestBackend.state()
        state.runtimeParameters.add("mobile_wechat_share", JsonObject().apply { addProperty("redirect_url", "https://example.com/share") })
        state.runtimeParameterVersion = "share-" + System.nanoTime()
        openRoom()
        val screen = roomScreen()
        waitFor { RuntimeParametersUtil.mobileWechatShare != null }
        screen.binding.layoutBottom.tvBottomShare.performClick()
        shown(screen, ShareDialog::class.java).second.findViewById<View>(R.id.dialog_share_lin_friend)!!.performClick()
        shown(screen, RoomInviteFriendDialog::class.java)

        closesWhenTheScreenTurns(RoomInviteFriendDialog::class.java)
    }

    @Test
    fun theWeChatAddedDialogClosesWhenTheRoomScreenIsRecreated() {
        val roomId = openRoom()
        val maleId = JobSession.user(MALE, 1)
        val femaleId = JobSession.user(FEMALE, 2)
        val screen = guestsOnMic(roomId, maleId, femaleId)
        // He takes her WeChat on his phone: her room shows that the two have each other's WeChat.
        JobSession.fromAnotherPhone(maleId, "POST", "api/v1/rooms/$roomId/mic/qrcode", "{\"from_id\":\"$maleId\",\"to_id\":\"$femaleId\"}")
        shown(screen, AddFriendSuccessDialog::class.java)

        closesWhenTheScreenTurns(AddFriendSuccessDialog::class.java)
    }

    @Test
    fun aViewerBlocksTheMaleGuestFromHisCardWhoStaysOnTheMic() {
        val roomId = openRoom()
        val maleId = JobSession.user(MALE, 1)
        val viewerId = JobSession.user(FEMALE, 2)
        val sheet = viewersManageSheetOnTheMaleGuest(roomId, maleId)
        waitFor { withText(sheet, "拉黑") != null }
        tap(withText(sheet, "拉黑")!!)
        JobSession.idle()
        waitFor { TestBackend.state().user(viewerId).getAsJsonArray("blocked")?.contains(JsonPrimitive(maleId)) == true }
        assertEquals(maleId, rooms.rooms[roomId]!!.get("_male").asString)
    }

    private companion object {
        const val MATCHMAKER = "13800006211"
        const val MALE = "13800006212"
        const val FEMALE = "13800006213"
        const val FRIEND = "13800006214"
    }
}
