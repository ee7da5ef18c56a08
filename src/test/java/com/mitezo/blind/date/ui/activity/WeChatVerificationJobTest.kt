/*
 * Tests the WeChat rows of MyAuthenticationActivity. WeChatPhone.install runs in setUp. Later,
 * WeChatPhone.request returns the intent the app sent toward WeChat, and WeChatPhone.answer builds
 * the intent that opens WXEntryActivity with a reply. Every controller is added to pages, and
 * tearDown destroys them newest first, then resets WeChatLoginManager.instance and stops the
 * session. The QR test draws a real ZXing QR matrix into a PNG, feeds it to the code screen as the
 * gallery's result, and waits for the upload toast and the centre's new status.
 */
package com.mitezo.blind.date.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.CoupleAvatarBaseBinding
import backend.TestBackend
import backend.UserApiRoutes
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.luck.picture.lib.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.mitezo.blind.date.wxapi.WXEntryActivity
import com.mitezo.blind.date.wxapi.WeChatLoginManager
import com.mitezo.blind.date.wxapi.WeChatPhone
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.JobSession
import start.JobSession.waitFor
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The WeChat rows of my verification centre: uploading my WeChat QR code and verifying my WeChat
 * account through WeChat on the phone.
 */
@RunWith(RobolectricTestRunner::class)
class WeChatVerificationJobTest {
    /**
     * Holds every built screen, including WXEntryActivity, so tearDown can destroy whatever a test
     * left open.
     */
    private val pages = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        JobSession.start()
        WeChatPhone.install()
    }

    @After
    fun tearDown() {
        // Screens are destroyed in reverse order of building, and any screen already destroyed is
        // skipped so destroy is not called twice.
        pages.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // The manager is cleared so the next test does not start with this test's instance.
        WeChatLoginManager.instance = null
        JobSession.stop()
    }

    private fun centre(phone: String): MyAuthenticationActivity {
        JobSession.user(phone, 2)
        JobSession.signIn(phone)
        return Robolectric.buildActivity(MyAuthenticationActivity::class.java).setup().also { pages += it }.get()
    }

    /** A PNG of this picture: black where the matrix is set, on white. */
    private fun png(name: String, size: Int, set: (Int, Int) -> Boolean): File {
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        // Each pixel is black (0) where the matrix bit is set and white (0xFFFFFF) otherwise; at
        // size 240 that makes 57,600 pixels.
        for (x in 0 until size) for (y in 0 until size) image.setRGB(x, y, if (set(x, y)) 0 else 0xFFFFFF)
        return File(RuntimeEnvironment.getApplication().cacheDir, name).also { ImageIO.write(image, "png", it) }
    }

    /** Taps the upload frame; the gallery opens and hands back this picture. */
    private fun pick(screen: PersonalInfoWechatCodeAuthenticationActivity, ui: CoupleAvatarBaseBinding, picture: File) {
        // On this screen, femaleAvatarFrame is the frame that opens the gallery.
        ui.femaleAvatarFrame.performClick()
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val gallery = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PictureSelectorSupporterActivity::class.java.name, gallery.component!!.className)
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia(picture.path, "image/png", picture.length(), 1, 1))))
    }

    @Test
    fun myWeChatQrCodeIsUploaded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val centre = centre("13800012801")
        assertEquals("去上传", centre.binding.qrStatusText.text.toString())
        centre.binding.wechatCodeLayout.performClick()
        // Started intents are pulled until one targets the code screen, and any earlier ones are
        // dropped. If the queue runs out, the null ends the sequence and first throws.
        val intent = generateSequence { shadowOf(centre).nextStartedActivity }
            .first { it.component?.className == PersonalInfoWechatCodeAuthenticationActivity::class.java.name }
        val page = Robolectric.buildActivity(PersonalInfoWechatCodeAuthenticationActivity::class.java, intent).setup().also { pages += it }
        val screen = page.get()
        val ui = DataBindingUtil.getBinding<CoupleAvatarBaseBinding>(screen.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertEquals(View.VISIBLE, ui.maleAvatarFrame.visibility)

        // The matrix is 240 by 240 to match the PNG, so matrix[x, y] has a value for every pixel.
        val matrix = QRCodeWriter().encode("https://u.wechat.com/me-12801", BarcodeFormat.QR_CODE, 240, 240)
        pick(screen, ui, png("qr.png", 240) { x, y -> matrix[x, y] })
        waitForUpload { toastText() == "操作成功，微信二维码已成功提交" }
        // The code I uploaded shows in place of the empty frame, and the centre now offers to change it.
        assertEquals(View.VISIBLE, ui.maleAvatar.visibility)
        assertEquals(View.GONE, ui.maleAvatarFrame.visibility)
        // The centre's status text is polled because it updates after the upload, not at once.
        waitFor { centre.binding.qrStatusText.text.toString() == "去修改" }
    }

    @Test
    fun verifyingMyWeChatThroughWeChatMarksItVerified() {
        val centre = centre("13800012802")
        // The backend maps this code to an open id before the tap, so the code in the reply below
        // can be exchanged.
        UserApiRoutes.accounts(TestBackend.state()).wechatCodes["wx-code-12802"] = "wx-open-12802"
        assertEquals("去认证", centre.binding.wechatStatusText.text.toString())

        centre.binding.wechatAuthLayout.performClick()
        var sent: Intent? = null
        // WeChatPhone.request is polled until the app has sent its request, and the intent is kept
        // in sent.
        waitFor { WeChatPhone.request()?.also { sent = it } != null }
        // The request is rebuilt from the sent extras so that the reply carries back its state and
        // transaction. An errCode of 0 is the WeChat SDK's success code.
        val req = SendAuth.Req(sent!!.extras)
        val resp = SendAuth.Resp().apply {
            errCode = 0
            code = "wx-code-12802"
            state = req.state
            transaction = req.transaction
        }
        pages += Robolectric.buildActivity(WXEntryActivity::class.java, WeChatPhone.answer(resp, "WXEntryActivity")).setup()

        waitFor { centre.binding.wechatStatusText.text.toString() == "已认证" }
        // Once the account is verified, the row's arrow is hidden.
        assertEquals(View.GONE, centre.binding.wechatArrow.visibility)
    }
}
