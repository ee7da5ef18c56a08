/*
 * Checks GiftVM.sendGiftForNormal's local refusals and UserEnterBean.toGiftEvent without a
 * backend. setUp initialises the app context holders and utilcode Utils, and makes "me" the
 * current user, so a receiver with that id counts as the sender. Each refusal returns null and
 * leaves a toast, which toast() reads after running the main looper.
 */
package com.app.room.three.gift

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.basic.toast.AppContextHolder
import app.basic.toast.KvStore
import app.room.gift.GiftType
import com.app.business.user.QueryUserResponseBean
import com.app.room.gift_ui_handler.toGiftEvent
import com.app.sdk.gift.model.GiftBean
import com.app.user.UserManager
import com.app.user.UserManagerImpl
import com.app.user.gift.UserEnterBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The gift panel's send refuses a gift before asking the server: no gift picked, no receiver, or
 * the sender themself; and a VIP entering a room becomes the VIP lane's entrance, carrying the
 * entrance for its avatar decoration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftSendRulesTest {
    private val me = QueryUserResponseBean().apply { _id = "me" }
    private val other = QueryUserResponseBean().apply { _id = "other" }
    /**
     * Only the id and coin matter here; no send reaches a server.
     */
    private val heart = GiftBean("g2", "爱心", coin = 10)

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        KvStore.init(app)
        // Must run before any toast is shown, since toasts go through these holders.
        com.blankj.utilcode.util.Utils.init(app)
        (UserManager.instance as UserManagerImpl).setUserInfo(me)
    }

    /** The text of the last toast, as ToastUtil shows it (plain or in its own view). */
    private fun toast(): String? {
        // Toasts are posted to the main looper, so it is drained before reading.
        shadowOf(Looper.getMainLooper()).idle()
        // An empty text means the toast used a custom view, read below instead.
        ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() }?.let { return it }
        // Depth-first over the view tree, taking the first TextView found.
        fun text(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { text(v.getChildAt(it)) }
            else -> null
        }
        return text(ShadowToast.getLatestToast()?.view)
    }

    @Test
    fun aSendWithoutGiftReceiverOrToOneselfIsRefused() = runBlocking {
        val vm = GiftVM()
        // Each call lacks just one thing, so each toast belongs to one check.
        assertNull(vm.sendGiftForNormal(null, 1, "room1", null, null, other, null))
        assertEquals("您还未选中礼物", toast())
        assertNull(vm.sendGiftForNormal(heart, 1, "room1", null, null, null, null))
        assertEquals("您还未选中接收者", toast())
        // A receiver whose _id equals the current user's is the sender.
        assertNull(vm.sendGiftForNormal(heart, 1, "room1", null, null, me, null))
        assertEquals("不能给自己送礼物", toast())
    }

    @Test
    fun onlyAVipsEntranceIsShownInTheVipLane() {
        // An expiry of Long.MAX_VALUE keeps the VIP status valid whatever the clock says.
        val vip = QueryUserResponseBean().apply { _id = "vip"; secure.vip_expired_at = Long.MAX_VALUE }
        val entrance = UserEnterBean("room1", vip)
        val event = entrance.toGiftEvent()!!
        assertEquals(GiftType.TYPE_VIP, event.gift.type)
        // assertSame: the event carries the entrance instance itself, not a copy.
        assertSame(entrance, event.gift.extraData)

        // Without VIP expiry set, no event is made.
        assertNull(UserEnterBean("room1", QueryUserResponseBean().apply { _id = "plain" }).toGiftEvent())
    }
}
