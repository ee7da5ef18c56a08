/*
 * Keeps one RongIM connection in step with the user session and the open pages. Init records every
 * status RongIM reports in connectionStatus and passes it to the status listeners. It also
 * disconnects when no activity is left, and a second after a page change connects if the user is
 * logged in but IM is signed out. connect uses the connecting flag to refuse overlapping attempts,
 * and the callback wrapper reports results and notifies login-success listeners.
 */
package com.app.sdk.im

import android.app.Activity
import com.app.business.user.UserModuleService
import com.basic.PageManager
import com.basic.util.KLog
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongIMClient.ConnectCallback
import io.rong.imlib.RongIMClient.ConnectionErrorCode
import io.rong.imlib.RongIMClient.ConnectionStatusListener
import io.rong.imlib.RongIMClient.DatabaseOpenStatus
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.basic.toast.ToastUtil

object IMManager {

    val TAG = "IMManager"

    /**
     * Set from connect until the wrapper gets a result or the connection is dropped; while set,
     * further connect calls answer at once.
     */
    private var connecting = AtomicBoolean(false)
    private var connectionStatusListeners: MutableList<RongIMClient.ConnectionStatusListener>? = null
    private var loginSuccessListeners: MutableList<() -> Unit>? = null

    /**
     * Null until RongIM first reports. The page listener then counts IM as logged in, because only
     * SIGN_OUT counts as signed out.
     */
    var connectionStatus: ConnectionStatusListener.ConnectionStatus? = null

    init {
        RongIM.setConnectionStatusListener { status ->
            onConnectionStatusChanged(status)
        }
        //添加页面变化监听，页面全部销毁时断开IM连接，存在页面时按需重新建立IM连接
        PageManager.addActivityListListener(object : PageManager.ActivityListListener {
            override fun onActivitiesChanged(pages: List<Activity>) {
                if (pages.isEmpty()) {
                    KLog.logInfo(TAG) { "页面都被正常销毁，断开IM链接，启动push进程，接收推送" }
                    disconnect2()
                    return
                }
                var isIMLogin = connectionStatus != ConnectionStatusListener.ConnectionStatus.SIGN_OUT
                var isUserLogin = UserModuleService.getInstance().isLoggedIn()
                if (isIMLogin && isUserLogin) { //都已登录，什么都不用做
                    KLog.logInfo(TAG) { "IM与用户都已登录" }
                    return
                }
                if (!isIMLogin && !isUserLogin) { //都未登录，什么都不用做
                    KLog.logInfo(TAG) { "IM与用户都未登录" }
                    return
                }
                //延迟1秒后重新检查IM与用户登录状态
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000)
                    isIMLogin = connectionStatus != ConnectionStatusListener.ConnectionStatus.SIGN_OUT
                    isUserLogin = UserModuleService.getInstance().isLoggedIn()
                    KLog.logInfo(TAG) {
                        "存在打开页面，检查IM登录与用户登录状态 isIMLogin:$isIMLogin isUserLogin:$isUserLogin  imStatus:${connectionStatus}"
                    }
                    if (!isIMLogin && isUserLogin) {
                        //当前IM未登录，但用户已登录，登录IM
                        KLog.logInfo(TAG) { "IM未登录，但用户已登录 -> 登录IM" }
                        connect()
                    }
                }
            }
        })
    }

    fun connect(callback: ConnectCallback? = null) {
        // An overlapping caller is not queued. It gets success with the user module's id if the
        // status already reads CONNECTED, otherwise onError with a null code.
        if (connecting.get()) {
            if (connectionStatus == ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                callback?.onSuccess(UserModuleService.getInstance().getUserId())
            } else {
                callback?.onError(null)
            }
            return
        }
        // This flag is cleared by disconnect2(), logout2() and when a connect finishes.
        connecting.set(true)
        val imToken = UserModuleService.getInstance().getToken()
        KLog.logInfo(TAG, "调用登录")
        RongIM.connect(imToken, 0, ConnectCallbackWrapper(callback))
    }

    fun disconnect2() {
        connecting.set(false)
        RongIM.getInstance().disconnect()
    }

    fun logout2() {
        connecting.set(false)
        KLog.logInfo(TAG, "调用登出")
        RongIM.getInstance().logout()
    }

    fun addConnectionStatusListener(listener: ConnectionStatusListener) {
        // The list is created on the first add, and contains uses equals, so adding the same
        // listener twice keeps one entry.
        if (connectionStatusListeners == null) connectionStatusListeners = arrayListOf()
        if (connectionStatusListeners?.contains(listener) != true) connectionStatusListeners?.add(listener)
    }

    fun removeConnectionStatusListener(listener: ConnectionStatusListener?) {
        connectionStatusListeners?.remove(listener)
    }

    fun addLoginSuccessListener(listener: () -> Unit) {
        if (loginSuccessListeners == null) loginSuccessListeners = arrayListOf()
        if (loginSuccessListeners?.contains(listener) != true) loginSuccessListeners?.add(listener)
    }


    private fun onConnectionStatusChanged(status: ConnectionStatusListener.ConnectionStatus) {
        val oldStatus = connectionStatus
        connectionStatus = status
        KLog.logInfo(TAG, "融云连接状态改变 $oldStatus -> $status")
        // Being kicked by another client logs the user out before any status listener is told.
        if (status == ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            UserModuleService.getInstance().logout()
        }
        connectionStatusListeners?.forEach {
            it.onChanged(status)
        }
    }

    /**
     * Forwards each connect result to the optional caller callback. It clears the connecting flag
     * first, so that callback can start a new connect.
     */
    private class ConnectCallbackWrapper(private val callback: ConnectCallback?) : ConnectCallback() {

        override fun onDatabaseOpened(status: DatabaseOpenStatus?) {
            KLog.logInfo(TAG, "IM数据库打开成功[${status?.value}]")
            callback?.onDatabaseOpened(status)
        }

        override fun onError(errorCode: ConnectionErrorCode?) {
            KLog.logInfo(TAG, "登录失败[$errorCode]")
            connecting.set(false)
            callback?.onError(errorCode)
            // For token errors, a toast is shown after the caller has heard of the failure. Other
            // codes reach only the log and the callback.
            if (errorCode == ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                ToastUtil.show("融云Token错误，请联系客服")
            }
            if (errorCode == ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE) {
                ToastUtil.show("融云Token失效，请联系客服")
            }
        }

        override fun onSuccess(userId: String?) {
            KLog.logInfo(TAG, "登录成功[$userId]")
            connecting.set(false)
            callback?.onSuccess(userId)
            // Runs after the caller's callback on every successful connect, including those the
            // page listener starts without a callback.
            loginSuccessListeners?.forEach {
                it.invoke()
            }
        }
    }
}
