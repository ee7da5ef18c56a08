package com.app.room.three.gift

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import adapter.ModelAdapter
import app.base2.PrivacyAgreement
import backend.GiftApiRoutes
import backend.RoomApiRoutes
import backend.TestBackend
import com.app.business.user.QueryUserResponseBean
import com.app.room.GiftSendHelper
import com.app.room.list.RoomTwoVH
import com.app.room.three.RoomEvent
import com.app.room.three.RoomThreeActivity
import com.app.room.three.RoomThreeVM
import com.app.user.UserManager
import com.app.user.beans.LoginResponseBean
import com.blind.date.pan.xin.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mitezo.blind.date.ui.activity.MainActivity
import databinding.RoomTwoVhBinding
import evvanix.room.list.EvvaNixRoomFragment
import io.rong.imlib.RongHub
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scene.GiftScene
import start.JobSession
import start.JobSession.waitFor
import start.StartHelper

/**
 * The gift panel in a three-person room, from the app's start: he enters a room from the room list,
 * opens the panel, taps a gift and sends it to the matchmaker; the server tells the room, so its
 * message list gets the gift line and the gift's effect plays. A gift tapped on the backpack tab
 * goes out of the backpack; opened again, the panel sends from its normal tab.
 */
@RunWith(RobolectricTestRunner::class)
class GiftPanelRoomJobTest {
    private val start = StartHelper()
    private var gifts: GiftSendHelper? = null

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        gifts?.clear()
        JobSession.close(start)
        JobSession.closeRoomThree()
    }

    @Test
    fun aGiftTappedInThePanelReachesTheMatchmakerAndTheRoomsMessages() {
        val state = TestBackend.state()
        val matchmakerId = openRoom("13800080101", "giftRoom")
        val meId = JobSession.user("13800080102", 1)
        GiftApiRoutes.setCoins(state, meId, 100)
        state.files["effects/heart.svga"] = "heart effect".toByteArray()
        GiftApiRoutes.gift(state, "g2").apply {
            addProperty("effect", 1)
            addProperty("effect_url", System.getProperty(TestBackend.SERVER_URL_PROPERTY) + "files/effects/heart.svga")
        }
        val screen = enterRoomFromTheList(start, "13800080102")
        val vm = RoomThreeVM.getInstance()
        val events = mutableListOf<RoomEvent>()
        vm.eventField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                vm.eventField.get()?.let { events.add(it) }
            }
        })

        // The bottom bar's gift button: the panel opens for the matchmaker, the first gift picked.
        screen.findViewById<View>(R.id.tvBottomGift)!!.performClick()
        val panel = shownPanel(screen)
        val window = panel.dialog!!.window!!.decorView
        waitFor { tapText(window, "爱心") }
        panel.binding!!.tvDesc.performClick()

        waitFor { GiftApiRoutes.presentations(state).isNotEmpty() }
        val sent = GiftApiRoutes.presentations(state).single()
        assertEquals(listOf(matchmakerId, "g2", "giftRoom"), listOf("to", "gift_id", "room_id").map { sent.get(it).asString })
        assertEquals(90L, state.coins[meId])
        // The room's chat room gets the gift message; its message list the gift line, and the effect plays.
        val told = RongHub.getChatRoomMessages("giftRoom").map { JsonParser.parseString((it.content as TextMessage).content).asJsonObject }
            .single { it.get("type").asInt == 300 }
        assertEquals(listOf(meId, matchmakerId, "g2"), listOf("sender", "receiver", "gift").map { told.getAsJsonObject(it).get("_id").asString })
        waitFor { events.any { it is RoomEvent.Message && it.content.type == 4 } }
        val line = events.filterIsInstance<RoomEvent.Message>().single { it.content.type == 4 }.content
        assertEquals(listOf(meId, matchmakerId, "爱心"), listOf(line.sender._id, line.receiver._id, line.gift.name))
        waitFor { screen.supportFragmentManager.findFragmentByTag("FullGift") != null }
    }

    @Test
    fun aGiftTappedOnTheBackpackTabGoesOutOfTheBackpack() {
        val state = TestBackend.state()
        val meId = JobSession.user("13800080111", 1)
        val herId = JobSession.user("13800080112", 2)
        GiftApiRoutes.setCoins(state, meId, 50)
        GiftApiRoutes.addToBackpack(state, meId, "g2", 3)
        val her = Gson().fromJson(state.user(herId), QueryUserResponseBean::class.java)
        val screen = JobSession.signIn("13800080111")
        // The call screen's gift button, as the call screen sets the panel up.
        gifts = GiftSendHelper(screen).apply {
            setOwnerFlag(true)
            setMediumId("call2")
            onGiftClick(GiftScene.videoChat(), her) { 800 }
        }
        val window = shownPanel(screen).dialog!!.window!!.decorView

        waitFor { tapText(window, "背包") }
        waitFor { tapText(window, "x3") }
        shownPanel(screen).binding!!.tvDesc.performClick()
        waitFor { GiftApiRoutes.backpacks(state)[meId]!!.single().get("qty").asInt == 2 }
        val sent = GiftApiRoutes.presentations(state).single()
        assertEquals(listOf(herId, "g2", "call2"), listOf("to", "gift_id", "call_id").map { sent.get(it).asString })
        assertEquals(50L, state.coins[meId])

        // He closes the panel and opens it again: it opens on the normal tab, whose gift is paid in coins.
        val closed = shownPanel(screen)
        closed.binding!!.flTop.performClick()
        waitFor { closed.dialog == null }
        gifts!!.onGiftClick(GiftScene.videoChat(), her) { 800 }
        val reopened = shownPanel(screen)
        waitFor { tapText(reopened.dialog!!.window!!.decorView, "爱心") }
        reopened.binding!!.tvDesc.performClick()
        waitFor { GiftApiRoutes.presentations(state).size == 2 }
        assertEquals(40L, state.coins[meId])
        assertEquals(2, GiftApiRoutes.backpacks(state)[meId]!!.single().get("qty").asInt)
    }

    private fun shownPanel(screen: androidx.fragment.app.FragmentActivity): GiftPanelDialog {
        lateinit var panel: GiftPanelDialog
        waitFor { (screen.supportFragmentManager.findFragmentByTag("gift_panel") as? GiftPanelDialog)?.also { panel = it }?.dialog != null }
        return panel
    }
}

