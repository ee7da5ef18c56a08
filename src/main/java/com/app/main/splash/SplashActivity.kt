/*
 * Shows the launch screen and routes from it. onCreate subscribes to the view model's start type
 * and stores any push jump target in MainApplication. After a one-second delay it asks the view
 * model to route by login state. navTo turns the emitted StartType into the next screen and closes
 * the splash.
 */
package com.app.main.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import com.app.MainApplication
import com.app.business.app.APPModuleService
import com.app.business.user.UserNavModuleService
import com.app.room.video_call.notification.VideoNotificationUtils
import com.app.user.account.ui.login.StartType
import com.app.user.util.AppReviewUtils
import com.basic.NavManager
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.ui.activity.MainActivity
import databinding.MemberCenterBinding
import io.rong.push.RongPushClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt
import org.json.JSONObject
import splash.SplashViewModel
import app.basic.toast.StringUtils

class SplashActivity : BaseActivity<MemberCenterBinding>(), CancelAdapt {

    private val viewModel: SplashViewModel by lazy { bindViewModel(this, 22, SplashViewModel::class.java) }

    companion object {}

    override fun getLayoutId() = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setImmersiveMode(false)

        //防止用户再手机上主动打开此类
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
            finish()
            return
        }

        AppReviewUtils.requestAppReview()
        VideoNotificationUtils.cancelNotification()

        // The observer is registered before routing begins, so the StartType emitted by
        // routeByLoginState reaches navTo.
        observeStartType()
        handlePushIntent()

        // lifecycleScope cancels the delay if the activity is destroyed within that second, so no
        // routing happens then.
        lifecycleScope.launch {
            delay(1000)
            viewModel.routeByLoginState()
        }

        Log.i("SplashLog", "channel: " + APPModuleService.getInstance().getChannelName())
    }

    private fun handlePushIntent() {
        val intent = intent
        val data: Uri? = intent.data
        // Two payload sources are handled. One is a rong URI flagged isFromPush whose "options"
        // extra holds JSON with an "rc" string. The other is a plain "rc" extra.
        if (data?.scheme == "rong" && "true" == data.getQueryParameter("isFromPush")) {
            val options = intent.getStringExtra("options")
            KLog.logDebug("SplashLog", "options : $options")

            if (options != null) {
                // Malformed JSON is only logged, so a bad push never aborts onCreate.
                try {
                    val jsonObject = JSONObject(options)

                    if (jsonObject.has("appData")) {
                        KLog.logDebug("SplashLog", "pushData : ${jsonObject.getString("appData")}")
                    }

                    if (jsonObject.has("rc")) {
                        val rcValue = jsonObject.getString("rc")
                        KLog.logDebug("SplashLog", "rc : $rcValue")
                        handleNotificationPayload(rcValue)
                    }
                } catch (e: Exception) {
                    KLog.logDebug("SplashLog", "exception : $e")
                }
            }
        } else if (intent.extras != null) {
            val extras = intent.extras
            if (extras != null) {
                // A missing rc becomes an empty string, which handleNotificationPayload ignores.
                val rcValue = extras.getString("rc") ?: ""
                try {
                    handleNotificationPayload(rcValue)
                } catch (e: Exception) {
                    KLog.logDebug("SplashLog", "exception : $e")
                }
            }
        }
    }

    private fun observeStartType() {
        viewModel.startTypeLiveData.observe(this) { type ->
            navTo(type)
        }
    }

    /**
     * 处理推送通知消息目标跳转
     */
    private fun handleNotificationPayload(options: String?) {
        if (StringUtils.isEmpty(options)) return

        val jsonObject = JSONObject(options)
        // getString throws when tId is absent, so such a payload stops here and sets no jump
        // target. The exception reaches the callers' catch blocks.
        jsonObject.getString("tId")

        val pushId: String? = jsonObject.getString("id")
        // optString yields an empty string when ext is absent.
        val extra = jsonObject.optString("ext")
        if (!TextUtils.isEmpty(pushId)) {
            RongPushClient.recordNotificationEvent(pushId)
            KLog.logDebug("SplashLog", "pushId : $pushId")
        }
        KLog.logDebug("SplashLog", "ext : $extra")

        // An empty ext still overwrites any earlier pending target.
        MainApplication.pendingJumpTarget = extra
    }

    /**
     * 闪屏页-跳转业务模块主页面
     */

    private fun navTo(type: StartType) {
        lifecycleScope.launch {
            // Any StartType other than Login or Register opens MainActivity.
            when (type) {
                StartType.Login -> {
                    NavManager.navTo(this@SplashActivity, UserNavModuleService.getInstance().intentForAccountSecurity(this@SplashActivity))
                }

                StartType.Register -> {
                    NavManager.navTo(this@SplashActivity, UserNavModuleService.getInstance().intentForBindPhone(this@SplashActivity))
                }

                else -> MainActivity.start(this@SplashActivity)
            }
            // Finishing after starting the next screen keeps the splash off the back stack.
            finish()
        }
    }

}
