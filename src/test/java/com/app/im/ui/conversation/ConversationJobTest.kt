package com.app.im.ui.conversation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.database.AppDatabaseHelper
import backend.BackendCrypto
import backend.GiftApiRoutes
import backend.IMApiRoutes
import backend.IntimaciesApiRoutes
import backend.RoomApiRoutes
import backend.TestBackend
import backend.UserApiRoutes
import backend.VideoCallApiRoutes
import app.databinding2.SaveContentBaseBinding
import com.app.business.app.APPModuleService
import com.app.im.ui.custom.AddFriendSuccessMessage
import com.app.im.ui.dialog.WeChatCodeDialog
import com.app.user.UserManager
import com.app.user.wallet.UserWalletManager
import com.blind.date.pan.xin.R
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.runBlocking
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.room.RoomHelper
import com.app.room.three.RoomThreeActivity
import com.app.user.member.ui.member.center.MemberCenterActivity
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunInviteMessage
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.withText
import io.rong.imlib.RongHub
import io.rong.imlib.model.Conversation
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import start.JobSession
import start.JobSession.waitFor
import start.MessagesTab
import start.StartHelper
import util.ChatLauncher
import java.io.File
import java.time.Duration

/**
 * A 1:1 chat: opened from her message in the messages tab, her name and the add-friend button; her profile and
 * WeChat state as it opens, adding her as a friend for coins, her WeChat code card, sending
 * a text (checked by the backend), a voice message and a picture, her reply, who is stopped from
 * sending, the VIP offer a man without it gets, and joining a room from an invite.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationJobTest {
    private val chats = mutableListOf<ActivityController<ConversationActivity>>()
    private val start = StartHelper()

    @Before
    fun setUp() {
        JobSession.start()
        // The app's own store as a fresh install has it (see IMTabTest.setUp).
        AppDatabaseHelper.instance?.close()
        AppDatabaseHelper.instance = null
    }

    @After
    fun tearDown() {
        JobSession.closeRoomThree()
        chats.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.close(start)
    }

    /** Signs in, the SDKs started as the main screen starts them, and opens the chat with this user as a profile's chat button does. */
    private fun openChat(phone: String, targetId: String): ConversationActivity {
        val screen = JobSession.signIn(phone)
        val signedIn = UserManager.instance.getUserInfo()
        APPModuleService.getInstance().initSdk(screen)
        ChatLauncher.startChat(screen, targetId, null)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().also { chats += it }.get()
        waitFor { ConversationViewModel.getInstance()?.targetUser?._id == targetId }
        // The chat also reloads his own info as it opens; a coin change on the server comes after it has landed.
        waitFor { UserManager.instance.getUserInfo() !== signedIn }
        return chat
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> if (view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        else -> emptyList()
    }

    /** The text of the last toast, plain or in ToastUtil's own view. */
    private fun toast(): String? =
        ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

    private fun type(chat: ConversationActivity, text: String) {
        chat.findViewById<EditText>(io.rong.sight.R.id.edit_btn)!!.setText(text)
        chat.findViewById<View>(io.rong.sight.R.id.input_panel_send_btn)!!.performClick()
    }

    private fun received(userId: String, from: String) =
        RongHub.getMessages(userId, Conversation.ConversationType.PRIVATE, from).map { it.content }

    /** The texts of the dialog the chat shows under this tag, once it shows. */
    private fun dialogTexts(chat: ConversationActivity, tag: String): List<String> {
        waitFor { (chat.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return texts((chat.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView())
    }

    @Test
    fun fromHerMessageInTheMessagesTab_heAddsHerAsAFriendThroughTheChatsButton() {
        val him = JobSession.user("13800006124", 1)
        val her = JobSession.user("13800006125", 2)
        val state = TestBackend.state()
        state.user(her).getAsJsonObject("profile").addProperty("age", 25)
        // His avatar, which his refreshed user info is put in the IM user cache with.
        state.user(him).getAsJsonObject("profile").add("avatar", JsonObject().apply { addProperty("url", "files/him.png") })
        GiftApiRoutes.setCoins(state, him, 30)
        RongHub.sendMessage(Conversation.ConversationType.PRIVATE, her, him, TextMessage.obtain("你好呀"))

        val chat = MessagesTab(start).open("13800006124").chatWith("user13800006125") as ConversationActivity
        // The chat names her, and once his own profile is refreshed it offers adding her.
        waitFor { "user13800006125" in texts(chat.binding.root) }
        assertTrue(texts(chat.binding.root).toString(), texts(chat.binding.root).any { it.startsWith("25岁") })
        waitFor { chat.binding.titleTextView.visibility == View.VISIBLE }
        assertEquals("加好友", chat.binding.titleTextView.text.toString())
        chat.binding.titleTextView.performClick()
        // The dialog shows the two of them; he confirms with its 加好友.
        waitFor { dialogTexts(chat, "AddFriendDialog").containsAll(listOf("user13800006124", "user13800006125")) }
        tap(withText((chat.supportFragmentManager.findFragmentByTag("AddFriendDialog") as DialogFragment).requireView(), "加好友")!!)
        waitFor { UserApiRoutes.friends(state.user(him)).contains(JsonPrimitive(her)) }
        waitFor { chat.binding.titleTextView.visibility == View.GONE }
    }

    @Test
    fun aVoiceMessageReachesHerAndIsSubmittedForAudit() {
        val him = JobSession.user("13800006103", 1)
        val her = JobSession.user("13800006104", 2)
        val chat = openChat("13800006103", her)

        // Voice input (the microphone allowed), then hold to speak and let go.
        val toggle = chat.findViewById<View>(io.rong.sight.R.id.input_panel_voice_toggle)!!
        touch(toggle, MotionEvent.ACTION_DOWN)
        touch(toggle, MotionEvent.ACTION_UP)
        val speak = buttons(chat.window.decorView).single { it.text.toString() == "按住说话" }
        waitFor { speak.visibility == View.VISIBLE }
        touch(speak, MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        touch(speak, MotionEvent.ACTION_UP)

        waitFor { received(her, him).any { it is HQVoiceMessage } }
        val voice = received(her, him).single() as HQVoiceMessage
        // The file she gets is the one submitted for audit, as sent to her.
        waitFor { IMApiRoutes.audits(TestBackend.state()).isNotEmpty() }
        val audit = IMApiRoutes.audits(TestBackend.state())
        assertEquals(listOf(voice.fileUrl.toString()), audit.keys.toList())
        assertEquals(her, audit.values.single().get("to").asString)
    }

    @Test
    fun aWomanWithoutFaceCheckAndAUserWritingToHisOwnGenderAreStopped() {
        val him = JobSession.user("13800006105", 1)
        val her = JobSession.user("13800006106", 2)
        val other = JobSession.user("13800006107", 1)
        // She has checked her phone, not her face.
        TestBackend.state().user(her).addProperty("identity", 1)

        val hers = openChat("13800006106", him)
        type(hers, "你好")
        assertTrue(dialogTexts(hers, "tips").toString(), "平台提倡真实交友，必须完成实名认证后才能使用该功能哦~" in dialogTexts(hers, "tips"))
        assertTrue(received(him, her).isEmpty())
        chats.forEach { it.pause().stop().destroy() }
        chats.clear()

        val his = openChat("13800006105", other)
        type(his, "你好")
        assertTrue(dialogTexts(his, "tips").toString(), "为防止过度打扰，禁止给同性用户发送信息" in dialogTexts(his, "tips"))
        assertTrue(received(other, him).isEmpty())
    }

    @Test
    fun anInviteInTheChatTakesHimIntoHerRoom() {
        JobSession.user("13800006108", 2)
        val guest = JobSession.user("13800006109", 1)
        val rooms = RoomApiRoutes.rooms(TestBackend.state())
        // She opens her room and invites him from it: the invite card reaches his chat with her.
        val hostScreen = JobSession.signIn("13800006108")
        RoomHelper().createRoom(hostScreen, 0)
        waitFor { JobSession.nextScreen() == RoomThreeActivity::class.java.name }
        val roomId = rooms.rooms.keys.single()
        val host = rooms.rooms[roomId]!!.get("_owner").asString
        val invite = RongYunInviteMessage.obtain()
        invite.extra = """{"nickname":"user13800006108","info":"28岁","roomType":0,"roomId":"$roomId","twoRoom":false}"""
        RongHub.sendMessage(Conversation.ConversationType.PRIVATE, host, guest, invite)

        val chat = openChat("13800006109", host)
        val list = chat.findViewById<ViewGroup>(com.blind.date.pan.xin.R.id.rc_message_list)!!
        waitFor { "邀请你加入交友房" in texts(list) }
        // He taps her avatar on the card: he is in her room and its screen opens.
        list.findViewById<View>(com.blind.date.pan.xin.R.id.item_im_custom_invite_iv_avatar)!!.performClick()
        waitFor { rooms.members[roomId]?.contains(guest) == true }
        waitFor { JobSession.nextScreen() == RoomThreeActivity::class.java.name }
    }

    @Test
    fun aPictureFromTheGalleryReachesAFriendOnceUploadedAndChecked() {
        val him = JobSession.user("13800006110", 1)
        val her = JobSession.user("13800006111", 2)
        UserApiRoutes.befriend(TestBackend.state(), him, her)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        val chat = openChat("13800006110", her)

        // The plus button, then 照片: the gallery opens, and he picks a photo there.
        buttons(chat.window.decorView).single { it.text.toString() == "+" }.performClick()
        val photos = buttons(chat.window.decorView).single { it.text.toString() == "照片" }
        photos.performClick()
        waitFor { shadowOf(chat).peekNextStartedActivityForResult()?.intent?.action == Intent.ACTION_GET_CONTENT }
        val pick = shadowOf(chat).nextStartedActivityForResult
        val photo = File(chat.cacheDir, "beach.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        waitFor { received(her, him).any { it is ImageMessage } }
    }

    @Test
    fun aTextPassingTheBackendCheckReachesHerAndABlockedOneStaysInTheBox() {
        val him = JobSession.user("13800006112", 1)
        val her = JobSession.user("13800006113", 2)
        TestBackend.state().blockedWords.add("微信号")
        val chat = openChat("13800006112", her)
        val input = chat.findViewById<EditText>(io.rong.sight.R.id.edit_btn)!!
        val list = chat.findViewById<ViewGroup>(com.blind.date.pan.xin.R.id.rc_message_list)!!

        type(chat, "周末一起看电影吗")
        waitFor { received(her, him).isNotEmpty() }
        assertEquals("周末一起看电影吗", (received(her, him).single() as TextMessage).content)
        waitFor { "周末一起看电影吗" in texts(list) }
        assertEquals("", input.text.toString())

        // The check rejects this one: he is told, nothing is sent, and the text stays for him to change. (The send
        // button takes one tap a second, so he types it after more than a second.)
        Thread.sleep(1100)
        type(chat, "加我微信号abc")
        waitFor { toast() == "您发送的内容不符合平台规范，请修改后重试" }
        assertEquals("加我微信号abc", input.text.toString())
        assertEquals(1, received(her, him).size)
    }

    @Test
    fun herReplyShowsInTheOpenChatAndCountsAsRead() {
        val him = JobSession.user("13800006114", 1)
        val her = JobSession.user("13800006115", 2)
        val chat = openChat("13800006114", her)
        val list = chat.findViewById<ViewGroup>(com.blind.date.pan.xin.R.id.rc_message_list)!!

        RongHub.sendMessage(Conversation.ConversationType.PRIVATE, her, him, TextMessage.obtain("好呀，看哪部？"))
        waitFor { "好呀，看哪部？" in texts(list) }
        assertEquals(0, RongHub.getConversations(him).single { it.targetId == her }.unreadMessageCount)
    }

    @Test
    fun aManWithoutVipIsOfferedItWhenSheTakesVideoCallsAndItOpensTheMemberCenter() {
        JobSession.user("13800006116", 1)
        val her = JobSession.user("13800006117", 2)
        VideoCallApiRoutes.one2one(TestBackend.state().user(her)).apply {
            addProperty("auth_status", 1)
            addProperty("min_coin_amount", 100)
        }
        // Video calls are switched on in the runtime parameters, fetched as a response's version asks.
        JobSession.signIn("13800006116")
        TestBackend.state().runtimeParameterVersion = "chat-vip"
        RuntimeParametersUtil.checkAndUpdate("chat-vip")
        waitFor { RuntimeParametersUtil.isOne2OneOpen }

        val chat = openChat("13800006116", her)
        val dialog = dialogTexts(chat, "roomThreeVipTip")
        assertTrue(dialog.toString(), "开通会员\n享视频通话费用半价" in dialog)
        assertTrue(dialog.toString(), dialog.any { "当前：100心意/分钟" in it })
        val open = (chat.supportFragmentManager.findFragmentByTag("roomThreeVipTip") as DialogFragment).requireView()
        textViews(open).single { it.text.toString() == "开通会员" }.performClick()
        waitFor { JobSession.nextScreen() == MemberCenterActivity::class.java.name }
    }

    @Test
    fun theChatLoadsHerProfileAndWeChatStateAndOffersAddingHerUnlessAWeChatRequestIsPending() {
        val him = JobSession.user("13800006118", 1)
        val her = JobSession.user("13800006119", 2)
        val chat = openChat("13800006118", her)
        val vm = ConversationViewModel.getInstance()!!
        waitFor { vm.wechatAddState.value == ConversationViewModel.WechatApplyState.WechatNoApply }
        assertEquals("user13800006119", vm.intimacyViewModel.nickName.get())
        // His user info refreshes (as after a recharge): she is no friend, so the add-friend button shows.
        runBlocking { UserWalletManager.instance.refreshCoin() }
        waitFor { chat.binding.titleTextView.visibility == View.VISIBLE }
        chats.forEach { it.pause().stop().destroy() }
        chats.clear()

        // She has asked for his WeChat (owner her, so the code calls it outgoing): the button stays hidden.
        UserApiRoutes.wechatApplies(TestBackend.state()).add(JsonObject().apply {
            addProperty("_id", "1"); addProperty("owner", her); addProperty("be_applied", him)
        })
        val again = openChat("13800006118", her)
        waitFor { ConversationViewModel.getInstance()!!.wechatAddState.value == ConversationViewModel.WechatApplyState.WechatOutgoingApply }
        runBlocking { UserWalletManager.instance.refreshCoin() }
        JobSession.idle()
        assertEquals(View.GONE, again.binding.titleTextView.visibility)
    }

    @Test
    fun addingHerAsAFriendFromTheChatCostsCoinsAndWithoutThemOffersARecharge() {
        val him = JobSession.user("13800006120", 1)
        val her = JobSession.user("13800006121", 2)
        val state = TestBackend.state()
        // His avatar, which his refreshed user info is put in the IM user cache with.
        state.user(him).getAsJsonObject("profile").add("avatar", JsonObject().apply { addProperty("url", "files/him.png") })
        val chat = openChat("13800006120", her)
        runBlocking { UserWalletManager.instance.refreshCoin() }
        waitFor { chat.binding.titleTextView.visibility == View.VISIBLE }
        fun addFriend() {
            chat.binding.titleTextView.performClick()
            dialogTexts(chat, "AddFriendDialog")
            tap(withText((chat.supportFragmentManager.findFragmentByTag("AddFriendDialog") as DialogFragment).requireView(), "加好友")!!)
        }

        addFriend()
        assertTrue("心意值不足，添加好友需要20心意值" in dialogTexts(chat, "PayToastDialog"))
        assertEquals(0, UserApiRoutes.friends(state.user(him)).size())

        // With coins (his wallet refreshed) he pays for her, they are friends and the button goes.
        GiftApiRoutes.setCoins(state, him, 30)
        runBlocking { UserWalletManager.instance.refreshCoin() }
        Thread.sleep(1100) // the button takes one tap a second
        addFriend()
        waitFor { UserApiRoutes.friends(state.user(him)).contains(JsonPrimitive(her)) }
        assertEquals(30L - RoomApiRoutes.ADD_FRIEND_COINS, state.coins[him])
        waitFor { chat.binding.titleTextView.visibility == View.GONE }
        assertEquals("你成功添加user13800006121为【好友】", toast())
        waitFor { received(her, him).any { it is AddFriendSuccessMessage } }
    }

    @Test
    fun herWeChatCodeShowsInTheChatAndOpensLarge() {
        val him = JobSession.user("13800006122", 1)
        val her = JobSession.user("13800006123", 2)
        val chat = openChat("13800006122", her)
        val url = System.getProperty("app.server.url") + "files/her-qr.png"
        TestBackend.state().files["her-qr.png"] = byteArrayOf(1, 2, 3, 4)
        val bean = JsonObject().apply { addProperty("qrcode", BackendCrypto.encrypt(url)) }
        RongHub.sendMessage(Conversation.ConversationType.PRIVATE, her, him, "YH:CustomQrcode",
            JsonObject().apply { addProperty("extra", bean.toString()) }.toString())

        val list = chat.findViewById<ViewGroup>(R.id.rc_message_list)!!
        waitFor { list.findViewById<View>(R.id.saveTv) != null }
        // The card's root holds its binding as its tag.
        val card = (list.findViewById<View>(R.id.saveTv)!!.parent as View).tag as SaveContentBaseBinding
        // The card has its size and words: the code to tap and the button that saves it.
        assertTrue(card.qrImage.width > 0 && card.qrImage.height > 0)
        assertEquals("保存到相册", card.downloadButton.text.toString())
        card.qrImage.performClick()
        dialogTexts(chat, "WeChatCodeDialog")
        val dialog = chat.supportFragmentManager.findFragmentByTag("WeChatCodeDialog") as WeChatCodeDialog
        assertEquals(url, dialog.createBinding()!!.url)
        // Saving it downloads the picture into the gallery.
        dialog.createBinding()!!.confirmText.performClick()
        waitFor { toast() == "二维码已下载至本地相册" }
    }

    @Test
    fun theIntimacyStripShowsOurLevelAndATapOnItOpensTheIntimacyDialog() {
        val him = JobSession.user("13800006161", 1)
        val her = JobSession.user("13800006162", 2)
        IntimaciesApiRoutes.addCoins(TestBackend.state(), him, her, 120)
        val chat = openChat("13800006161", her)

        // A man and a woman: the strip shows the intimacy bar with our level and degrees (120 coins).
        val strip = chat.binding.contentBinding
        waitFor { strip.intimacyView.visibility == View.VISIBLE && strip.textLeft.text.startsWith("Lv.2") }
        assertEquals("Lv.2 / 12.0℃", strip.textLeft.text.toString())
        assertEquals(View.GONE, strip.textRight.visibility)
        strip.intimacyView.performClick()
        assertTrue(dialogTexts(chat, "IntimacyDialog").isNotEmpty())
    }

    @Test
    fun twoMenHaveNoIntimacyAndTheStripNamesTheOther() {
        JobSession.user("13800006163", 1)
        val other = JobSession.user("13800006164", 1)
        val chat = openChat("13800006163", other)

        val strip = chat.binding.contentBinding
        waitFor { strip.textRight.visibility == View.VISIBLE }
        assertEquals("user13800006164", strip.textRight.text.toString())
        assertEquals(View.GONE, strip.intimacyView.visibility)
    }

    private fun touch(view: View, action: Int) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, 0f, 0f, 0))
        JobSession.idle()
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
