package com.app.room.three.gift.full_screen_gift

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import app.basic.toast.GsonProvider
import app.databinding2.GiftMessageItemBinding
import app.room.gift.BasicGiftController
import backend.GiftApiRoutes
import backend.TestBackend
import com.app.business.user.CarPackDTO
import com.app.business.user.QueryUserResponseBean
import com.app.room.gift_ui_handler.toGiftEvent
import com.app.user.gift.UserEnterBean
import com.blind.date.pan.xin.R
import com.google.gson.JsonObject
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean
import com.mitezo.blind.date.ui.activity.toastText
import databinding.FullScreenGiftBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.JobSession
import start.JobSession.waitFor
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import javax.imageio.ImageIO

/**
 * A gift with an effect, or a car entering the room, plays full screen: the effect file is fetched
 * from the media server into the SVGA player over the screen, with the card of who gave what to
 * whom (or who drives in), and the dialog closes once the effect has played.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenGiftJobTest {
    private var effects: BasicGiftController? = null

    @Before
    fun setUp() = JobSession.start()

    @After
    fun tearDown() {
        effects?.onDestroy()
        JobSession.stop()
    }

    private val state get() = TestBackend.state()

    /** An effect file on the media server; its address. */
    private fun effectFile(name: String): String {
        val bytes = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        state.files["effects/$name"] = bytes.toByteArray()
        return System.getProperty(TestBackend.SERVER_URL_PROPERTY) + "files/effects/$name"
    }

    /**
     * Waits for the effect's dialog to get its effect file into the player and then to close; the
     * dialog's views. The looper goes forward in small steps while the file downloads, so the
     * dialog's 10 s load timeout can't pass on a slow machine.
     */
    private fun playedThrough(screen: JobSession.Screen): FullScreenGiftBinding {
        lateinit var dialog: FullScreenGiftDialog
        waitFor { (screen.supportFragmentManager.findFragmentByTag("FullGift") as? FullScreenGiftDialog)?.also { dialog = it }?.binding != null }
        val views = dialog.binding!!
        val player = views.svgaImageView
        assertEquals(View.VISIBLE, player.visibility)
        for (i in 0 until 2000) {
            if (player.drawable != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4))
            Thread.sleep(10)
        }
        assertNotEquals(null, player.drawable)
        waitFor { screen.supportFragmentManager.findFragmentByTag("FullGift") == null }
        assertNotEquals("礼物动画加载失败", toastText())
        assertNotEquals("座驾动画加载失败", toastText())
        return views
    }

    @Test
    fun aGiftWithAnEffectAndACarEnteringPlayFullScreen() {
        val rocket = GiftApiRoutes.gift(state, "g3").apply {
            addProperty("effect", 1)
            addProperty("effect_url", effectFile("rocket.svga"))
        }
        val senderId = JobSession.user("13800080041", 1)
        val meId = JobSession.user("13800080042", 2)
        val screen = JobSession.signIn("13800080042")
        val lane = GiftMessageItemBinding(null, LayoutInflater.from(screen).inflate(R.layout.layout_gift_normal, null))
        effects = BasicGiftController(screen, lane).also { it.startAll() }

        // The gift message the server sends: he gave her the rocket.
        val message = JsonObject().apply {
            addProperty("type", 300)
            add("sender", state.user(senderId))
            add("receiver", state.user(meId))
            add("gift", rocket)
            addProperty("gift_count", 1)
        }
        effects!!.onGiftMessage(GsonProvider.gson.fromJson(message, RYGiftMessageBean::class.java))
        val gift = playedThrough(screen)
        assertEquals("user13800080041", gift.layoutGiftNormal.tvTag.text.toString())
        assertEquals("送给 user13800080042", gift.layoutGiftNormal.tvInfo.text.toString())
        assertEquals(View.GONE, gift.layoutGiftCar.root.visibility)

        // He drives into the room in his car.
        val driver = GsonProvider.gson.fromJson(state.user(senderId), QueryUserResponseBean::class.java)
        driver.profile.carPack = CarPackDTO().apply {
            name = "跑车"
            effectUrl = effectFile("car.svga")
        }
        effects!!.dispatch(UserEnterBean("carRoom", driver).toGiftEvent()!!)
        val car = playedThrough(screen)
        assertEquals("user13800080041", car.layoutGiftCar.titleText.text.toString())
        assertEquals("开着跑车进入直播间", car.layoutGiftCar.subtitleText.text.toString())
    }
}
