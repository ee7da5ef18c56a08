/*
 * Turntable data access: each suspend method builds any request body from its arguments, calls one
 * TurntableApi endpoint inside a lambda, and returns what NetworkResultHandler.instance.request
 * produces as a NetworkResult. The class keeps no state, so its calls need no particular order.
 */
package com.app.room.service

import com.app.room.turntable.AwardListBean
import com.app.room.turntable.AwardRecordHistoryListBean
import com.app.room.turntable.AwardRecordListBean
import com.app.room.turntable.ExchangeBean
import com.app.room.turntable.LotteryRequestV2Bean
import com.app.room.turntable.LotteryResponseV2Bean
import com.app.room.turntable.ReceiveBackpackRequestBean
import com.app.room.turntable.ReceiveBackpackResponseBean
import com.app.room.turntable.RealizeRequestBean
import com.app.room.turntable.RealizeResponseBean
import com.app.room.turntable.StoreHouseBean
import com.app.room.turntable.TurntableApi
import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler

class TurntableRepo {

    suspend fun storeHouse(userId: String): NetworkResult<StoreHouseBean> {
        return NetworkResultHandler.instance.request { TurntableApi.instance.getStoreHouse(userId) }
    }

    /**
     * limit and skip are forwarded unchanged for paging, with no range check here.
     */
    suspend fun getExchangeList(limit: Int, skip: Int): NetworkResult<ExchangeBean> {
        return NetworkResultHandler.instance.request { TurntableApi.instance.getExchangeList(limit, skip) }
    }

    suspend fun getAwardList(): NetworkResult<AwardListBean> {
        return NetworkResultHandler.instance.request { TurntableApi.instance.getAwardList() }
    }

    /**
     * 抽奖（v2）：
     * - times：抽奖次数
     * - sceneType/sceneId：场景标识，可为 null
     */
    suspend fun lottery(
        times: Int,
        sceneType: String? = null,
        sceneId: String? = null,
        showFailureToast: Boolean = false,
    ): NetworkResult<LotteryResponseV2Bean> {
        // Only this method passes showFailureToast to request, defaulting it to false, while the
        // other methods use request's own default.
        return NetworkResultHandler.instance.request(showFailureToast = showFailureToast) {
            // orEmpty turns a missing scene into an empty string, so sceneType = null reaches the
            // API exactly as sceneType = "" would.
            TurntableApi.instance.draw(LotteryRequestV2Bean(times, sceneType.orEmpty(), sceneId.orEmpty()))
        }
    }

    suspend fun awardRecordList(
        userId: String,
        limit: Int,
        skip: Int,
    ): NetworkResult<AwardRecordHistoryListBean> {
        return NetworkResultHandler.instance
            .request { TurntableApi.instance.awardRecordList(userId, limit, skip) }
    }

    suspend fun realize(all: Boolean, giftIds: String): NetworkResult<RealizeResponseBean> {
        return NetworkResultHandler.instance.request {
            // The Boolean is sent as an integer flag: all = true builds RealizeRequestBean(1,
            // giftIds) and false builds RealizeRequestBean(0, giftIds).
            val realize = RealizeRequestBean(if (all) 1 else 0, giftIds)
            TurntableApi.instance.cashOutStock(realize)
        }
    }

    /**
     * date is handed to the API as a raw string, and its format is not checked here.
     */
    suspend fun bigAwardRecordList(
        date: String,
        limit: Int,
        skip: Int
    ): NetworkResult<AwardRecordListBean> {
        return NetworkResultHandler.instance.request {
            TurntableApi.instance.bigAwardRecordList(date, limit, skip)
        }
    }

    suspend fun receiveBackpack(
        bundle: Int,
        all: Boolean,
        giftIds: String? = null
    ): NetworkResult<ReceiveBackpackResponseBean> {
        return NetworkResultHandler.instance.request {
            // This uses the same 1/0 encoding of all as realize, but giftIds may be null and is
            // passed unchanged as id_qty_string.
            val request = ReceiveBackpackRequestBean(bundle = bundle, all = if (all) 1 else 0, id_qty_string = giftIds)
            TurntableApi.instance.receiveBackpackGift(request)
        }
    }
}
