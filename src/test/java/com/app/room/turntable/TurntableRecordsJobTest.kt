package com.app.room.turntable

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.list.result.UnitValue
import app.room.turntable.TurntableAwardRepository
import app.ui.databinding.CallLogItemBinding2
import app.ui.databinding.RecyclerBinding
import app.user.nav.RoomEntry
import backend.TestBackend
import backend.TurntableApiRoutes
import com.app.sdk.gift.GiftManager
import com.blind.date.pan.xin.R
import com.google.gson.JsonObject
import gift.GiftSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import start.JobSession
import start.JobSession.waitFor
import turntable.RecordHeaderVM
import turntable.TurntableRecordDialog
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The turntable's menu: her own draw records, and the day's big wins of everyone, each a row of
 * the prizes it won (cheapest first), shown as the gift catalogue names them.
 */
@RunWith(RobolectricTestRunner::class)
class TurntableRecordsJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    private val state get() = TestBackend.state()

    /** A draw as the backend keeps it, made now (on the phone's day, which the big wins are asked for). */
    private fun drew(userId: String, result: String) {
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
        TurntableApiRoutes.history(state).add(JsonObject().apply {
            addProperty("date", date)
            addProperty("result", result)
            addProperty("user_id", userId)
            addProperty("draw_count", 3)
        })
    }

    /** Taps this entry of the turntable's menu; the records dialog it opens, once its rows are laid out. */
    private fun openFromMenu(screen: FragmentActivity, wheel: TurntableVM, entry: Int, rows: Int): TurntableRecordDialog {
        screen.supportFragmentManager.fragments.filterIsInstance<TurntableRecordDialog>().forEach { it.dismissAllowingStateLoss() }
        JobSession.idle()
        wheel.menuClickListener.onSingleClick(screen.window.decorView)
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        menu.contentView!!.findViewById<View>(entry)!!.performClick()
        lateinit var dialog: TurntableRecordDialog
        waitFor {
            dialog = screen.supportFragmentManager.fragments.filterIsInstance<TurntableRecordDialog>().lastOrNull() ?: return@waitFor false
            dialog.adapter.itemCount == rows && dialog.binding?.recordList?.childCount == rows
        }
        return dialog
    }

    /** What a record row shows: its title, and each prize's name and count. */
    private fun shown(dialog: TurntableRecordDialog, row: Int): Pair<String, List<Pair<String, String>>> {
        val binding = (dialog.adapter.getModelList()[row] as RecordHeaderVM).binding as RecyclerBinding
        val prizes = binding.recyclerView
        waitFor { prizes.childCount == prizes.adapter?.itemCount }
        val items = (0 until prizes.childCount).map { i ->
            val item = (prizes.getChildViewHolder(prizes.getChildAt(i)) as RecyclerView.ViewHolder).itemView
            val prize = androidx.databinding.DataBindingUtil.getBinding<CallLogItemBinding2>(item)!!
            prize.titleView.text.toString() to prize.countView.text.toString()
        }
        return binding.titleText.text.toString() to items
    }

    @Test
    fun sheReadsHerDrawRecordsAndTheDaysBigWins() {
        val meId = JobSession.user("13800080031", 2)
        val winnerId = JobSession.user("13800080032", 1)
        drew(meId, "g2_1,g1_2")
        drew(winnerId, "g1_1,g3_1")
        val screen = JobSession.signIn("13800080031")
        GiftManager.instance.cacheToFile()
        waitFor { GiftManager.instance.gifts?.size == 3 }
        val room = object : GiftSource {
            override val helper = RoomEntry("room1", RoomEntry.EntryType.TWO_PERSON_ROOM)
            override val times = 0
        }
        val wheel = TurntableVM(room, object : TurntableAwardRepository {
            override suspend fun stopAward(stopAwardId: String) = UnitValue
        })

        // Her own draws: three prizes in one draw, the cheapest first.
        val records = openFromMenu(screen, wheel, R.id.tvAward, 1)
        assertEquals("3连抽" to listOf("玫瑰" to "2", "爱心" to "1"), shown(records, 0))

        // The day's big wins: the sports car of the other user, under his name.
        val bigWins = openFromMenu(screen, wheel, R.id.tvRecord, 1)
        assertEquals("user13800080032" to listOf("跑车" to "1"), shown(bigWins, 0))
        bigWins.dismissAllowingStateLoss()
        JobSession.idle()
    }
}
