/*
 * Wraps each intimacy API call in a NetworkResultHandler request that returns a NetworkResult. The
 * level config call also rebuilds its response: each entry gets its map key as localLevel, and the
 * entries are sorted by coin for LocalIntimacyLevelConfig.
 */
package com.app.user.relation.service

import com.app.user.relation.datasource.network.IntimaciesApi
import com.app.user.relation.datasource.network.IntimaciesBean
import com.app.user.relation.datasource.network.IntimacyBatchListBean
import com.app.user.relation.datasource.network.IntimacyBatchReq
import com.app.user.relation.datasource.network.IntimacyFriendsJson
import com.app.user.relation.datasource.network.LocalIntimacyLevelConfig
import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler

class IntimaciesService {
    /**
     * The api is looked up on first use, not when the service is built.
     */
    private val api by lazy { IntimaciesApi.api }

    suspend fun getIntimacyFriends(limit: Int, skip: Int) : NetworkResult<IntimacyFriendsJson> {
        return NetworkResultHandler.instance.request{
            api.getIntimacyFriends(limit, skip)
        }
    }

    /**
     * 获取指定用户间的亲密度等级
     * @param targetId 用户ID
     */
    suspend fun getIntimacyLevel(targetId: String) : NetworkResult<IntimaciesBean> {
        return NetworkResultHandler.instance.request{
            api.getIntimacy(targetId) 
        }
    }

    /**
     * 获取等级配置，以配置的键作为等级，并按亲密度排序
     */
    suspend fun intimacyLevelConfig() : NetworkResult<LocalIntimacyLevelConfig> {
        return NetworkResultHandler.instance.request{
            val result = api.getIntimacyConfig()
            var levelList: LocalIntimacyLevelConfig? = null
            result.data?.levelConfigs?.let {
                val level = it.map { config ->
                    config.value.localLevel = config.key.toIntOrNull() ?: 0
                    config.value
                }.sortedWith(CoinComparator())
                levelList = LocalIntimacyLevelConfig(level)
            } 
            // If data or levelConfigs is null, the result keeps the server code and messages but
            // carries null data.
            NetworkResult(result.code, levelList, result.message, result.detailMessage)
        }
    }

    /**
     * 批量查询亲密度
     * @param toUserIds 目标用户ID
     */
    suspend fun batchQueryIntimacy(toUserIds: List<String>) : NetworkResult<IntimacyBatchListBean> {
        return NetworkResultHandler.instance.request{
            val req = IntimacyBatchReq(toUserIds)
            api.postIntimacyBatch(req)
        }
    }

}
