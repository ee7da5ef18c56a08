/*
 * Forwards intimacy queries to IntimaciesService and fans results out to registered listeners.
 * When a single-target level query succeeds with data, each listener's onIntimacyChanged runs on
 * an IO scope. The IM receive listener registered at construction catches upgrade messages, stores
 * a per-user, per-target flag in KvStore and then calls onMessageReceived. The level config is
 * kept in memory after the first successful fetch, so later calls on the same instance skip the
 * network.
 */
package com.app.user.relation.business

import common.AppScopes
import app.basic.toast.KvStore
import app.intimacy.IntimacyListener
import app.qrcode.UserInfoUtils
import com.app.user.relation.datasource.network.IntimaciesBean
import com.app.user.relation.datasource.network.IntimacyBatchListBean
import com.app.user.relation.datasource.network.IntimacyUpgradeMessage
import com.app.user.relation.datasource.network.LocalIntimacyLevelConfig
import com.app.user.relation.service.IntimaciesService
import com.basic.network.NetworkResult
import com.basic.util.KLog
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class IntimaciesManagerImpl : IntimaciesManager {


    /**
     * Copy-on-write lets the notification loops, run from the IO scope or the IM receive callback,
     * iterate while other code adds or removes listeners.
     */
    private val listenerList by lazy {
        CopyOnWriteArrayList<IntimacyListener>()
    }

    // 缓存亲密度档位配置
    private var cachedLevelConfig: LocalIntimacyLevelConfig? = null

    override suspend fun getIntimacyLevel(targetId: String): NetworkResult<IntimaciesBean> {
        val response = IntimaciesService().getIntimacyLevel(targetId)
        if (!response.isFailure) {
            response.data?.let { data ->
                AppScopes.getLocalScopeInIO().launch {
                    runCatching {
                        listenerList.forEach {
                            it.onIntimacyChanged(data)
                        }
                    }
                }
            }
        }
        return response
    }


    override suspend fun fetchIntimacyBatchList(toUserIds: List<String>): NetworkResult<IntimacyBatchListBean> {
        return IntimaciesService().batchQueryIntimacy(toUserIds)
    }

    // 接收消息的监听器
    private val receiveListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
            // 检查消息是否是亲密度升级消息
            if (message?.content is IntimacyUpgradeMessage) {
                markUpgradeShown(message.targetId)
                notifyListeners(message)
            }
            return false
        }
    }

    /**
     * 通知所有注册的监听器
     */
    private fun notifyListeners(message: Message) {
        runCatching {
            listenerList.forEach {
                it.onMessageReceived(message)
            }
        }
    }


    override fun addListener(listener: IntimacyListener) {
        runCatching {
            // The contains check keeps each listener registered at most once, so adding the same
            // one twice does not double its notifications.
            if (!listenerList.contains(listener)) {
                listenerList.add(listener)
            }
        }
    }

    /**
     * 移除特定监听器
     */
     override fun removeListener(listener: IntimacyListener) {
        runCatching {
            listenerList.remove(listener)
        }
    }




    init {
        // 初始化时添加消息监听器
        IMCenter.getInstance().addOnReceiveMessageListener(receiveListener)
    }


    private fun getUpgradeKey(): String {
        // For current user "u1", markUpgradeShown with target "t9" writes the key
        // "intimacy_upgrade_u1t9".
        return "intimacy_upgrade_" + getUserId()
    }

    private fun getUserId(): String {
        return UserInfoUtils.getCurrentId()
    }
    /**
     * 记录亲密度升级标记
     */
    fun markUpgradeShown(targetId: String) {
        KvStore.putBoolean(getUpgradeKey() + targetId, true)
    }


    override suspend fun getIntimacyLevelConfig(): NetworkResult<LocalIntimacyLevelConfig> {
        // 如果本次打开应用使用 过了，直接返回缓存数据
        cachedLevelConfig?.let { config ->
            KLog.logInfo("IntimaciesManager", "本次亲密度配置请求使用缓存数据")
            return NetworkResult(NetworkResult.CODE_OK, config)
        }
        // 第一次调用，请求服务器数据并缓存
        val response = IntimaciesService().intimacyLevelConfig()
        // Only a successful response is cached; a failure is returned unchanged, and the next call
        // asks the server again.
        if (response.isSuccess) {
            cachedLevelConfig = response.data
        }
        return response
    }


}
