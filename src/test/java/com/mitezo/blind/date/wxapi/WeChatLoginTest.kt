package com.mitezo.blind.date.wxapi

import android.app.Application
import android.os.Looper
import app.basic.toast.AppContextHolder
import com.blankj.utilcode.util.Utils
import com.mitezo.blind.date.ui.activity.toastText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import wechat.WeChatLoginCallback

/** The text of the newest toast (the app's toasts carry it in a view of their own). */
/** WeChat login as the login hub starts it, on a phone without WeChat: the user is told, the login fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeChatLoginTest {

    @Test
    fun withoutWeChatTheLoginSaysSoAndFails() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        Utils.init(app)
        var failure: Pair<Int, String>? = null
        var result: Int? = null
        WeChatLoginManager.getInstance(app).login(object : WeChatLoginCallback {
            override fun onLoginResult(errCode: Int, errStr: String) {
                result = errCode
            }

            override fun onFailure(errCode: Int, errStr: String) {
                failure = errCode to errStr
            }
        })
        // The request is sent from a thread of its own; its answer comes back on the main looper.
        val deadline = System.currentTimeMillis() + 5000
        while (failure == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(1 to "调用微信Api失败", failure)
        assertEquals(null, result)
        assertEquals("请先安装微信", toastText())
    }
}
