/*
 * Wraps the MeiQia customer-service SDK behind one shared instance. initialize sets up the SDK
 * once with the app key and, on success, starts listening for new-message broadcasts.
 * updateUserInfo brings the client online under a custom id, loads history and pushes profile
 * fields, retrying on failure. New-message broadcasts and history loads both feed
 * updateLastMessage, which stores the message and announces "lastMessageUpdate" on eventsFlow.
 * startConversation launches the chat screen, first adding profile data from the provider given to
 * initialize.
 */
package com.component.meiqia

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.basic.toast.AppContextHolder

import com.basic.PageManager
import com.basic.util.KLog
import com.meiqia.core.MQManager
import com.meiqia.core.MQMessageManager
import com.meiqia.core.bean.MQAgent
import com.meiqia.core.bean.MQMessage
import com.meiqia.core.callback.OnClientInfoCallback
import com.meiqia.core.callback.OnClientOnlineCallback
import com.meiqia.core.callback.OnGetMessageListCallback
import com.meiqia.core.callback.OnInitCallback
import com.meiqia.meiqiasdk.util.MQConfig
import com.meiqia.meiqiasdk.util.MQIntentBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MeiQiaManager(private val option: Config) {
    companion object {
        private lateinit var instance: MeiQiaManager
        /**
         * Throws UninitializedPropertyAccessException if no MeiQiaManager has been constructed
         * yet, since the lateinit field is set only by the constructor.
         */
        fun getInstance(): MeiQiaManager {
            return instance
        }
    }

    /**
     * Each new instance replaces the stored one, so getInstance returns the most recently
     * constructed manager.
     */
    init {
        instance = this
    }

    private val scope: CoroutineScope by lazy {
        MainScope()
    }

    /**
     * Three states: null means not started or failed (so initialize may run again), false means in
     * progress, true means succeeded.
     */
    private var initialized: Boolean? = null
    /**
     * With no subscribers, emitted events are dropped because there is no replay. With slow
     * subscribers, emit suspends only after three events are buffered.
     */
    private val events = MutableSharedFlow<String>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.SUSPEND)
    val eventsFlow: SharedFlow<String> = events.asSharedFlow()

    private var userInfo: UserInfo? = null

    var lastMessage: MQMessage? = null
        private set
    /**
     * Shared by every updateUserInfo call and only ever decremented, so it is a total budget
     * rather than a per-call count.
     */
    private var retryCount = 3

    private fun registerNewMessageReceiver() {
        LocalBroadcastManager.getInstance(AppContextHolder.context)
            .registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent != null) {
                        if (intent.action == "new_msg_received_action") {
                            KLog.logDebug("meiQia", "接收到消息")
                            // A broadcast without a msgId, or whose id is not found by
                            // MQMessageManager, is ignored and lastMessage stays unchanged.
                            val msgId: String = intent.getStringExtra("msgId") ?: return
                            val mqMessage: MQMessage =
                                MQMessageManager.getInstance(AppContextHolder.context)
                                    .getMQMessage(msgId) ?: return
                            updateLastMessage(mqMessage)
                        }
                    }
                }
            }, IntentFilter("new_msg_received_action"))
    }

    fun startConversation(
        activity: Activity,
        intentBuilder: MQIntentBuilder = MQIntentBuilder(activity)
    ) {
        // The provider is null until initialize runs, so earlier conversations start without
        // client info.
        userInfoProvider?.invoke()?.let {
            intentBuilder.updateClientInfo(
                it.toMap()
            )
        }
        activity.startActivity(intentBuilder.build())
    }

    private var userInfoProvider: (() -> UserInfo?)? = null

    fun initialize(context: Context, initCallback: OnInitCallback?, getUserInfo: () -> UserInfo?) {
        // A second call during a pending or successful init is a no-op; its callback and provider
        // are discarded.
        if (initialized != null) return
        initialized = false
        userInfoProvider = getUserInfo
        MQConfig.init(context, option.appKey, object : OnInitCallback {
            override fun onSuccess(clientId: String?) {
                KLog.logDebug("meiQia", "clientId:$clientId")
                initialized = true
                initCallback?.onSuccess(clientId)
                registerNewMessageReceiver()
            }

            override fun onFailure(code: Int, message: String?) {
                KLog.logDebug("meiQia", "code:$code,msg:$message")
                // Resetting to null rather than false lets a later initialize call try again.
                initialized = null
                initCallback?.onFailure(code, message)
            }
        })
    }

    fun updateUserInfo(userInfo: UserInfo) {
        KLog.logDebug("meiQia", "更新用户信息: $userInfo")
        this.userInfo = userInfo
        val manager = MQManager.getInstance(AppContextHolder.context)
        manager.setClientOnlineWithCustomizedId(userInfo.id, object : OnClientOnlineCallback {
            override fun onFailure(code: Int, message: String?) {
                KLog.logError("meiQia", "setClientOnlineWithCustomizedId code:$code,msg:$message")
            }

            override fun onSuccess(agent: MQAgent?, conversationId: String?, messages: MutableList<MQMessage>?) {
                KLog.logDebug("meiQia", "setClientOnlineWithCustomizedId p0:${agent},p1:$conversationId")
                // History loading starts before the profile update, so lastMessage refreshes even
                // if updateClientInfo fails.
                loadHistoryMessages()
                manager.updateClientInfo(userInfo.toMap(), object : OnClientInfoCallback {
                    override fun onFailure(code: Int, message: String?) {
                        KLog.logError("meiQia", "updateClientInfo code:$code,msg:$message")
                        // Retry with a delay while attempts remain
                        if (retryCount-- > 0) {
                            // The retry reruns the whole flow, including going online and
                            // reloading history. Post-decrement from 3 allows retries at 3, 2 and
                            // 1, then stops at 0.
                            PageManager.getHandler().postDelayed({
                                updateUserInfo(userInfo)
                            }, 2000L)
                        }
                    }

                    override fun onSuccess() {
                        KLog.logDebug("meiQia", "updateClientInfo success")
                    }
                })
            }
        })
    }

    private fun updateLastMessage(message: MQMessage?) {
        // Clearing emits no event, so observers are not told that lastMessage became null.
        if (message == null) {
            lastMessage = null
            return
        }
        lastMessage = message
        // emit suspends, so it runs in a coroutine on the main scope. The event carries only a
        // name, and observers read lastMessage for the content.
        scope.launch {
            events.emit("lastMessageUpdate")
        }
    }

    fun loadHistoryMessages() {
        val manager = MQManager.getInstance(AppContextHolder.context)
        manager.getMQMessageFromService(System.currentTimeMillis(),
            1,
            object : OnGetMessageListCallback {
                // The last element of the returned list becomes lastMessage; an empty or null list
                // clears it.
                override fun onSuccess(list: MutableList<MQMessage>?) {
                    KLog.logDebug("meiQia", "获取历史消息：$list")
                    updateLastMessage(list?.lastOrNull())
                }

                // Failures are ignored, leaving lastMessage as it was.
                override fun onFailure(code: Int, msg: String?) {

                }
            })
    }


    data class UserInfo(
        val id: String,//用户 id
        val name: String,//用户姓名
        val avatar: String,//用户头像地址
        val gender: String,//用户性别
        val tel: String,//用户电话
        val comment: String//用户描述
    ) {
        /**
         * id is left out of the map because updateUserInfo sends it separately as the customized
         * client id.
         */
        fun toMap(): HashMap<String, String> {
            return hashMapOf(
                "name" to name,
                "avatar" to avatar,
                "gender" to gender,
                "tel" to tel,
                "comment" to comment
            )
        }
    }

    /**
     * appKey is passed to MQConfig.init by initialize.
     */
    class Config(
        val appKey: String,
    )
}
