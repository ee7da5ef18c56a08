/*
 * Declares the intimacy operations other modules call: suspend queries that return NetworkResult
 * wrappers, plus listener registration. Callers reach the implementation through the companion
 * instance.
 */
package com.app.user.relation.business

import app.intimacy.IntimacyListener
import app.module.ModuleAnnotation
import com.app.user.relation.datasource.network.IntimaciesBean
import com.app.user.relation.datasource.network.IntimacyBatchListBean
import com.app.user.relation.datasource.network.LocalIntimacyLevelConfig
import com.basic.ModuleService
import com.basic.network.NetworkResult

/**
 * @desc 亲密度管理器
 */
@ModuleAnnotation("com.app.user.relation.business.IntimaciesManagerImpl")
interface IntimaciesManager : ModuleService {

    suspend fun getIntimacyLevel(targetId: String): NetworkResult<IntimaciesBean>

    suspend fun getIntimacyLevelConfig(): NetworkResult<LocalIntimacyLevelConfig>

     suspend fun fetchIntimacyBatchList(toUserIds: List<String>):NetworkResult<IntimacyBatchListBean>

    fun addListener(listener: IntimacyListener)

    /**
     * 移除特定监听器
     */
    fun removeListener(listener: IntimacyListener)


    companion object {
        // Resolved on first access and reused afterwards; ModuleService looks it up by this
        // interface's class, and the annotation above names the implementing class.
        val instance: IntimaciesManager by lazy {
            ModuleService.getInstanceByAnnotation(IntimaciesManager::class)
        }
    }
}
