/*
 * Implements SDKModuleService by keeping the push switch in KvStore and reading device identifiers
 * from the NiuDataPlusHelper singleton.
 */
package com.app.sdk

import android.content.Context
import android.text.TextUtils
import app.basic.toast.KvStore
import com.app.business.sdk.SDKModuleService
import com.app.sdk.niu_data.NiuDataPlusHelper

/**
 * SDK 模块服务实现类
 * 
 * 提供 SDK 相关功能的实现：
 * - 推送开关管理
 * - 设备信息获取（牛数）
 */
class SDKModuleServiceImpl : SDKModuleService {

    override fun isPushEnabled(context: Context): Boolean {
        // 从 KvStore 读取推送开关状态，默认为 true（开启）
        return KvStore.getBoolean("KEY_PUSH_SWITCH", true)
    }

    /**
     * The callback, if present, is always passed true after the write; no failure is reported.
     */
    override fun setPushEnabled(enabled: Boolean, callback: ((Boolean) -> Unit)?) {
        // 保存推送开关状态到 KvStore
        KvStore.putBoolean("KEY_PUSH_SWITCH", enabled)
        
        // 直接回调成功
        callback?.invoke(true)
    }

    /**
     * A null or empty uuid becomes null, so callers need only a null check.
     */
    override fun getNiuDataId(): String? {
        val uuid = NiuDataPlusHelper.instance.getUUID()
        return if (TextUtils.isEmpty(uuid)) null else uuid
    }

    /**
     * Returned as is, without the emptiness check that getNiuDataId applies.
     */
    override fun getNiuDataSessionId(): String {
        return NiuDataPlusHelper.instance.deviceInfo
    }

    companion object {
    }
}
