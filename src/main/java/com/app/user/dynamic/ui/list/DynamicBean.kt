/*
 * Holds one dynamic post as parsed by Gson, with nested image, gift and like types, and turns its
 * fields into display values. The ISO created_at string becomes millis, and the relative-time
 * texts compare it with ServiceTimeManager's server time rather than the device clock. createdTime
 * and createdTimeDesc are lazy and so fixed at first read, while dynamicTime is recomputed on
 * every read.
 */
package com.app.user.dynamic.ui.list

import android.text.TextUtils
import app.base2.BaseMarker
import app.basic.toast.TimeUtil
import app.basic.toast.TimeUtils
import app.basic.toast.formatDate
import app.basic.toast.millisToHours
import app.basic.toast.millisToMinutes
import app.common.DateFormatUtil
import app.common.DurationFormatter
import app.qrcode.UserInfoUtils
import com.app.business.network.ServiceTimeManager
import com.app.business.user.QueryUserResponseBean
import com.app.sdk.gift.model.GiftBean
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DynamicBean(
    @SerializedName("_id")
    var id: String = "",
    var content: String? = null,
    var images: List<DynamicImage>? = null,
    var status: Int = 0,
    var owner: QueryUserResponseBean? = null,
    //显示点赞数量
    var like_count: Int = 0,
    // 赠送礼物
    var gift_count: Int = 0,
    var top_gift: List<TopGift>? = null,
    var created_at: String = System.currentTimeMillis().toString(),
    //用户是否点赞
    @SerializedName("liked")
    var isLiked: Boolean = false,
    // 点赞用户列表
    var likes: List<DynamicLikes>? = null
): Serializable {
    // isoString转成millis
    val createdTime: Long by lazy {
        // Parsed once on first access, so later changes to created_at do not update this value.
        DateFormatUtil.isoToMillis(created_at)
    }
    val createdTimeDesc: String by lazy {
        // Elapsed milliseconds since posting, measured against server time; because the delegate
        // is lazy, the text keeps the age it had at its first read.
        val advance = ServiceTimeManager.getServiceTimeMillis() - createdTime
        with(TimeUtil) {
            when {
                // Anything under a minute shows 1分钟前, and that includes a negative gap when
                // created_at lies ahead of server time.
                advance < MILLIS_PER_MINUTE -> {
                    "1分钟前"
                }

                advance < MILLIS_PER_HOUR -> {
                    "${advance.millisToMinutes()}分钟前"
                }

                advance < MILLIS_PER_DAY -> {
                    "${advance.millisToHours()}小时前"
                }

                // A gap of, say, 30 hours fails the one-day check and lands here as 1天前; from 48
                // hours on, the month and day are shown instead.
                advance < MILLIS_PER_DAY * 2 -> {
                    "1天前"
                }

                else -> {
                    val createDate = createdTime
                    // Falls back to an empty string when formatDate returns null.
                    createDate.formatDate("MM月dd日") ?: ""
                }
            }
        }
    }

    class DynamicImage : BaseMarker {
        var status: Int = 0
        var url: String? = null
    }

    /**
     * Maps each top gift to its image URL and quantity in list order; a null or empty top_gift
     * gives an empty list.
     */
    fun getDynamicGiftAdapterBeanList():List<DynamicGiftAdapterBean>{
        val returnList = arrayListOf<DynamicGiftAdapterBean>()
        top_gift?.apply {
            if (this.isNotEmpty()){
                for (i in 0 until this.size){
                    val bean = DynamicGiftAdapterBean()
                    bean.url = this[i].gift!!.image_url
                    bean.count = this[i].qty

                    returnList.add(bean)
                }
            }
        }
        return returnList
    }

    class TopGift : BaseMarker {
        var _id : String? = null
        var gift : GiftBean? = null
        var qty : Int = 0
    }

    class DynamicLikes : BaseMarker {
        var _id : String? = null
        var owner : QueryUserResponseBean? = null
    }


    /**
     * 日期文字表示
     */
    val dynamicTime: String
        get() {

            //isoTime转millis
            val createdTime = DateFormatUtil.isoToMillis(created_at)
            // Divided by 1000 so the formatter receives seconds, not milliseconds.
            val advance = (ServiceTimeManager.getServiceTimeMillis() - createdTime) / 1000
            val timeText =
                DurationFormatter.formatRelativeTime(advance)

            // When the relative text is empty, the getter shows the absolute date and time of
            // created_at instead.
            return if (TextUtils.isEmpty(timeText)) {
                DateFormatUtil.isoToDateTime(created_at)
            } else {
                timeText
            }
        }

    /**
     * Copies image URLs in order and keeps null URLs as null entries; a null or empty images list
     * returns an empty list.
     */
    fun getImageList(): ArrayList<String?> {
        val list = ArrayList<String?>()
        if (images != null && images!!.isNotEmpty()) {
            for (i in images!!.indices) {
                list.add(images!![i].url)
            }
        }
        return list
    }

    /**
     * 动态是否通过了审核
     */
    val isApproved: Boolean
        get() = status != 0

    /**
     * 创建动态的时间
     */
    val createTimeText: String
        get() {
            TimeUtils.validateDate(created_at)
            return "未知"
        }

    fun isMyself(): Boolean {
        return if (owner != null) UserInfoUtils.getCurrentId() == owner!!._id
        else true
    }

}
