package com.app.room.turntable

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.IosPromptDialog
import app.spans.DebouncedClickListener
import app.turntable.award.AwardDialog
import app.turntable.award.AwardItemViewModel
import adapter.ModelAdapter
import app.turntable.TurntableDialog as StoreHouseDialog
import backend.GiftApiRoutes
import backend.TestBackend
import backend.TurntableApiRoutes
import com.app.room.three.gift.enterRoomFromTheList
import com.app.room.three.gift.openRoom
import com.app.room.three.gift.tapText
import com.app.room.three.RoomThreeActivity
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.tap
import com.mitezo.blind.date.ui.activity.withText
import com.google.gson.JsonObject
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
import turntable.TurntableRecordDialog
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The turntable in a three-person room, from the app's start: its menu opens the draw records, its
 * storehouse button the prizes she won, where the prizes she taps are the ones she collects. Under
 * the wheel she picks how many draws a spin makes (1, 10 or 100); a spin draws and costs that many.
 */
@RunWith(RobolectricTestRunner::class)
class TurntableMenuJobTest {
    private val start = StartHelper()

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        JobSession.close(start)
        JobSession.closeRoomThree()
    }

    private val state get() = TestBackend.state()

    /** The window of the dialog of this type once it shows. */
    private fun <T : DialogFragment> shown(screen: FragmentActivity, type: Class<T>): View {
        waitFor { screen.supportFragmentManager.fragments.any { type.isInstance(it) && (it as DialogFragment).dialog != null } }
        return (screen.supportFragmentManager.fragments.last { type.isInstance(it) } as DialogFragment).dialog!!.window!!.decorView
    }

    @Test
    fun theRecordsOpenFromTheMenuAndThePrizesSheTapsInTheStorehouseAreCollected() {
        openRoom("13800080121", "wheelRoom")
        val meId = JobSession.user("13800080122", 2)
        TurntableApiRoutes.stocks(state)[meId] = linkedMapOf("g1" to 2, "g2" to 1)
        TurntableApiRoutes.history(state).add(JsonObject().apply {
            addProperty("date", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date()))
            addProperty("result", "g3_1")
            addProperty("user_id", meId)
            addProperty("draw_count", 1)
        })
        val screen = enterRoomFromTheList(start, "13800080122")

        // The bottom bar's game button.
        screen.findViewById<View>(R.id.ivGame)!!.performClick()
        val wheel = shown(screen, TurntableDialog::class.java)
        DebouncedClickListener.lastClickTime = 0 // the game button's tap counts for half a second
        waitFor { withText(wheel, "菜单")?.let { tap(it) }; shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null }
        // The menu shows its entries, each with room for its word; she taps 抽奖记录.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView!!
        JobSession.idle()
        val records = withText(menu, "抽奖记录") as TextView
        assertTrue(records.width - records.totalPaddingLeft - records.totalPaddingRight >= records.paint.measureText("抽奖记录"))
        tap(records)
        shown(screen, TurntableRecordDialog::class.java)
        waitFor { screen.supportFragmentManager.fragments.filterIsInstance<TurntableRecordDialog>().single().binding?.recordList?.childCount == 1 }

        // The storehouse lists her prizes, the cheapest picked; she taps the heart to pick it too.
        Thread.sleep(600) // taps within half a second of the last count once
        assertEquals(true, tapText(wheel, "仓库"))
        val storeHouse = shown(screen, StoreHouseDialog::class.java)
        waitFor { storeHouse.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
        Thread.sleep(600)
        waitFor { tapText(storeHouse, "爱心") }
        Thread.sleep(600)
        assertEquals(true, tapText(storeHouse, "领取到背包"))
        shown(screen, IosPromptDialog::class.java).requireViewById<View>(R.id.linkView).performClick()
        waitFor { GiftApiRoutes.backpacks(state)[meId]?.size == 2 }
        assertEquals(listOf("g1" to 2, "g2" to 1), GiftApiRoutes.backpacks(state)[meId]!!.map { it.getAsJsonObject("gift").get("_id").asString to it.get("qty").asInt })
    }

    /** She enters the room from the list and taps the bottom bar's game button: the wheel, its prizes shown. */
    private fun openTheWheel(phone: String): Pair<RoomThreeActivity, TurntableDialog> {
        val screen = enterRoomFromTheList(start, phone)
        screen.findViewById<View>(R.id.ivGame)!!.performClick()
        shown(screen, TurntableDialog::class.java)
        val wheel = screen.supportFragmentManager.fragments.filterIsInstance<TurntableDialog>().single()
        waitFor { wheel.createBinding()?.turntableView?.prizes?.isNotEmpty() == true }
        DebouncedClickListener.lastClickTime = 0 // the game button's tap counts for half a second
        return screen to wheel
    }

    @Test
    fun tenDrawsPickedUnderTheWheelDrawTenPrizesAndTakeTheirPrice() {
        openRoom("13800080131", "wheelRoom10")
        val meId = JobSession.user("13800080132", 2)
        GiftApiRoutes.setCoins(state, meId, 150)
        val (screen, wheel) = openTheWheel("13800080132")

        // The levels show their price; she taps the ten-draw one, then the start button.
        assertEquals("100心意", wheel.createBinding()!!.slotView2.rightText.text.toString())
        waitFor { tapText(wheel.dialog!!.window!!.decorView, "10连抽") }
        DebouncedClickListener.lastClickTime = 0
        wheel.createBinding()!!.lotteryStartView.performClick()

        fun result() = screen.supportFragmentManager.findFragmentByTag("TurntableResultDialog") as? AwardDialog
        waitFor { (result()?.createBinding()?.recyclerView?.adapter as? ModelAdapter<*>)?.itemCount ?: 0 > 0 }
        assertEquals(10, TurntableApiRoutes.stocks(state)[meId]!!.values.sum())
        assertEquals(50L, state.coins[meId])
        val shown = (result()!!.createBinding()!!.recyclerView.adapter as ModelAdapter<*>).getModelList()
        assertEquals(10, shown.sumOf { (it as AwardItemViewModel).awardBean.count })
        assertEquals("100心意再来10次", result()!!.createBinding()!!.actionView.text.toString())
    }

    @Test
    fun tenDrawsHerCoinsDontCoverOpenTheRechargePromptAndDrawNothing() {
        openRoom("13800080141", "wheelRoom11")
        val meId = JobSession.user("13800080142", 2)
        GiftApiRoutes.setCoins(state, meId, 50)
        val (screen, wheel) = openTheWheel("13800080142")

        waitFor { tapText(wheel.dialog!!.window!!.decorView, "10连抽") }
        DebouncedClickListener.lastClickTime = 0
        wheel.createBinding()!!.lotteryStartView.performClick()

        shown(screen, IosPromptDialog::class.java)
        val prompt = screen.supportFragmentManager.fragments.filterIsInstance<IosPromptDialog>().single()
        assertEquals("心意不足", prompt.messageView.text.toString())
        assertEquals(50L, state.coins[meId])
        assertEquals(null, TurntableApiRoutes.stocks(state)[meId])
    }
}
