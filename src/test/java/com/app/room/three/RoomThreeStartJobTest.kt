package com.app.room.three

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import adapter.ModelAdapter
import app.base2.IdRes
import app.databinding2.ShowCreateRoomBinding
import app.match.dialog.EvaluationDialog
import app.match.dialog.UserInfoAdminDialog
import backend.RoomApiRoutes
import backend.TestBackend
import backend.UserApiPayRoutes
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.room.blind_date_record.EvvaNixRecordActivity
import com.app.room.databinding.RoomItemBlindDateRecordBinding
import com.app.room.list.RoomTwoVH
import com.app.room.list.dialog.ShowCreateRoomDialog
import com.app.user.account.ui.relation.UserManageDialogFragment
import com.blind.date.pan.xin.R
import com.google.gson.JsonObject
import com.mitezo.blind.date.ui.activity.ExposeActivity
import com.mitezo.blind.date.ui.activity.IMSystemNotificationActivity
import com.mitezo.blind.date.ui.activity.MainActivity
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.withText
import com.mitezo.blind.date.ui.fragment.IMFragment
import com.mitezo.blind.date.ui.fragment.im.CustomConversationListFragment
import databinding.RoomTwoVhBinding
import evvanix.room.list.EvvaNixRoomFragment
import io.rong.imlib.RongHub
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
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
 * The three-person room from the app's start, through the user's taps: a guest enters from the room
 * list, goes on and off the mic, and rates the matchmaker after leaving; the matchmaker opens her
 * room from the create button and invites, mutes and kicks a viewer from his card; the on-mic
 * records open from the server's notice.
 */
