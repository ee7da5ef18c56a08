package com.app.room.turntable

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base2.ActionEvent
import app.dialog2.IosPromptDialog
import app.list.result.UnitValue
import app.room.turntable.TurntableAwardRepository
import app.room.turntable.TurntableDialogs
import app.turntable.TurntableDialog as StoreHouseDialog
import app.user.nav.RoomEntry
import backend.GiftApiRoutes
import backend.TestBackend
import backend.TurntableApiRoutes
import com.app.room.three.gift.tapText
import com.app.sdk.gift.GiftManager
import com.blind.date.pan.xin.R
import com.google.gson.JsonObject
import gift.GiftSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.JobSession
import start.JobSession.waitFor

/**
 * The lucky turntable in a room: a spin costs coins and wins prizes, which wait in the storehouse
 * until collected to the backpack or cashed out.
 */
@RunWith(RobolectricTestRunner::class)
class TurntableJobTest {
    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() = JobSession.stop()

    private val state get() = TestBackend.state()

    /** Taps the right-hand button of the prompt on top of the screen. */
    private fun confirmPrompt(screen: FragmentActivity) {
        waitFor { screen.supportFragmentManager.fragments.any { it is IosPromptDialog && it.dialog != null } }
        val dialog = screen.supportFragmentManager.fragments.last { it is IosPromptDialog } as IosPromptDialog
        dialog.dialog!!.window!!.decorView.requireViewById<View>(R.id.linkView).performClick()
        JobSession.idle()
    }

    @Test
    fun aSpinWinsPrizesThatAreCollectedOrCashedOut() {
        val userId = JobSession.user("13800080001", 1)
        GiftApiRoutes.setCoins(state, userId, 100)
        val screen = JobSession.signIn("13800080001")
        // The app start caches the gift catalogue, which the prizes are read against.
        GiftManager.instance.cacheToFile()
        waitFor { GiftManager.instance.gifts?.size == 3 }

        // Ten spins in a room: 10 coins each, the wheel stops at the best prize.
        var stoppedAt: String? = null
        val room = object : GiftSource {
            override val helper = RoomEntry("room1", RoomEntry.EntryType.TWO_PERSON_ROOM)
            override val times = 0
        }
        val wheel = TurntableVM(room, object : TurntableAwardRepository {
            override suspend fun stopAward(stopAwardId: String): UnitValue {
                stoppedAt = stopAwardId
                return UnitValue
            }
        })
        val events = JobSession.events(wheel)
        wheel.requestAwardList()
        waitFor { events.any { it is ActionEvent<*> } }
        wheel.startTurntable(10)
        waitFor { stoppedAt != null }
        assertEquals(0L, state.coins[userId])
        val won = HashMap(TurntableApiRoutes.stocks(state)[userId]!!)
        assertEquals(10, won.values.sum())
        val best = won.keys.maxByOrNull { GiftApiRoutes.gift(state, it).get("coin").asInt }
        assertEquals(best, stoppedAt)

        // The storehouse lists each prize, the cheapest picked; she collects it to her backpack.
        TurntableDialogs.showStoreHouseDialog()
        waitFor { (screen.supportFragmentManager.findFragmentByTag("StoreHouseDialog") as? StoreHouseDialog)?.adapter?.itemCount == won.size }
        val storeHouse = screen.supportFragmentManager.findFragmentByTag("StoreHouseDialog") as StoreHouseDialog
        val cheapest = won.keys.minByOrNull { GiftApiRoutes.gift(state, it).get("coin").asInt }!!
        storeHouse.createBinding()!!.emptyText.performClick()
        confirmPrompt(screen)
        waitFor { GiftApiRoutes.backpacks(state)[userId]?.size == 1 }
        val entry: JsonObject = GiftApiRoutes.backpacks(state)[userId]!!.single()
        assertEquals(cheapest, entry.getAsJsonObject("gift").get("_id").asString)
        assertEquals(won[cheapest], entry.get("qty").asInt)

        // The next cheapest, now picked, is cashed out for its coins.
        if (won.size > 1) {
            waitFor { storeHouse.adapter.itemCount == won.size - 1 }
            val next = won.keys.filter { it != cheapest }.minByOrNull { GiftApiRoutes.gift(state, it).get("coin").asInt }!!
            Thread.sleep(600) // taps close together count once
            storeHouse.createBinding()!!.let { (it as app.ui.databinding.StoreHouseBinding2).titleView.performClick() }
            confirmPrompt(screen)
            val paid = GiftApiRoutes.gift(state, next).get("coin").asLong * won[next]!!
            waitFor { state.coins[userId] == paid }
        }
        storeHouse.dismissAllowingStateLoss()
    }

    @Test
    fun onlyAVipExchangesInTheBlackGoldShopAndSheHidesHerWinsAndReadsTheRules() {
        val userId = JobSession.user("13800080002", 2)
        TurntableApiRoutes.stocks(state)[userId] = linkedMapOf("g2" to 2)
        state.store("turntable.bundles") { com.google.gson.JsonArray() }.add(com.google.gson.JsonParser.parseString(
            """{"stock": [{"_id": "g2", "qty": "2"}], "to_trade": {"coin": 50}}"""))
        var screen = JobSession.signIn("13800080002")
        GiftManager.instance.cacheToFile()
        waitFor { GiftManager.instance.gifts?.size == 3 }

        // Not a VIP: the exchange is refused and her prizes stay.
        fun exchange() {
            Thread.sleep(600) // taps within half a second of the last count once
            TurntableDialogs.showBlackGoldDialog()
            waitFor { (screen.supportFragmentManager.findFragmentByTag("BlackGoldDialog") as? app.room.turntable2.BlackGoldDialog)?.adapter?.itemCount == 1 }
            val shop = screen.supportFragmentManager.findFragmentByTag("BlackGoldDialog") as app.room.turntable2.BlackGoldDialog
            // The bundle's row shows its price, which she taps to exchange.
            waitFor { tapText(shop.dialog!!.window!!.decorView, "50心意") }
            JobSession.idle()
        }
        exchange()
        Thread.sleep(300)
        JobSession.idle()
        assertEquals(2, TurntableApiRoutes.stocks(state)[userId]!!["g2"])

        // A VIP: the two hearts become 50 coins.
        backend.UserApiPayRoutes.addVipDays(state, state.user(userId), 30)
        screen = JobSession.signIn("13800080002")
        exchange()
        waitFor { state.coins[userId] == 50L }
        assertTrue(TurntableApiRoutes.stocks(state)[userId]!!.isEmpty())

        // She hides her wins from the broadcasts: her account option says so.
        TurntableDialogs.showSettingDialog()
        waitFor { screen.supportFragmentManager.findFragmentByTag("SettingDialog")?.view != null }
        val setting = screen.supportFragmentManager.findFragmentByTag("SettingDialog") as com.app.room.turntable.setting.SettingDialog
        val toggle = setting.createBinding()!!.toggleSwitch
        assertEquals("不对外提示中奖信息", toggle.text.toString())
        assertEquals(false, toggle.isChecked)
        toggle.performClick()
        waitFor { state.user(userId).get("option")?.asLong == 1L }

        // The rules page opens as a web dialog.
        TurntableDialogs.showRuleDialog()
        waitFor { screen.supportFragmentManager.findFragmentByTag("TurntableRuleDialog") != null }
    }
}
