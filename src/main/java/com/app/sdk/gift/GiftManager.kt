/*
 * Loads the gift and car lists through SDKRepo and saves each image and effect URL to a file with
 * GlideUtil at low priority. cacheToFile runs both loads on a lazily created IO scope backed by a
 * SupervisorJob. The gift list stays in memory for findGiftById, but the car list is not kept.
 */
package com.app.sdk.gift

import com.app.sdk.SDKRepo
import com.app.sdk.gift.model.GiftBean
import com.basic.glide.GlideUtil
import com.bumptech.glide.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class GiftManager {

    /**
     * saveGiftList sets this from a background coroutine only when the response has a non-null
     * array; until then findGiftById returns null, and a later response without data keeps the
     * earlier list.
     */
    var gifts:List<GiftBean>?=null

    companion object {

        val instance by lazy { GiftManager() }

    }

    private val scope by lazy { CoroutineScope(Dispatchers.IO+SupervisorJob()) }

    private val sdkRepo by lazy { SDKRepo() }

    suspend fun saveUrlToFile(url:String?) {

        // A null url returns before Glide is called.
        GlideUtil.urlToFile(url ?: return) {
            it.priority(Priority.LOW)
        }


    }

    fun cacheToFile() {

        scope.launch {

            // Both lists load in one coroutine, in order: if the gift request throws, the car list
            // is still fetched.
            runCatching { saveGiftList() }

            runCatching { savaCarList() }

        }

    }

    fun findGiftById(giftId:String): GiftBean? {

        return gifts?.find {

            it._id==giftId

        }

    }

    /**
     * 查询并且缓存礼品数据到文件中
     */
    suspend fun saveGiftList() {
        val response = sdkRepo.getGiftListWithOutToken()
        val work=response.data
        gifts = work?.array?:return
        gifts?.forEach { work->

            saveUrlToFile(work.image_url)

            // image_url is saved for every gift, but effect_url only when hasEffect() is true.
            if (work.hasEffect()) {

                saveUrlToFile(work.effect_url)
            }

        }

    }

    /**
     *
     * 查询并且缓存车的数据到文件
     */
    suspend fun savaCarList() {

        val response = sdkRepo.getCarList()

        val data=response.data

        // Only effect URLs are saved, and null ones are skipped.
        data?.array?.forEach {

            it.effectUrl?.let { url ->

                saveUrlToFile(url)

            }

        }

    }

}
