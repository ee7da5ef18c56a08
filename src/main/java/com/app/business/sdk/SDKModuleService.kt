/*
 * Declares the SDK service for data-SDK ids and the push switch, and hands out one shared instance
 * resolved from the annotated implementation class.
 */
package com.app.business.sdk

import android.content.Context
import com.basic.ModuleService
import app.module.ModuleAnnotation

@ModuleAnnotation(moduleClassName = "com.app.sdk.SDKModuleServiceImpl")
interface SDKModuleService : ModuleService {


    companion object {
        /**
         * Default Kotlin lazy is synchronized, so the lookup runs once, on the first getService
         * call.
         */
        private val serviceLazy = lazy {
            ModuleService.getInstanceByAnnotation(SDKModuleService::class)
        }

        fun getService(): SDKModuleService {
            return serviceLazy.value
        }
    }


    /**
     * 获取niudataId
     * @return niudataId
     */
    fun getNiuDataId(): String?


    /**
     * 获取 NiuData SDK 的 SessionId
     */
    fun getNiuDataSessionId(): String

    /**
     * 判断推送是否开启
     * @param context 上下文对象
     */
    fun isPushEnabled(context: Context): Boolean


    /**
     * 开启/关闭推送
     */
    fun setPushEnabled(enable: Boolean, callback: ((Boolean) -> Unit)?)
}
