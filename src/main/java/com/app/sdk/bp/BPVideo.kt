/*
 * Holds analytics reporting calls for the video, live-room and three-person-room screens. They are
 * grouped into nested singleton objects per screen, plus top-level functions on BPVideo for events
 * logged under "video_page". Every function builds a BuriedPointInfo from three fixed strings (a
 * page key shared within each object, an event key and a Chinese label) and hands it, sometimes
 * with a parameter map, to BuriedPointHelper's pageStart, pageEnd, click, show or custom. No
 * function keeps state or returns a value; beyond their arguments, only the two flying-banner
 * clicks read anything at call time (the current user id), and trackPullLoadAction uses the shared
 * Gson instance. Page trackers pair a pageStart and a pageEnd call with identical info, but which
 * method name maps to which call differs between objects, so read the body before wiring one to a
 * lifecycle hook.
 */
package com.app.sdk.bp

import app.base2.BaseMarker
import app.basic.toast.GsonProvider
import com.app.business.room.JoinRoomSource
import com.app.business.user.UserModuleService
import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * Namespace object with no fields; callers reach the trackers as BPVideo.HomePageTracker and so
 * on, and the top-level functions as BPVideo.trackX.
 */
object BPVideo {

    /**
     * Home video page events, all under the "video_page" key. The two show methods form a
     * pageStart/pageEnd pair and the rest are clicks.
     */
    object HomePageTracker {
        /**
         * Opens the page with pageStart, using exactly the same info that
         * trackShowPageWithCallback later passes to pageEnd, so the start and end reports match on
         * all three strings.
         */
        fun trackShowPage() {
            BuriedPointHelper.pageStart(BuriedPointInfo("video_page", "video_page_show", "视频交友页面显示"))
        }

