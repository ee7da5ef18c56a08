package com.mitezo.blind.date.wxapi

import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A phone with WeChat on it, for the WeChat login and pay tests: the WeChat package (with the
 * certificate the OpenSDK checks and the pay screen it names) is installed, and the test answers the app's request as WeChat
 * does, through the OpenSDK's own message channel, to the entry activity WeChat names.
 */
object WeChatPhone {
    private const val WECHAT = "com.tencent.mm"

    fun install() {
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
            .getDeclaredField("WX_APP_SIGNATURE").apply { isAccessible = true }.get(null) as String
        @Suppress("DEPRECATION")
        val info = PackageInfo().apply {
            packageName = WECHAT
            signatures = arrayOf(Signature(certificate))
            // WeChat names the screen that takes payment requests in its metadata.
            applicationInfo = ApplicationInfo().apply {
                packageName = WECHAT
                metaData = Bundle().apply {
                    putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "$WECHAT.plugin.base.stub.WXPayEntryActivity")
                }
            }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(info)
        // The manager keeps the API of the application it first saw; this phone starts afresh.
        WeChatLoginManager.instance = null
    }

    /** The request the app sent to WeChat (started on a thread of its own), taken off the queue. */
    fun request(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return app.peekNextStartedActivity()?.takeIf { it.component?.packageName == WECHAT }
            ?.let { app.nextStartedActivity }
    }

    /** WeChat's answer to the app, as the intent that opens the app's entry activity of this name. */
    fun answer(resp: BaseResp, entry: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val wechat = object : ContextWrapper(app) {
            override fun getPackageName() = WECHAT
        }
        val bundle = Bundle().also { resp.toBundle(it) }
        MMessageActV2.send(wechat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = "${app.packageName}.wxapi.$entry"
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            this.bundle = bundle
        })
        return shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }
}