/** An open public room of the matchmaker of this phone, as the room service holds it; her id. */
fun openRoom(matchmakerPhone: String, roomId: String): String {
    val owner = JobSession.user(matchmakerPhone, 2)
    RoomApiRoutes.rooms(TestBackend.state()).rooms[roomId] = JsonObject().apply {
        addProperty("_id", roomId)
        addProperty("name", "channel_$roomId")
        addProperty("type", 0)
        addProperty("status", 0)
        addProperty("option", 0L)
        addProperty("stage", -1)
        addProperty("stage_created_at", 0L)
        addProperty("_owner", owner)
    }
    return owner
}

/**
 * The user of this phone, logged in as the login leaves the app, starts the app and taps the first
 * room of the room list; the room's screen.
 */
fun enterRoomFromTheList(start: StartHelper, phone: String): RoomThreeActivity {
    PrivacyAgreement.agree()
    UserManager.instance.onLogin(Gson().fromJson(StartHelper.login(phone, 0), LoginResponseBean::class.java))
    val main = start.launch() as MainActivity
    val list = main.supportFragmentManager.fragments.filterIsInstance<EvvaNixRoomFragment>().single().binding!!.recyclerView
    val models = (list.adapter as ModelAdapter<*>).models
    waitFor { models.any { it is RoomTwoVH } }
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    JobSession.idle()
    val row = list.findViewHolderForAdapterPosition(models.indexOfFirst { it is RoomTwoVH })!!.itemView
    DataBindingUtil.getBinding<RoomTwoVhBinding>(row)!!.layoutRoom1.root.performClick()
    waitFor { start.settle() is RoomThreeActivity }
    return start.top() as RoomThreeActivity
}

/**
 * Taps the shown view with this text as a finger does (the tap goes to the nearest clickable view
 * holding it); false when no such view is laid out.
 */
fun tapText(root: View, text: String): Boolean {
    fun find(view: View): View? = when {
        view.visibility != View.VISIBLE || view.height == 0 -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var view: View? = find(root) ?: return false
    while (view != null && !view.isClickable) view = view.parent as? View
    return view?.performClick() ?: false
}
