package com.app.sdk

import com.app.sdk.gift.CarListJson
import com.app.sdk.gift.model.GetGiftListResponseBean
import com.app.sdk.qiu_niu.GetQNUploadTokenResponseBean
import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler

/**
 * SDK 相关仓库
 * 
 * 提供与 SDK 相关的网络请求方法
 */
class SDKRepo {

    /**
     * 图片鉴权（多张图片）
     * 
     * @param urlList 图片URL列表
     * @param type 业务类型
     * @return NetworkResult<ShuMeiImageIdentifyResponseBean> 鉴权结果
     */
    suspend fun identifyImage(
        urlList: List<String>?,
        type: Int
    ): NetworkResult<ShuMeiImageIdentifyResponseBean> {
            // Uses the request overload without the false flag; urlList goes into imgBase64Array
            // unchanged.
            return NetworkResultHandler.instance.request {
                SDKApi.instance.verifyImage(
                    ShuMeiImageIdentifyRequestBean(type = type, images = urlList)
                )
        }
    }

    /**
     * 获取七牛云上传 Token
     *
     * @return NetworkResult<GetQNUploadTokenResponseBean> 七牛 token 数据
     */
    suspend fun getQiNiuToken(): NetworkResult<GetQNUploadTokenResponseBean> {
        // Passes false to request, as the text check and car list calls do.
        return NetworkResultHandler.instance.request(false) {
            SDKApi.instance.getQiniuUploadToken()
        }
    }

    /**
     * 文本鉴权
     * 
     * @param text 待鉴权的文本内容
     * @param type 业务类型
     * @param targetId 业务目标ID
     * @return NetworkResult<ShuMeiIdentifyResponseBean> 鉴权结果
     */
    suspend fun identifyText(text: String?, type: Int, targetId: String?): NetworkResult<ShuMeiIdentifyResponseBean> {
        // text and targetId may be null and are stored in the bean unchanged.
        val requestBean = ShuMeiIdentifyRequestBean(text = text, type = type, targetId = targetId)
        return NetworkResultHandler.instance.request(false) {
            SDKApi.instance.verifyText(requestBean)
        }
    }

    /**
     * 获取座驾列表
     * 
     * @return NetworkResult<CarListJson> 座驾列表数据
     */
    suspend fun getCarList(): NetworkResult<CarListJson> {
        return NetworkResultHandler.instance.request(false) {
            // Relies on the API defaults limit 1000 and skip 0, so one call returns at most 1000
            // cars.
            SDKApi.instance.getCarList()
        }
    }

    /**
     * 获取礼物列表（无需JWT token）
     * 
     * @return NetworkResult<GetGiftListResponseBean> 礼物列表数据
     */
    suspend fun getGiftListWithOutToken(): NetworkResult<GetGiftListResponseBean> {
        // Calls the none_jwt endpoint, using the same request overload as identifyImage.
        return NetworkResultHandler.instance.request {
            SDKApi.instance.getSystemGifts()
        }
    }
}
