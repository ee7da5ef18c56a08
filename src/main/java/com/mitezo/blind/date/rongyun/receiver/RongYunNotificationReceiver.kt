/*
 * Handles RongCloud push callbacks. On a click it takes pushData, or extra when pushData is empty,
 * reads the JSON "content" field and parses it with NavParser into a navigation target. If
 * MainActivity is already on the stack it navigates straight away. Otherwise it stores the raw
 * payload in MainApplication.pendingJumpTarget and starts SplashActivity. jumpToActivity runs
 * twice: first only to validate, then to navigate. A Huawei push-state result sets the shared
 * needUpdate flag, and a login listener clears it and shows the HMS Core update prompt.
 */
package com.mitezo.blind.date.rongyun.receiver

import android.content.Context
import android.content.Intent
import com.app.MainApplication
import com.app.main.splash.SplashActivity
import com.app.nav.push.PushMessageActivity
import com.app.sdk.im.IMManager
import com.basic.NavManager
import com.basic.PageManager
import com.basic.util.KLog
import com.mitezo.blind.date.ui.activity.MainActivity
import io.rong.push.PushType
import io.rong.push.RongPushClient
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.message.NavParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.basic.toast.StringUtils

/**
 * 融云通知处理
 */
class RongYunNotificationReceiver : PushMessageReceiver() {
    /**
     * The login listener is registered once, when the companion object is first initialized, and
     * needUpdate is shared by every receiver instance.
     */
    companion object {
        private val TAG = "RYNotificationReceiver"
        var needUpdate = false

        init {
            KLog.logInfo(TAG, "侦听IM登录，检查华为更新")
            IMManager.addLoginSuccessListener {
                if (needUpdate) {
                    // The flag is cleared before the prompt, so each flagged state prompts at most
                    // once; if no activity is on top, the prompt is skipped but the flag is still
                    // cleared.
                    needUpdate = false
                    PageManager.getTopActivity()?.let { RongPushClient.resolveHMSCoreUpdate(it) }
                }
            }
        }
    }

    /**
     * SupervisorJob keeps one failed navigation coroutine from cancelling the scope for later
     * clicks; launches run on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob(null) + Dispatchers.Main)

    private fun clearNotification(context: Context, id: String? = null) {
        id?.let { RongPushClient.clearNotificationById(context, it.toInt()) }
    }

    /**
     * Returns true only when extra is non-empty JSON whose "content" parses to a non-null navBean;
     * e.g. "{}" gives content "" and returns false, and malformed JSON throws, is caught, and
     * returns false.
     */
    fun jumpToActivity(
        context: Context,
        extra: String?,
        checkValidOnly: Boolean = false,
        notificationId: String? = null
    ): Boolean {
        if (extra != null && extra.isNotEmpty()) {
            try {
                val jsonExtras = JSONObject(extra)

                val needOpenURI = jsonExtras.optString("content")
                if (needOpenURI.isNullOrEmpty()) {
                    return false
                }
                val nm = NavParser().parse(needOpenURI).navBean
                if (nm != null) {
                    if (checkValidOnly) {
                        KLog.logInfo(TAG, "只做验证，不做跳转")
                        return true
                    }
                    // Navigation is posted to the main thread, so true is returned before the
                    // intent starts.
                    scope.launch {
                        // NEW_TASK is needed because the receiver's context is not an Activity.
                        val intent = PushMessageActivity.createIntent(context, nm).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        NavManager.navTo(context, intent)
                    }
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    override fun onNotificationMessageArrived(
        context: Context,
        pushType: PushType,
        notificationMessage: PushNotificationMessage
    ): Boolean {
        KLog.logInfo(
            TAG,
            "onNotificationMessageArrived: $pushType ${notificationMessage.extra} ${notificationMessage.pushData}"
        )
        // Only logs; returning false leaves display of the notification to the push SDK.
        return false
    }

    override fun onNotificationMessageClicked(
        context: Context,
        pushType: PushType,
        notificationMessage: PushNotificationMessage
    ): Boolean {
        KLog.logInfo(
            TAG,
            "onNotificationMessageClicked: $pushType ${notificationMessage.extra} ${notificationMessage.pushData}"
        )
        val extra = if (StringUtils.isEmpty(notificationMessage.pushData)) notificationMessage.extra else notificationMessage.pushData

        /* 如果通知内容解析无异常，处理跳转结果 */
        if (jumpToActivity(context, extra, true, notificationMessage.notificationId)) {
            // The validation pass above only checks the payload; whether to navigate now or go
            // through the splash screen depends on MainActivity being alive.
            if (PageManager.findActivity(MainActivity::class.java) != null) {
                // MainActivity已经在栈中，直接跳转
                jumpToActivity(context, extra, false, notificationMessage.notificationId)
            } else {
                // 先保存跳转参数，再启动SplashActivity
                MainApplication.pendingJumpTarget = extra ?: ""
                context.startActivity(
                    Intent(context, SplashActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            // True marks the click as handled; an invalid payload falls through to false.
            return true
        }

        return false
    }

    override fun onThirdPartyPushState(pushType: PushType, action: String, resultCode: Long) {
        super.onThirdPartyPushState(pushType, action, resultCode)

        // 华为推送返回该状态码时，登录后提示更新 HMS Core
        if (pushType == PushType.HUAWEI && resultCode == 907135003L) {
            // This only sets the flag; the prompt waits until the next successful IM login.
            needUpdate = true
        }
    }
}
