/*
 * Sends this feature's server requests (gifts, publishing, listings, likes, deletion, detail and
 * gift list) by building a request bean or argument list and passing a DynamicApi call to
 * NetworkResultHandler.instance.request. The handler's NetworkResult is returned to the caller
 * unchanged. DynamicRepo keeps no fields, so calls do not depend on each other or on their order.
 * Every method is suspend and must be called from a coroutine.
 */
package com.app.user.dynamic.datasource.repository

import app.qrcode.UserInfoUtils
import com.app.business.BaseResponseBean
import com.app.user.CommunityEvvaNixListBean
import com.app.user.dynamic.CreateDynamicLikesRequestBean
import com.app.user.dynamic.SendGiftResponseBean
import com.app.user.dynamic.datasource.network.DynamicApi
import com.app.user.dynamic.ui.publish.PublishDynamicImageAdapterBean
import com.app.user.dynamic.ui.publish.PublishDynamicRequestBean
import com.app.user.gift.SendGiftRequestBean
import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler
import org.json.JSONObject

class DynamicRepo {

    suspend fun sendGift(
        senderUserId: String,
        receiverUserId: String,
        giftId: String,
        momentId: String
    ): NetworkResult<SendGiftResponseBean> {
        val requestBean = SendGiftRequestBean().apply {
            from_user_id = senderUserId
            to_user_id = receiverUserId
            this.gift_id = giftId
            // The quantity is fixed at one, so each call sends a single gift.
            qty = 1
            this.moment_id = momentId
        }

        return NetworkResultHandler.instance.request {
            DynamicApi.instance.sendGift(requestBean)
        }
    }

    suspend fun publishDynamic(
        content: String,
        images: List<PublishDynamicImageAdapterBean>,
        ownerId: String
    ): NetworkResult<BaseResponseBean> {

        val requestBean = PublishDynamicRequestBean().apply {
            this.content = content
            this.images = images
            // The owner comes from the caller's ownerId, while clickPraise reads the current user
            // id itself.
            owner = ownerId
        }

        return NetworkResultHandler.instance.request {
            DynamicApi.instance.publishDynamic(requestBean)
        }
    }

    suspend fun getEvvaNixList(
        minAge: Int? = null,
        maxAge: Int? = null,
        location: String? = null,
        hometown: Int? = null,
        marriage: Int? = null,
        height: Int? = null,
        income: Int? = null,
        job: String? = null,
        child: Int? = null,
        house: Int? = null,
        car: Int? = null,
        limit: Int,
        skip: Int,
        sort: String = "created_at"
    ): NetworkResult<CommunityEvvaNixListBean> {
        // Age range filter as JSON {"gte": min, "lte": max}, only sent when both bounds are given
        var ageFilter: String? = null
        // With minAge 20 and maxAge 30, ageFilter becomes {"gte":20,"lte":30}. With minAge 20 and
        // no maxAge, it stays null.
        if (minAge != null && maxAge != null) {
            val ageRange = JSONObject()
            ageRange.put("gte", minAge)
            ageRange.put("lte", maxAge)
            ageFilter = ageRange.toString()
        }
        return NetworkResultHandler.instance.request {
            // The arguments are positional, so their order must match the DynamicApi method's
            // parameter list.
            DynamicApi.instance.getEvvaNixList(ageFilter, location, hometown, marriage, height, income, job, child, house, car, limit, skip, sort)
        }
    }

    suspend fun getRecommendedDynamicList(
        pageLimit: Int,
        skip: Int,
        showFailureToast: Boolean = true
    )= NetworkResultHandler.instance.request (showFailureToast = showFailureToast) {
        DynamicApi.instance.getRecommendedDynamicList(pageLimit, skip)
    }

    suspend fun dynamicDelete(dynamicId: String) =
        NetworkResultHandler.instance.request {
            DynamicApi.instance.deleteDynamic(dynamicId)
        }

    suspend fun clickPraise(momentId: String?): NetworkResult<CreateDynamicLikesRequestBean> {
        val createDynamicLikesRequestBean = CreateDynamicLikesRequestBean()
        // A null momentId is sent as an empty string, so the request still goes out instead of
        // failing here.
        createDynamicLikesRequestBean.moment = momentId ?: ""
        // The like is always credited to the current user id and cannot be set by the caller.
        createDynamicLikesRequestBean.owner = UserInfoUtils.getCurrentId()
        return NetworkResultHandler.instance.request {
            DynamicApi.instance.createDynamicLikes(createDynamicLikesRequestBean)
        }
    }

    suspend fun getMyDynamicList(
        limit: Int,
        skip: Int,
        sort: String = "created_at"
    )= NetworkResultHandler.instance.request {
        DynamicApi.instance.getMyDynamicList(limit, skip, sort)
    }


    suspend fun getDynamicDetail(momentId: String) =
        NetworkResultHandler.instance.request {
            DynamicApi.instance.getMoment(momentId)
        }

    suspend fun getDynamicLikesOwnerList(momentId: String) =
        NetworkResultHandler.instance.request {
            DynamicApi.instance.getDynamicLikesList(momentId)
        }

    suspend fun clickPraiseCancel(dynamicId: String?)=
        NetworkResultHandler.instance.request {
            // A null dynamicId is sent as an empty string, the same way clickPraise handles a null
            // momentId.
            DynamicApi.instance.deleteMyDynamicLike(dynamicId?:"")
        }

    suspend fun getGiftList()=
        NetworkResultHandler.instance.request {
            DynamicApi.instance.getSystemGifts()
        }
}
