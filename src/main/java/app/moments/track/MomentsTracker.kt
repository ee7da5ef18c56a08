/*
 * Sends tracking events for the moments feed and, through three nested objects, for its detail,
 * publish and my-moment pages. Every method builds a BuriedPointInfo from fixed strings and passes
 * it to one BuriedPointHelper entry: show or pageStart for page exposure, custom for most button
 * taps, and click for the like button. The like button is the only event here that carries a
 * parameter map. The objects hold no state, so calls may come in any order.
 */
package app.moments.track

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * 动态页面埋点追踪类
 */
object MomentsTracker {

    /**
     * 页面曝光
     */
    fun trackPageView() {
        BuriedPointHelper.show(BuriedPointInfo("moments_page", "moments_page_view_page", "动态页面曝光"))
    }

    /**
     * 发动态按钮点击
     */
    fun trackPublishClick() {
        // Publish, community entry, private video and gift taps all go through custom rather than
        // click, so none of them sends a parameter map.
        BuriedPointHelper.custom(BuriedPointInfo("moments_page", "moments_fadongtai_click", "动态页面发动态按钮点击"))
    }

    /**
     * 交友社区入口点击
     */
    fun trackCommunityDoorClick() {
        BuriedPointHelper.custom(BuriedPointInfo("moments_page", "moments_communitydoor_click", "动态页面交友社区入口点击"))
    }

    /**
     * 专属视频入口点击
     */
    fun trackPrivateVideoClick() {
        BuriedPointHelper.custom(BuriedPointInfo("moments_page", "moments_privatevideo_click", "动态页面专属视频入口点击"))
    }

    /**
     * 点赞按钮
     */
    fun trackLikeClick(isLiked: Boolean) {
        BuriedPointHelper.click(
            BuriedPointInfo("moments_page", "moments_like_click", "动态点赞按钮"),
            mutableMapOf<String, Any>().apply {
                // result_type is the inverse of isLiked: trackLikeClick(true) sends 0 and
                // trackLikeClick(false) sends 1.
                put("result_type", if (isLiked) 0 else 1)
            }
        )
    }

    /**
     * 发送礼物点击
     */
    fun trackSendGiftClick() {
        BuriedPointHelper.custom(BuriedPointInfo("moments_page", "moments_send_gift_click", "动态搭讪按钮"))
    }

    /**
     * 动态页面曝光
     */
    fun trackPageViewDirect() {
        // Uses the same page and event ids as trackPageView, so both report one event id through
        // different helper entries.
        BuriedPointHelper.pageStart(BuriedPointInfo("moments_page", "moments_page_view_page", "动态页面曝光"))
    }

    /**
     * 动态详情页面埋点
     */
    object MomentDetailTracker {

        /**
         * 动态详情页面曝光
         */
        fun trackPageView() {
            BuriedPointHelper.show(BuriedPointInfo("moments_detail_page", "moments_detail_view_page", "动态详情页面曝光"))
        }

        /**
         * 动态详情页面曝光
         */
        fun trackPageViewDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("moments_detail_page", "moments_detail_view_page", "动态详情页面曝光"))
        }
    }

    /**
     * 发布动态页面埋点
     */
    object PublishMomentsTracker {

        /**
         * 发布动态页面曝光
         */
        fun trackPageView() {
            BuriedPointHelper.show(BuriedPointInfo("publish_moments_page", "publish_moments_view_page", "发布动态页面曝光"))
        }

        /**
         * 发布动态页面曝光
         */
        fun trackPageViewDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("publish_moments_page", "publish_moments_view_page", "发布动态页面曝光"))
        }
    }

    /**
     * 我的动态页面埋点
     */
    object MyMomentTracker {

        /**
         * 我的动态页面曝光
         */
        fun trackPageView() {
            // Unlike the sibling page ids in this file, this page id has no _page suffix.
            BuriedPointHelper.show(BuriedPointInfo("my_moment", "my_moment_view_page", "我的动态页面曝光"))
        }

        /**
         * 我的动态页面曝光
         */
        fun trackPageViewDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("my_moment", "my_moment_view_page", "我的动态页面曝光"))
        }
    }
}