        /**
         * Sends pageEnd, closing the pair opened by trackShowPage; it takes no callback and
         * invokes none.
         */
        fun trackShowPageWithCallback() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("video_page", "video_page_show", "视频交友页面显示"))
        }

        fun trackPrivateVideoClick() {
            BuriedPointHelper.click(BuriedPointInfo("video_page", "video_page_privatevideo_click", "首页顶部专属视频入口点击"))
        }

        fun trackImproveInfoClose() {
            BuriedPointHelper.click(BuriedPointInfo("video_page", "improve_info_clock", "首页补全信息关闭"))
        }

        /**
         * The event key begins with a capital letter and is sent exactly as written, so any edit
         * to its spelling or case changes the reported event name.
         */
        fun trackSaveInfoClick() {
            BuriedPointHelper.click(BuriedPointInfo("video_page", "Improve_inform_save_click", "提交补全信息"))
        }
    }

    /**
     * Triple-room page events. Here trackPageExposure opens the page with pageStart and
     * trackPageExposureWithDefaults closes it with pageEnd.
     */
    object TripleRoomPageTracker {
        fun trackPageExposure() {
            BuriedPointHelper.pageStart(BuriedPointInfo("triple_room_page", "triple_room_view_page", "交友三人房页面曝光"))
        }

        fun trackPageExposureWithDefaults() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("triple_room_page", "triple_room_view_page", "交友三人房页面曝光"))
        }

        /**
         * result_type carries the caller's int. date_type is filled with the current user id read
         * at call time, falling back to an empty string when getUserId returns null, so the map
         * never holds a null. Example: resultType 3 with getUserId() null sends {result_type=3,
         * date_type=""}.
         */
        fun trackFlyBannerClick(resultType: Int) {
            BuriedPointHelper.click(
                BuriedPointInfo("triple_room_page", "triple_room_page_flybanner_click", "三人视频直播间详情页面悬浮banner点击"),
                mapOf("result_type" to resultType,
                    "date_type" to (UserModuleService.getInstance().getUserId() ?: ""))
            )
        }

        fun trackGiftListClick() {
            BuriedPointHelper.click(BuriedPointInfo("triple_room_page", "triple_room_giftlist_click", "相亲三人房直播间详情页面礼物列表按钮点击"))
        }
    }

    /**
     * The naming is reversed from TripleRoomPageTracker: trackPageExposure sends pageEnd and
     * trackPageExposureDirect sends pageStart. Most trackers below follow this pattern.
     */
    object BrokerIncomeTracker {
        fun trackPageExposure() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("broker_income_page", "broker_income_view_page", "主播收入页面曝光"))
        }

        fun trackPageExposureDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("broker_income_page", "broker_income_view_page", "主播收入页面曝光"))
        }

    }

    /**
     * Same pageEnd/pageStart split as BrokerIncomeTracker, under the gift_value_page key.
     */
    object GiftValueRankTracker {
        fun trackPageExposure() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("gift_value_page", "gift_value_view_page", "礼物价值榜单页面曝光"))
        }

        fun trackPageExposureDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("gift_value_page", "gift_value_view_page", "礼物价值榜单页面曝光"))
        }
    }

    /**
     * Same pageEnd/pageStart split as BrokerIncomeTracker, under the mic_record_page key.
     */
    object MicRecordTracker {
        fun trackPageExposure() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("mic_record_page", "mic_record_view_page", "上麦记录页面曝光"))
        }

        fun trackPageExposureDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("mic_record_page", "mic_record_view_page", "上麦记录页面曝光"))
        }
    }

    /**
     * Same pageEnd/pageStart split as BrokerIncomeTracker, under the close_triple_room_page key.
     */
    object CloseTripleRoomTracker {
        fun trackPageExposure() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("close_triple_room_page", "close_triple_room_view_page", "交友结束页面曝光"))
        }

        fun trackPageExposureDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("close_triple_room_page", "close_triple_room_view_page", "交友结束页面曝光"))
        }
    }

    /**
     * Both page calls use the event key "page_end", for pageStart as well, so only the helper
     * method tells start from end. Every tracker from here on with a page pair does the same.
     */
    object SelectRoomTypeTracker {
        fun trackPageExposure() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("selectroomtype_page", "page_end", "选择开播房间类型弹窗页面曝光"))
        }

        fun trackPageExposureDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("selectroomtype_page", "page_end", "选择开播房间类型弹窗页面曝光"))
        }

        /**
         * result_type passes resultType unchanged inside a mutable map whose values are typed
         * Any?.
         */
        fun trackStartLiveClick(resultType: Int) {
            BuriedPointHelper.click(BuriedPointInfo("selectroomtype_page", "selectroomtype_startlive_click", "选择开播房间类型弹窗页面开始直播按钮点击"), mutableMapOf<String, Any?>("result_type" to resultType))
        }
    }

    /**
     * Room-type choice dialog; same pageEnd/pageStart split as above. trackRoomTypeClick reports
     * the chosen type only through the resultType int.
     */
    object TripleRoomTypeChooseTracker {
        fun trackPageExposure() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("3renmeettypechoos_page", "page_end", "交友房开播类型选择弹窗页面曝光"))
        }

        fun trackPageExposureDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("3renmeettypechoos_page", "page_end", "交友房开播类型选择弹窗页面曝光"))
        }

        fun trackRoomTypeClick(resultType: Int) {
            BuriedPointHelper.click(BuriedPointInfo("3renmeettypechoos_page", "3renmeettypechoos_roomtype_click", "交友房开播类型选择弹窗页面房间类型点击"), mutableMapOf<String, Any?>("result_type" to resultType))
        }
    }

    /**
     * Single-live list page; the cover click sends no parameters.
     */
    object SingleLiveListTracker {
        fun trackPageExposure() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("singlelivelist_page", "page_end", "单人视频直播间列表页面曝光"))
        }

        fun trackPageExposureDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("singlelivelist_page", "page_end", "单人视频直播间列表页面曝光"))
        }

        fun trackCoverEntryClick() {
            BuriedPointHelper.click(BuriedPointInfo("singlelivelist_page", "singlelivelist_singlecoverentry_click", "单人视频直播间列表页面封面入口点击"))
        }
    }

    /**
     * Single-live details page. Most clicks attach date_type set to the userId argument,
     * trackFlyBannerClick reads the current user id itself, and trackShareLiveClick sends
     * result_type instead.
     */
    object SingleLiveDetailsTracker {
        /**
         * Closes the page with pageEnd and a HashMap holding date_type=userId. The matching
         * trackPageExposureDirect opens it with no map, so the start and end reports differ in
         * parameters.
         */
        fun trackPageExposureWithMap(userId: String) {
            BuriedPointHelper.pageEnd(BuriedPointInfo("singlelivedetails_page", "page_end", "单人视频直播间详情页面曝光"), hashMapOf("date_type" to userId))
        }

        fun trackPageExposureDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("singlelivedetails_page", "page_end", "单人视频直播间详情页面曝光"))
        }

        /**
         * date_type is filled from the userId argument as given; no null check is needed because
         * the parameter type is non-null String.
         */
        fun trackInterruptCallClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("singlelivedetails_page", "singlelivedetails_interruptcall_click", "单人视频直播间详情页面我要下麦按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }

        /**
         * Builds the same two-entry map as TripleRoomPageTracker.trackFlyBannerClick, with
         * date_type falling back to an empty string when getUserId returns null, but under the
         * single-live details page and event keys.
         */
        fun trackFlyBannerClick(resultType: Int) {
            BuriedPointHelper.click(
                BuriedPointInfo("singlelivedetails_page", "singlelivedetails_flybanner_click", "单人视频直播间详情页面悬浮banner点击"),
                mapOf("result_type" to resultType,
                "date_type" to (UserModuleService.getInstance().getUserId() ?: ""))
            )
        }

        fun trackLittleGiftClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("singlelivedetails_page", "singlelivedetails_littlegift_click", "单人视频直播间详情页面小礼物按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }

        fun trackGiftListClick() {
            BuriedPointHelper.click(BuriedPointInfo("singlelivedetails_page", "singlelivedetails_giftlist_click", "单人视频直播间详情页面礼物列表按钮点击"))
        }

        fun trackContributionListClick() {
            BuriedPointHelper.click(BuriedPointInfo("singlelivedetails_page", "singlelivedetails_contributionlist_click", "单人视频直播间详情页面贡献榜入口按钮点击"))
        }

        fun trackAddFriendClick() {
            BuriedPointHelper.click(BuriedPointInfo("singlelivedetails_page", "singlelivedetails_addfriendbutton_click", "单人视频直播间详情页面加好友按钮点击"))
        }

        fun trackEndLiveClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("singlelivedetails_page", "singlelivedetails_endlive_click", "单人视频直播间详情页面结束直播按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }

        fun trackOffLiveClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("singlelivedetails_page", "singlelivedetails_offlive_click", "单人视频直播间详情页面关闭直播间按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }

        fun trackApplyTalkClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("singlelivedetails_page", "singlelivedetails_applytalk_click", "单人视频直播间详情页面申请连麦按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }

        fun trackLianMaiListClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("singlelivedetails_page", "singlelivedetails_lianmailist_click", "单人视频直播间详情页面连麦列表按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }

        fun trackQuickReplyClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("singlelivedetails_page", "singlelivedetails_quickreply_click", "单人视频直播间详情页面快捷回复语点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }

        /**
         * Unlike its neighbours, this click sends result_type=resultType and no user id.
         */
        fun trackShareLiveClick(resultType: Int) {
            BuriedPointHelper.click(
                BuriedPointInfo("singlelivedetails_page", "singlelivedetails_shareliveroom_click", "单人视频直播间详情页面分享直播间按钮点击"),
                mutableMapOf<String, Any?>("result_type" to resultType)
            )
        }

        fun trackPrivateButtonClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("singlelivedetails_page", "singlelivedetails_privatebutton_click", "单人视频直播间详情页面转为专属按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }
    }

    /**
     * Add-friend dialog. trackPageExposure opens it with pageStart and
     * trackPageExposureWithDefaults closes it with pageEnd, following TripleRoomPageTracker's
     * naming rather than BrokerIncomeTracker's.
     */
    object AddFriendPageTracker {
        fun trackPageExposure() {
            BuriedPointHelper.pageStart(BuriedPointInfo("addfriend_page", "page_end", "加好友弹窗页面曝光"))
        }

        fun trackPageExposureWithDefaults() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("addfriend_page", "page_end", "加好友弹窗页面曝光"))
        }

        /**
         * The outcome or choice is carried only by the resultType int under result_type.
         */
        fun trackAddFriendClick(resultType: Int) {
            BuriedPointHelper.click(
                BuriedPointInfo("addfriend_page", "addfriend_addfriendbutton_click", "加好友弹窗页面加好友按钮点击"),
                mutableMapOf<String, Any?>("result_type" to resultType)
            )
        }

        fun trackCloseClick() {
            BuriedPointHelper.click(BuriedPointInfo("addfriend_page", "addfriend_guanbi_click", "加好友弹窗页面关闭按钮点击"))
        }
    }

    /**
     * Online contribution dialog: trackPageExposure sends pageStart with no map, while
     * trackPageExposureWithMap sends pageEnd with date_type=userId.
     */
    object OnlineContributionTracker {
        fun trackPageExposure() {
            BuriedPointHelper.pageStart(BuriedPointInfo("onlinecontribution_page", "page_end", "在线贡献榜弹窗页面曝光"))
        }

        fun trackPageExposureWithMap(userId: String) {
            BuriedPointHelper.pageEnd(BuriedPointInfo("onlinecontribution_page", "page_end", "在线贡献榜弹窗页面曝光"), hashMapOf("date_type" to userId))
        }

        /**
         * date_type is the userId argument as passed by the caller.
         */
        fun trackInviteTalkClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("onlinecontribution_page", "onlinecontribution_invitetalk_click", "在线贡献榜弹窗页面邀请上麦按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }
    }

    /**
     * Host-side user info dialog. The page pair follows the pageEnd/pageStart split, and each of
     * the six clicks sends only date_type set to its userId argument.
     */
    object AnchorEyeUserTracker {
        fun trackPageExposure() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("anchoreyeuser_page", "page_end", "主播端视角用户信息弹窗页面曝光"))
        }

        fun trackPageExposureDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("anchoreyeuser_page", "page_end", "主播端视角用户信息弹窗页面曝光"))
        }

        fun trackAddFriendClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("anchoreyeuser_page", "anchoreyeuser_addfriend_click", "主播端视角用户信息弹窗页面加好友按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }

        fun trackGiveGiftClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("anchoreyeuser_page", "anchoreyeuser_givegift_click", "主播端视角用户信息弹窗页面送礼物按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }

        fun trackHoldDownClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("anchoreyeuser_page", "anchoreyeuser_holddown_click", "主播端视角用户信息弹窗页面抱下麦按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }

        fun trackReportClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("anchoreyeuser_page", "anchoreyeuser_report_click", "主播端视角用户信息弹窗页面举报按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }

        fun trackInviteTalkClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("anchoreyeuser_page", "anchoreyeuser_invitetalk_click", "主播端视角用户信息弹窗页面邀请上麦按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }

        fun trackMuteClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("anchoreyeuser_page", "anchoreyeuser_mute_click", "主播端视角用户信息弹窗页面禁言按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }
    }

    /**
     * Viewer-side counterpart of AnchorEyeUserTracker with the same page split. It has only the
     * add-friend, gift and report clicks, each sending date_type=userId.
     */
    object UserEyeUserTracker {
        fun trackPageExposure() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("usereyeuser_page", "page_end", "用户端视角用户信息弹窗页面曝光"))
        }

        fun trackPageExposureDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("usereyeuser_page", "page_end", "用户端视角用户信息弹窗页面曝光"))
        }

        fun trackAddFriendClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("usereyeuser_page", "usereyeuser_addfriend_click", "用户端视角用户信息弹窗页面加好友按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }

        fun trackGiveGiftClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("usereyeuser_page", "usereyeuser_givegift_click", "用户端视角用户信息弹窗页面送礼物按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }

        fun trackReportClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("usereyeuser_page", "usereyeuser_report_click", "用户端视角用户信息弹窗页面举报按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }


    }

    /**
     * Studio gift list page. Its pageEnd call carries result_type while its pageStart call carries
     * no map.
     */
    object StudioGiftListTracker {
        fun trackPageExposureDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("studiodetailsgiftlist_page", "page_end", "直播间详情页面礼物列表页面曝光"))
        }

        /**
         * Sends pageEnd, not pageStart, with result_type=resultType; the start report comes from
         * trackPageExposureDirect.
         */
        fun trackPageExposure(resultType: Int) {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("studiodetailsgiftlist_page", "page_end", "直播间详情页面礼物列表页面曝光"),
                mutableMapOf<String, Any?>("result_type" to resultType)
            )
        }

        /**
         * The backpack button click also reports only the resultType int.
         */
        fun trackGiftBagClick(resultType: Int) {
            BuriedPointHelper.click(
                BuriedPointInfo("studiodetailsgiftlist_page", "studiodetailsgiftlist_giftbag_click", "直播间详情页面礼物列表页面背包按钮点击"),
                mutableMapOf<String, Any?>("result_type" to resultType)
            )
        }
    }

    /**
     * Call-request list dialog: Direct opens with pageStart, trackPageExposure closes with
     * pageEnd, and accepting sends date_type=userId.
     */
    object ApplyTalkListTracker {
        fun trackPageExposureDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("applytalklist_page", "page_end", "申请连麦列表弹窗页面曝光"))
        }

        fun trackPageExposure() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("applytalklist_page", "page_end", "申请连麦列表弹窗页面曝光"))
        }

        fun trackAcceptTalkClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("applytalklist_page", "applytalklist_accepttalkbutton_click", "申请连麦列表弹窗页面同意连麦按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }
    }

    /**
     * Call-request waiting dialog, with the same page split; cancelling sends date_type=userId.
     */
    object ApplyTalkWaitTracker {
        fun trackPageExposureDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("applytalkwait_page", "page_end", "申请连麦等待弹窗页面曝光"))
        }

        fun trackPageExposure() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("applytalkwait_page", "page_end", "申请连麦等待弹窗页面曝光"))
        }

        fun trackCancelTalkClick(userId: String) {
            BuriedPointHelper.click(
                BuriedPointInfo("applytalkwait_page", "applytalkwait_canceltalk_click", "申请连麦等待弹窗页面取消申请按钮点击"),
                mutableMapOf<String, Any>("date_type" to userId)
            )
        }
    }

    /**
     * Clicks on the four bottom tabs. All are logged under the video_page key rather than a
     * per-tab page key, and none sends parameters.
     */
    object BottomTabTracker {
        /**
         * 底部tab按钮(找对象)点击
         */
        fun trackFindTab() {
            BuriedPointHelper.click(BuriedPointInfo("video_page", "video_page_livebroadcast_click", "底部tab按钮(找对象)点击"))
        }

        /**
         * 底部tab按钮(动态)点击
         */
        fun trackDynamicTab() {
            BuriedPointHelper.click(BuriedPointInfo("video_page", "video_page_community_click", "底部tab按钮(动态)点击"))
        }

        /**
         * 底部tab按钮(消息)点击
         */
        fun trackMessageTab() {
            BuriedPointHelper.click(BuriedPointInfo("video_page", "video_page_information_click", "底部tab按钮(消息)点击"))
        }

        /**
         * 底部tab按钮(我的)点击
         */
        fun trackMineTab() {
            BuriedPointHelper.click(BuriedPointInfo("video_page", "video_page_mine_click", "底部tab按钮(我的)点击"))
        }
    }

    /**
     * Per-room record that trackPullLoadAction serializes into its json parameter. All four ids
     * are nullable Strings, and being a data class gives it value equality over them.
     */
    data class RoomThreeBean(val roomid: String?, val brokerid: String?, val maleid: String?, val femaleid: String?) : BaseMarker

    /**
     * Call log page: Direct opens with pageStart, trackPageExposure closes with pageEnd, and both
     * clicks send no parameters.
     */
    object CallLogTracker {
        fun trackPageExposureDirect() {
            BuriedPointHelper.pageStart(BuriedPointInfo("calllog_page", "page_end", "通话记录列表页面曝光"))
        }

        fun trackPageExposure() {
            BuriedPointHelper.pageEnd(BuriedPointInfo("calllog_page", "page_end", "通话记录列表页面曝光"))
        }

        fun trackCallbackClick() {
            BuriedPointHelper.click(BuriedPointInfo("calllog_page", "calllog_page_callback_click", "通话记录列表页面回拨通话按钮点击"))
        }

        fun trackBackClick() {
            BuriedPointHelper.click(BuriedPointInfo("calllog_page", "calllog_page_fanhui_click", "通话记录列表页面返回按钮点击"))
        }
    }

    /**
     * The top-level functions below all use the video_page key, including events whose keys name
     * the triple room or the recharge page.
     */
    fun trackSingleMoreEntryClick() {
        BuriedPointHelper.click(BuriedPointInfo("video_page", "video_page_singlemoreentry_click", "首页单人直播间列表更多入口按钮点击"))
    }

    fun trackSingleCoverEntryClick() {
        BuriedPointHelper.click(BuriedPointInfo("video_page", "video_page_singlecoverentry_click", "首页单人直播间列表封面入口点击"))
    }

    fun trackOpenLiveClick() {
        BuriedPointHelper.click(BuriedPointInfo("video_page", "video_page_turnopenlive_click", "首页开启直播按钮点击"))
    }

    /**
     * The event key names the recharge page, but the page key is still video_page.
     */
    fun trackFirstRechargeBannerClick() {
        BuriedPointHelper.click(BuriedPointInfo("video_page", "recharge_first_recharge_banner_click", "充值页面首充banner点击"))
    }

    /**
     * result_type passes resultType unchanged.
     */
    fun trackBannerClick(resultType: Int) {
        BuriedPointHelper.click(
            BuriedPointInfo("video_page", "video_page_banner_click", "首页banner位点击"),
            mutableMapOf<String, Any?>("result_type" to resultType)
        )
    }

    /**
     * The male and female info clicks differ only in event key and label; neither sends
     * parameters.
     */
    fun trackMaleInfoClick() {
        BuriedPointHelper.click(BuriedPointInfo("video_page", "triple_room_maninfo_click", "麦上男嘉宾基本信息查看点击"))
    }

    fun trackFemaleInfoClick() {
        BuriedPointHelper.click(BuriedPointInfo("video_page", "triple_room_womaninfo_click", "麦上女嘉宾基本信息查看点击"))
    }

    /**
     * Read-only map of four entries. money_type, page_source and pay_type take the int arguments
     * unchanged, while result_type here carries the payment option id String rather than an int.
     * Example: ("opt1", 2, 1, 5) sends {money_type=1, page_source=5, pay_type=2,
     * result_type="opt1"}.
     */
    fun trackPayment(payment_option_id: String, payType: Int, moneyType: Int, source: Int) {
        BuriedPointHelper.click(
            BuriedPointInfo("video_page", "triple_room_payments", "充值"),
            mapOf(
                "money_type" to moneyType,
                "page_source" to source,
                "pay_type" to payType,
                "result_type" to payment_option_id
            )
        )
    }

    /**
     * result_type again carries the payment option id String, in a mutable map with non-null
     * values.
     */
    fun trackActivityPayment(payment_option_id: String) {
        BuriedPointHelper.click(
            BuriedPointInfo("video_page", "triple_room_payments_by_activity", "三人房首充活动充值"),
            mutableMapOf<String, Any>("result_type" to payment_option_id)
        )
    }

    /**
     * Sent through show rather than click, like trackAddWechatMic; trackAddFriendFromCard, which
     * sits between them, is a click.
     */
    fun trackAddFriendMic() {
        BuriedPointHelper.show(BuriedPointInfo("video_page", "triple_room_add_friend_mic", "麦上加好友"))
    }

    fun trackAddFriendFromCard() {
        BuriedPointHelper.click(BuriedPointInfo("video_page", "triple_room_user_card_add_friend", "麦下通过小型个人资料卡加好友"))
    }

    fun trackAddWechatMic() {
        BuriedPointHelper.show(BuriedPointInfo("video_page", "triple_room_add_wechat_mic", "麦上加微信"))
    }

    /**
     * Sends a custom event with three entries. json holds the whole rooms list converted to one
     * string by the shared Gson instance, with the list class as the declared type. source and
     * type keep their Boolean values as given, not mapped to 1/0 as the other functions do. An
     * empty list is still sent, as "[]".
     */
    fun trackPullLoadAction(type: Boolean, source: Boolean, rooms: List<RoomThreeBean>) {
        BuriedPointHelper.custom(BuriedPointInfo("video_page", "triple_room_pull_load_action", "三人房列表页下拉加载后的事件上报"), mapOf(
            "json" to GsonProvider.gson.toJson(rooms, MutableList::class.java),
            "source" to source,
            "type" to type
        ))
    }

    /**
     * success maps to result_type 1 or 0, and isPublic maps the other way round to room_type:
     * public is 0, non-public 1. Example: success=true, isPublic=false sends result_type=1,
     * room_type=1, plus user_id and room_id unchanged.
     */
    fun trackBrokerOpenRoom(success: Boolean, isPublic: Boolean, userId: String, roomId: String) {
        BuriedPointHelper.click(
            BuriedPointInfo("video_page", "triple_room_broker_open_room", "主播开房间"),
            mapOf(
                "result_type" to if (success) 1 else 0,
                "room_type" to if (isPublic) 0 else 1,
                "user_id" to userId, "room_id" to roomId
            )
        )
    }

    /**
     * Only the outcome is sent: result_type 1 on success, 0 otherwise.
     */
    fun trackBrokerInviteFromList(success: Boolean) {
        BuriedPointHelper.click(
            BuriedPointInfo("video_page", "triple_room_broker_invite", "主播通过活跃列表邀请用户"),
            mutableMapOf<String, Any>(
                "result_type" to if (success) 1 else 0
            )
        )
    }

    /**
     * The three ids pass through unchanged next to result_type, which is 1 or 0 from success.
     */
    fun trackBrokerInviteMic(success: Boolean, userId: String, roomId: String, brokerId: String) {
        BuriedPointHelper.click(
            BuriedPointInfo("video_page", "triple_room_broker_invite_mic", "通过主播邀请上麦"),
            mapOf(
                "result_type" to if (success) 1 else 0,
                "user_id" to userId,
                "room_id" to roomId,
                "broker_id" to brokerId
            )
        )
    }

    /**
     * Sends a click with no parameter map.
     */
    fun trackBrokerChangeToPrivate() {
        BuriedPointHelper.click(
            BuriedPointInfo(
                "video_page",
                "triple_room_change_room_type_2_private_by_broker",
                "主播点击转专属"
            )
        )
    }

    /**
     * Builds the event key and label from joinRoomSource, then sends one click with the outcome,
     * the ids and an optional join type.
     */
    fun trackJoinRoom(
        joinRoomSource: JoinRoomSource,
        success: Boolean,
        userId: String,
        roomId: String,
        brokerId: String,
        joinRoomType: Int?
    ) {
        // Each of the four listed sources gets its own key. The else branch gives any other source
        // an empty event key, and the click is still sent with it.
        val eventName = when (joinRoomSource) {
            JoinRoomSource.RoomList -> "liveroom_list_enter_room"
            JoinRoomSource.HomePage -> "user_homepage_enter_room"
            JoinRoomSource.RecommendDialog -> "triple_room_list_pop_dialog_enter_room"
            JoinRoomSource.EndRoomList -> "recommendendlive_enter_room"
            else -> ""
        }
        // Covers the same four sources in a different order. When adding a source, add it to both
        // when blocks so the key and the label stay paired.
        val elementName = when (joinRoomSource) {
            JoinRoomSource.RecommendDialog -> "首页-引流弹窗-点击免费围观"
            JoinRoomSource.HomePage -> "通过个人主页得在线状态进入相亲房"
            JoinRoomSource.RoomList -> "首页-通过列表进入相亲房"
            JoinRoomSource.EndRoomList -> "通过结束直播页列表进入相亲房"
            else -> ""
        }
        // Mutable so that result2_type can be added afterwards; these four entries are always
        // present.
        val params = mutableMapOf<String, Any>(
            "result_type" to if (success) 1 else 0,
            "user_id" to userId,
            "room_id" to roomId,
            "broker_id" to brokerId,
        )
        // result2_type is added only when joinRoomType is non-null. Example: success=true,
        // joinRoomType=2 gives result_type=1 and result2_type=2, while joinRoomType=null leaves
        // the map at four entries.
        joinRoomType?.let { params["result2_type"] = it }
        BuriedPointHelper.click(BuriedPointInfo("video_page", eventName, elementName), params)
    }

    /**
     * source_type passes sourceType unchanged, result_type is 1 or 0 from success, and the three
     * ids pass through as given.
     */
    fun trackMicUpClick(
        success: Boolean,
        userId: String,
        roomId: String,
        brokerId: String,
        sourceType: Int
    ) {
        BuriedPointHelper.click(
            BuriedPointInfo(
                "video_page",
                "triple_room_btn_mic",
                "点击立即上麦按钮上麦"
            ), mapOf(
                "result_type" to if (success) 1 else 0,
                "user_id" to userId, "room_id" to roomId, "source_type" to sourceType,
                "broker_id" to brokerId
            )
        )
    }

    /**
     * area_type passes areaType unchanged next to the 1/0 result_type and the three ids.
     */
    fun trackSelfAreaMic(
        success: Boolean,
        areaType: Int,
        userId: String,
        roomId: String,
        brokerId: String
    ) {
        BuriedPointHelper.click(
            BuriedPointInfo(
                "video_page",
                "triple_room_self_area_mic",
                "点击专属框上麦"
            ),
            mapOf(
                "result_type" to if (success) 1 else 0,
                "area_type" to areaType,
                "user_id" to userId,
                "room_id" to roomId,
                "broker_id" to brokerId
            )
        )
    }

    /**
     * One event covers both accepting and refusing: success true gives result_type 1, false gives
     * 0.
     */
    fun trackMaleToPrivate(success: Boolean) {
        BuriedPointHelper.click(
            BuriedPointInfo(
                "video_page",
                "triple_room_male_2_private",
                "男嘉宾接收/拒绝转专属"
            ),
            mutableMapOf<String, Any>("result_type" to if (success) 1 else 0)
        )
    }

    /**
     * Only the 1/0 outcome of the mute action is sent.
     */
    fun trackBrokerMute(success: Boolean) {
        BuriedPointHelper.click(
            BuriedPointInfo("video_page", "triple_room_broker_mute", "主播静音"),
            mutableMapOf<String, Any>(
                "result_type" to if (success) 1 else 0
            )
        )
    }

    /**
     * Sent through custom, not click, with ten entries. success and isPublic become result_type
     * and gift_type (public 0, otherwise 1), and the rest pass through unchanged. Example:
     * success=true, isPublic=true, giftCoin=10, giftCount=3 sends result_type=1, gift_type=0,
     * gift_coin=10, gift_count=3; no total is computed.
     */
    fun trackSendGift(
        success: Boolean,
        isPublic: Boolean,
        fromUserId: String,
        toUserId: String,
        giftId: String,
        giftCoin: Int,
        giftCount: Int,
        giftSource: Int,
        pageSource: Int,
        roomId: String
    ) {
        BuriedPointHelper.custom(
            BuriedPointInfo(
                "video_page",
                "triple_room_send_gift",
                "送礼物"
            ),
            mapOf(
                "result_type" to if (success) 1 else 0,
                "gift_type" to if (isPublic) 0 else 1,
                "from_user_id" to fromUserId,
                "to_user_id" to toUserId,
                "gift_id" to giftId,
                "gift_coin" to giftCoin,
                "gift_count" to giftCount,
                "gift_source" to giftSource,
                "page_source" to pageSource,
                "room_id" to roomId
            )
        )
    }


}
