/*
 * Tests RoomMessageListBLogic on its own, on a plain Application with a bare SuperRecyclerView.
 * setUp builds a new list and a new logic for each test. bind attaches the logic to the list, and
 * rows() reads the model list of the adapter then set on the list. rows() therefore needs bind
 * first, because a missing adapter makes its cast throw. Messages are fed through addMessage and
 * addTextMessage, and the tests check which ones become rows and how their rank and manager fields
 * are set.
 */
package com.app.room.message_list

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import com.app.business.user.QueryUserResponseBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.SuperRecyclerView
import adapter.ModelAdapter
import com.blind.date.pan.xin.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import roommessage.RoomMessageCommonViewModel
import roommessage.RoomMessageNoticeViewModel
import roomtype.UserRoleKeys

/** The two-person room's message list: which messages make rows, and the top givers' rank icons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomMessageListBLogicTest {
    private lateinit var list: SuperRecyclerView
    private lateinit var logic: RoomMessageListBLogic

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        KvStore.init(app)
        list = SuperRecyclerView(app, null)
        logic = RoomMessageListBLogic(UserRoleKeys.MessageRoleKeys)
    }

    /**
     * Only _id and the nick are set, and the nick is "nick" followed by the id.
     */
    private fun user(id: String) = QueryUserResponseBean().apply {
        _id = id
        profile.nick = "nick$id"
    }

    private fun rows() = (list.adapter as ModelAdapter<*>).getModelList()

    @Test
    fun noticesAndChatLinesMakeRowsAndOtherTypesNone() {
        // This message goes in before bind, and the assertion that follows shows that it never
        // turns into a row.
        logic.addMessage(RoomMessageType(3, "before bind", user("a")))
        logic.bind(BaseViewModel(), list, null)
        assertEquals("a message before bind is dropped", 0, rows().size)

        logic.addTextMessage("公告")
        // The notice row shows its text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
        val notice = list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        assertEquals("公告", (notice.getChildAt(0) as TextView).text.toString())
        logic.addMessage(RoomMessageType(3, "你好", user("a")))
        logic.addMessage(RoomMessageType(9, "?", user("a")))

        // The notice and the type 3 message make rows; the type 9 message makes none.
        assertEquals(2, rows().size)
        assertTrue(rows()[0] is RoomMessageNoticeViewModel)
        val line = rows()[1] as RoomMessageCommonViewModel
        assertEquals("你好", line.messageText.toString())
    }

    @Test
    fun theFirstThreeGiversGetRankIconsAndTheAnchorItsBadge() {
        logic.bind(BaseViewModel(), list, null)
        // Four ids are given, but only the first three are kept.
        logic.updateRecentMessages(listOf("g1", "g2", "g3", "g4"))
        assertEquals(listOf("g1", "g2", "g3"), logic.recentMessages)
        // Set to the id of the fourth sender below. That sender's line shows managerVisibility
        // VISIBLE, and g1's line shows GONE.
        logic.setCurrentTextValue("anchor")

        logic.addMessage(RoomMessageType(3, "hi", user("g1")))
        logic.addMessage(RoomMessageType(3, "hi", user("g2")))
        logic.addMessage(RoomMessageType(3, "hi", user("g4")))
        logic.addMessage(RoomMessageType(3, "hi", user("anchor")))
        // Each of the four type 3 messages makes one line, in the order they were sent.
        val lines = rows().map { it as RoomMessageCommonViewModel }

        assertEquals(View.VISIBLE, lines[0].rankVisible.get())
        assertEquals(R.drawable.icon_rank1, lines[0].rankIcon.get())
        assertEquals(R.drawable.icon_rank2, lines[1].rankIcon.get())
        // g4 was dropped by updateRecentMessages, so its line gets no rank icon.
        assertEquals("a fourth giver has no icon", View.GONE, lines[2].rankVisible.get())
        assertEquals(View.VISIBLE, lines[3].managerVisibility)
        assertEquals(View.GONE, lines[0].managerVisibility)
    }
}