@RunWith(RobolectricTestRunner::class)
class RoomThreeStartJobTest {
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        start.controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        JobSession.closeRoomThree()
        JobSession.stop()
    }

    private val rooms get() = RoomApiRoutes.rooms(TestBackend.state())

    /** The matchmaker opens a public room on her own phone; the room's id. */
    private fun roomOfTheMatchmaker(): String {
        JobSession.fromAnotherPhone(JobSession.user(MATCHMAKER, 2), "POST", "api/v2/rooms")
        return rooms.rooms.keys.last()
    }

    /** Lays a list out at a phone's size, as the next frame does. */
    private fun layOut(list: RecyclerView) {
        JobSession.idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** Taps the first view of this row of a list that takes taps. */
    private fun tapRow(list: RecyclerView, position: Int) {
        layOut(list)
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(list.findViewHolderForAdapterPosition(position)!!.itemView)!!.performClick()
        JobSession.idle()
    }

    /** The dialog of this type the screen shows, and its window's views. */
    private fun <T : DialogFragment> shown(screen: FragmentActivity, type: Class<T>): Pair<T, View> {
        waitFor { screen.supportFragmentManager.fragments.any { type.isInstance(it) && (it as DialogFragment).dialog != null } }
        val dialog = type.cast(screen.supportFragmentManager.fragments.last { type.isInstance(it) })!!
        return dialog to dialog.dialog!!.window!!.decorView
    }

    /** The guest (a woman with coins) starts the app and taps the matchmaker's room in the room list: its screen. */
    private fun guestEntersFromTheList(): RoomThreeActivity {
        UserApiPayRoutes.setCoins(TestBackend.state(), TestBackend.state().user(JobSession.user(GUEST, 2)), 500)
        val main = JobSession.launchSignedIn(start, GUEST)
        val list = main.supportFragmentManager.fragments.filterIsInstance<EvvaNixRoomFragment>().single().binding!!.recyclerView
        val models = (list.adapter as ModelAdapter<*>).models
        waitFor { models.any { it is RoomTwoVH } }
        layOut(list)
        val row = list.findViewHolderForAdapterPosition(models.indexOfFirst { it is RoomTwoVH })!!.itemView
        DataBindingUtil.getBinding<RoomTwoVhBinding>(row)!!.layoutRoom1.root.performClick()
        return start.leave(main) as RoomThreeActivity
    }

    /** She taps to go on the mic (paying its fee in coins); the female seat shows her. */
    private fun goOnTheMic(roomId: String, screen: RoomThreeActivity) {
        val guest = screen.binding.layoutGuestInfo
        assertEquals(View.GONE, guest.llFemaleSeat.visibility)
        assertEquals("申请上麦", guest.tvApplyMic.text.toString())
        guest.tvApplyMic.performClick()
        waitFor { rooms.rooms[roomId]!!.has("_female") && guest.llFemaleSeat.visibility == View.VISIBLE }
        assertEquals("user$GUEST", guest.tvFemaleNick.text.toString())
        assertEquals(View.GONE, guest.tvApplyMic.visibility)
        assertEquals(View.VISIBLE, guest.tvDownMic.visibility)
    }

    @Test
    fun aGuestFromTheRoomListGoesOnTheMicAndOffAgain() {
        val roomId = roomOfTheMatchmaker()
        val screen = guestEntersFromTheList()
        assertEquals("user$MATCHMAKER", screen.binding.layoutMediumInfo.tvMediumNick.text.toString())
        goOnTheMic(roomId, screen)

        // Leaving the mic asks first; she confirms and the seat is free again.
        screen.binding.layoutGuestInfo.tvDownMic.performClick()
        val (_, confirm) = shown(screen, app.dialog2.IosPromptDialog::class.java)
        assertEquals("确定", confirm.findViewById<TextView>(IdRes.linkView)!!.text.toString())
        confirm.findViewById<View>(IdRes.linkView)!!.performClick()
        waitFor { !rooms.rooms[roomId]!!.has("_female") && screen.binding.layoutGuestInfo.llFemaleSeat.visibility == View.GONE }
        assertEquals(View.VISIBLE, screen.binding.layoutGuestInfo.tvApplyMic.visibility)
    }

    @Test
    fun aGuestWhoLeavesFromTheMicRatesTheMatchmaker() {
        val roomId = roomOfTheMatchmaker()
        val screen = guestEntersFromTheList()
        goOnTheMic(roomId, screen)

        // She leaves the room from the mic: back on the room list, she is asked to rate the matchmaker.
        screen.binding.layoutRight.tvCloseRoom.performClick()
        val main = start.leave(screen) as MainActivity
        val (_, rating) = shown(main, EvaluationDialog::class.java)
        tap(withText(rating, "提交")!!)
        waitFor { rooms.evaluations.isNotEmpty() }
        val evaluation = rooms.evaluations.single()
        assertEquals(rooms.rooms[roomId]!!.get("_owner").asString, evaluation.get("broker_id").asString)
        assertEquals(2, evaluation.get("result").asInt)
    }

    @Test
    fun theMatchmakerOpensHerRoomAndInvitesMutesAndKicksAViewerFromHisCard() {
        val matchmakerId = JobSession.user(MATCHMAKER, 2)
        TestBackend.state().user(matchmakerId).addProperty("type", 2)
        val viewerId = JobSession.user(VIEWER, 1)
        val main = JobSession.launchSignedIn(start, MATCHMAKER)

        // The create button: the friends room, then its first kind (the list shows both); her room opens.
        waitFor { RuntimeParametersUtil.dialogCreateRoomAdapterBeans.isNotEmpty() }
        main.supportFragmentManager.fragments.filterIsInstance<EvvaNixRoomFragment>().single().binding!!.createRoomButton.performClick()
        JobSession.idle()
        val choose = main.supportFragmentManager.findFragmentByTag(ShowCreateRoomDialog.TAG) as ShowCreateRoomDialog
        tapRow((choose.createBinding() as ShowCreateRoomBinding).recyclerView, 0)
        (choose.createBinding() as ShowCreateRoomBinding).secondaryTextView.performClick()
        JobSession.idle()
        val kinds = (main.supportFragmentManager.findFragmentByTag("CreateThreeRoom") as DialogFragment).dialog!!.window!!.decorView
        waitFor { withText(kinds, "恋爱房")?.isShown == true && withText(kinds, "恋爱房")!!.height > 0 }
        tap(withText(kinds, "三人房")!!)
        val screen = start.leave(main) as RoomThreeActivity
        val roomId = rooms.rooms.keys.last()

        // A viewer comes in (from his phone): the chat tells her; a tap on him opens his card.
        JobSession.fromAnotherPhone(viewerId, "POST", "api/v2/rooms/$roomId/users")
        val chat = screen.binding.rvMessage
        waitFor { (chat.adapter?.itemCount ?: 0) == 3 }
        /** Opens his card and taps its button of this id where it shows. */
        fun onCard(id: Int) {
            layOut(chat)
            chat.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ivAvatar)!!.performClick()
            val button = shown(screen, UserInfoAdminDialog::class.java).second.findViewById<View>(id)!!
            waitFor { button.width > 0 }
            tap(button)
        }

        onCard(R.id.dialog_user_info_admin_tv_inviteMic)
        waitFor { RongHub.getChatRoomMessages(roomId).any { (it.content as? TextMessage)?.content?.let { c -> c.contains("\"type\":209") && c.contains(viewerId) } == true } }

        onCard(R.id.dialog_user_info_admin_tv_banInput)
        waitFor { TestBackend.state().user(matchmakerId).getAsJsonArray("muted")?.any { it.asString == viewerId } == true }

        // 踢出, under the card's 更多: he is out of the room.
        onCard(R.id.dialog_user_info_admin_tv_more)
        val (manage, _) = shown(screen, UserManageDialogFragment::class.java)
        assertEquals("踢出", manage.binding!!.tvKickOut.text.toString())
        manage.binding!!.tvKickOut.performClick()
        waitFor { viewerId !in rooms.members[roomId]!! }

        // 拉黑, under 更多: he is on her block list; 举报: his report opens.
        onCard(R.id.dialog_user_info_admin_tv_more)
        val blacklist = shown(screen, UserManageDialogFragment::class.java).first.binding!!.tvBlacklist
        waitFor { blacklist.text.toString() == "拉黑" && blacklist.width > 0 }
        tap(blacklist)
        waitFor { TestBackend.state().user(matchmakerId).getAsJsonArray("blocked")?.any { it.asString == viewerId } == true }
        onCard(R.id.dialog_user_info_admin_tv_more)
        val report = shown(screen, UserManageDialogFragment::class.java).first.binding!!.tvHide
        waitFor { report.width > 0 }
        tap(report)
        JobSession.idle()
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ExposeActivity::class.java.name, page.component?.className)
        assertEquals(viewerId, page.getStringExtra("userId"))
    }

    @Test
    fun theGuestsOnMicRecordsOpenFromTheServersNotice() {
        val roomId = roomOfTheMatchmaker()
        val guestId = JobSession.user(GUEST, 2)
        UserApiPayRoutes.setCoins(TestBackend.state(), TestBackend.state().user(guestId), 500)
        // Earlier, on her other phone, she was on the matchmaker's mic.
        JobSession.fromAnotherPhone(guestId, "POST", "api/v2/rooms/$roomId/users")
        JobSession.fromAnotherPhone(guestId, "POST", "api/v2/rooms/$roomId/mic")
        JobSession.fromAnotherPhone(guestId, "DELETE", "api/v2/rooms/$roomId/mic/$guestId")
        // The server's notice that leads to her records (jump 17), as she starts the app.
        val notice = JsonObject().apply {
            addProperty("content", "去上麦记录评价红娘")
            addProperty("extra", JsonObject().apply { addProperty("jump_instruction", 17) }.toString())
        }
        val main = JobSession.launchSignedIn(start, GUEST)
        RongHub.sendMessage(Conversation.ConversationType.SYSTEM, "system", guestId, "YH:Custom", notice.toString())

        // The messages tab, its system notices, the notice: her records show the matchmaker.
        main.binding.llTabFour.performClick()
        val messages = main.supportFragmentManager.fragments.filterIsInstance<IMFragment>().single()
        waitFor { messages.childFragmentManager.fragments.any { it is CustomConversationListFragment && it.systemNotifyView != null } }
        var entry: View = messages.childFragmentManager.fragments.filterIsInstance<CustomConversationListFragment>().single().systemNotifyView!!
        while (entry.parent !is RecyclerView) entry = entry.parent as View
        entry.performClick()
        val notices = start.leave(main) as IMSystemNotificationActivity
        waitFor { notices.binding.listView.childCount > 0 }
        notices.binding.listView.getChildAt(0).performClick()
        val records = start.leave(notices) as EvvaNixRecordActivity
        val list = records.binding.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) == 1 }
        layOut(list)
        val row = DataBindingUtil.getBinding<RoomItemBlindDateRecordBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        assertEquals("user$MATCHMAKER", row.titleText.text.toString())
        assertTrue(row.statusText.text.toString().startsWith("上麦时间："))
    }

    private companion object {
        const val MATCHMAKER = "13800006411"
        const val GUEST = "13800006412"
        const val VIEWER = "13800006413"
    }
}
