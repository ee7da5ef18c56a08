/*
 * Holds the runtime configuration that the server returns, filled by Gson field by field through
 * SerializedName keys or the property names themselves. Most fields are integer switches, strings
 * or nested Serializable beans, and several have initializer defaults. A few derived getters turn
 * the raw fee and payment lists into dialog adapter beans. dialogCreateRoomAdapterBeanList wraps
 * join_mic_fee into room-type entries and takes each entry's child list from CreateRoomOption.
 * getCoinTwoRoomPrivate and getCoinTwoRoomUpMic read the first fee item of live_join_mic_fee and
 * fall back to 20 coins.
 */
package com.app.business.runtime_parameter

import app.base2.BaseMarker
import com.app.business.BaseResponseBean
import com.app.user.member.datasource.network.CoinExchangeVipConfig
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GetRuntimeParametersResponseBean : BaseResponseBean() {

    /**
     * The setter is private, so outside code cannot assign this field. Gson fills it by reflection
     * from the call_vip_trigger key.
     */
    @SerializedName("call_vip_trigger")
    var coinExchangeVipConfig: CoinExchangeVipConfig? = null
        private set

    var agora_app_id: String? = null

    /**
     * 是否开放一对一
     */
    var is_one2one_open = 0

    var is_open_china_ums = 0

    var male_enter_mic_free = 0

    /**
     * 是否开放语音房
     */
    var is_open_live_room = 0

    /**
     * 是否开放私密房
     */
    var is_open_live_room_private = 0

    /**
     * liveroom里面的邀请连麦
     */
    var live_join_mic_fee: CreateRoomOption? = null

    var xiaomishu_rongcloud_id: String? = null

    var vip_enter_mic_free_per_day = 0

    /**
     * 七牛普通用户资源
     */
    var qiniu_user_bucket_base_url: String? = null

    /**
     * 密友房创建分钟数限制
     */
    var room_private_minute_requirement = 0

    /**
     * 好友房创建分钟数限制
     */
    var room_friend_minute_requirement = 0

    /**
     * 二维码房创建分钟数限制
     */
    var room_qrcode_minute_requirement = 0

    var join_mic_fee: CreateRoomOption? = null

    var is_one2one_banner_open = 0

    /**
     * 是否开放一对一首页banner
     */
    var is_one2one_home_banner_open = 0

    var is_open_bank_withdraw = 0

    /**
     * 消息页超广告数据
     */
    var message_tab_alert_image: ImageBean? = null

    /**
     * 每个等级展示限制
     */
    var presentation_count_limits: List<PresentationCountInfo>? = null

    // 充值方式
    @SerializedName("payment_source")
    val paymentSourceList: RechargeWayConfigBean = RechargeWayConfigBean()

    var payment_option: PaymentOption? = null
    // 提现金额选项
    var withdraw_gear: List<Int>? = null
        private set

    //提现列表底部说明
    var withdraw_intro: String? = null
        private set

    /**
     * 给App Review用的回复文案
     */
    var app_review: List<String>? = null

    /**
     * 私聊界面对非好友的提示
     */
    var private_conversation_stranger_alert: String? = null

    // 进入房间提示
    var enter_room_tips: String? = null

    var blind_date_tips: String? = null

    val job_time_desc = "周一到周五：10-19点"

    val withdraw_rate = "2.5"

    // 续费新人专享价单独文案
    var vip_new_user_price_title = ""

    /**
     * This starts as a default object with is_open 0 and bursts_seconds 15, so it is non-null
     * before any server value arrives.
     */
    var system_gift_bursts = SystemGiftBursts()

    /**
     * 是否开启音纳穗提现
     */
    var is_yinashui_withdraw: String? = "0"

    /**
     * 首页刷新时间（分钟）
     */
    var home_page_refresh_minutes = 10

    var is_open_three_room_private = 1

    var quick_reply_gender: QuickReplyBean? = null

    /**
     * 正式密友房播放背景动画
     */
    var isIs_play_private_room_background_animation: String? = null

    /**
     * 是否审核状态
     */
    var is_audit: String? = null

    var is_open_fun_room = 0

    /**
     * 邀请有效期(小时)
     */
    var invitation_valid_hours: Int = 72

    var is_open_lottery = 0

    var quick_reply: List<String>? = null

    /**
     * 守护收费的金额
     */
    var guard_coin: Int = 0

    /**
     * 初次付费限制天数
     */
    var first_payment_limit_days: Int = 7

    /**
     * The setter is private, so only deserialization changes this switch.
     */
    var is_open_message_custom_service: Int = 0
        private set

    var mobile_identity_remind_type: Int = 1

    var face_identity_remind_type: Int = 1

    /**
     * 微信分享
     */
    var mobile_wechat_share: ShareInfo? = null

    /**
     * 是否开启匹配功能
     */
    var is_blind_date_open: Int = 0

    /**
     * The value comes from the beauty_key JSON key. It stays an empty string when the key is
     * absent.
     */
    @SerializedName("beauty_key")
    var faceUnityKey: String = ""

    @SerializedName("wheel_lucky_draw_coin")
    val wheelLuckyDrawCoin: Int = 10

    /**
     * Returns the coin of the first entry in live_join_mic_fee._private. It returns 20 when the
     * fee object or the list is null, or when the list is empty, because getOrNull(0) then gives
     * null. Example: _private = [{coin 50}, {coin 80}] gives 50.
     */
    fun getCoinTwoRoomPrivate(): Int {
        return if (live_join_mic_fee == null || live_join_mic_fee!!._private == null || live_join_mic_fee!!._private!!.getOrNull(
                0
            ) == null
        ) {
            20
        } else live_join_mic_fee!!._private!!.getOrNull(0)!!.coin
    }

    /**
     * Works like getCoinTwoRoomPrivate but reads the _public list. For example, a null
     * live_join_mic_fee gives 20.
     */
    fun getCoinTwoRoomUpMic(): Int {
        return if (live_join_mic_fee == null || live_join_mic_fee!!._public == null || live_join_mic_fee!!._public!!.getOrNull(
                0
            ) == null
        ) {
            20
        } else live_join_mic_fee!!._public!!.getOrNull(0)!!.coin
    }

    /**
     * Fee tiers split under the JSON keys public and private. Each list feeds its own child
     * adapter list below.
     */
    class CreateRoomOption : Serializable {
        @SerializedName("public")
        var _public: List<CreateRoomOptionItem>? = null

        @SerializedName("private")
        var _private: List<CreateRoomOptionItem>? = null

        /**
         * Builds a new list on every read. Only the first tier is checked, each title becomes the
         * description, and every item uses the unit 次. A null _public gives an empty list.
         */
        val publicDialogCreateRoomChildAdapterBeanList: List<DialogCreateRoomChildAdapterBean>
            get() {
                val list: MutableList<DialogCreateRoomChildAdapterBean> = ArrayList()
                _public?.let {
                    it.forEachIndexed { index, item ->
                        val dialogCreateRoomChildAdapterBean =
                            DialogCreateRoomChildAdapterBean()
                        dialogCreateRoomChildAdapterBean.setChecked(index == 0)
                        dialogCreateRoomChildAdapterBean.setDescription(item.title)
                        dialogCreateRoomChildAdapterBean.setCoin(item.coin)
                        dialogCreateRoomChildAdapterBean.setUnit("次")
                        list.add(dialogCreateRoomChildAdapterBean)
                    }
                }

                return list
            }

        /**
         * Same mapping as the public list, but with the unit 分钟. Example: two private tiers give
         * two beans, and only the first has checked set to true.
         */
        val privateDialogCreateRoomChildAdapterBeanList: List<DialogCreateRoomChildAdapterBean>
            get() {
                val list: MutableList<DialogCreateRoomChildAdapterBean> = ArrayList()
                _private?.let {
                    it.forEachIndexed { index, item ->
                        val dialogCreateRoomChildAdapterBean =
                            DialogCreateRoomChildAdapterBean()
                        dialogCreateRoomChildAdapterBean.setChecked(index == 0)
                        dialogCreateRoomChildAdapterBean.setDescription(item.title)
                        dialogCreateRoomChildAdapterBean.setCoin(item.coin)
                        dialogCreateRoomChildAdapterBean.setUnit("分钟")
                        list.add(dialogCreateRoomChildAdapterBean)
                    }
                }

                return list
            }
    }

    class CreateRoomOptionItem : Serializable {
        var title: String? = null

        var coin = 0
    }

    class PresentationCountInfo : Serializable {
        var title: String? = null

        var count = 0
    }

    class PaymentOption : Serializable {
        var coin_options: List<PaymentOptionCoin>? = null

        var vip_options: List<PaymentOptionVip>? = null

        /**
         * Returns an empty list when coin_options is null or empty. Otherwise it maps each coin
         * option to a recharge bean in server order. vip_options is not read here.
         */
        fun getRechargeList(): List<DialogRechargeAdapterBean> {
            val list: MutableList<DialogRechargeAdapterBean> = ArrayList()
            if (coin_options == null) {
                return list
            }

            if (!coin_options.isNullOrEmpty()) {
                // The index is kept so that only option 0 starts checked. Example: three options
                // give checked states true, false, false.
                coin_options!!.indices.forEach {
                    val item = coin_options!![it]

                    val rechargeAdapterBean = DialogRechargeAdapterBean()
                    rechargeAdapterBean.setCoin(item.coin_count)
                    rechargeAdapterBean.setMoney(item.amount)
                    rechargeAdapterBean.setId(item.id)
                    rechargeAdapterBean.setExplain(item.title)
                    rechargeAdapterBean.setChecked(it == 0)
                    list.add(rechargeAdapterBean)
                }
            }
            return list
        }
    }

    class PaymentOptionCoin : Serializable {
        var coin_count = 0

        var amount = 0

        var title: String? = null

        var id: String? = null
    }

    class PaymentOptionVip : Serializable {
        var title: String? = null

        var days = 0

        var id: String? = null

        var amount = 0f
    }

    /**
     * Produces at most two entries. The public entry comes first with type 0 and checked true, and
     * the private entry follows with type 1 and checked false. Each entry is added only when its
     * list is non-empty. Example: an empty _public and a _private of [{coin 30}] yield one type-1
     * entry with coin 30, and no entry is checked.
     */
    val dialogCreateRoomAdapterBeanList: List<DialogCreateRoomAdapterBean>
        get() {
            val list: MutableList<DialogCreateRoomAdapterBean> = ArrayList<DialogCreateRoomAdapterBean>()
            if (join_mic_fee == null) {
                return list
            }
            if (join_mic_fee?._public?.isNotEmpty() == true) {
                val dialogCreateRoomAdapterBean = DialogCreateRoomAdapterBean()
                dialogCreateRoomAdapterBean.setDescription("三人房")
                dialogCreateRoomAdapterBean.setType(0)
                dialogCreateRoomAdapterBean.setChecked(true)
                // The entry's coin is taken from the first tier, with 20 as the fallback when that
                // tier is absent.
                val coin = if (join_mic_fee?._public?.getOrNull(
                        0
                    ) == null
                ) 20 else join_mic_fee?._public?.getOrNull(0)!!.coin
                dialogCreateRoomAdapterBean.coin = coin
                // The child list comes from CreateRoomOption's derived getter, so the children are
                // rebuilt on each read of this property.
                dialogCreateRoomAdapterBean.setChildAdapterBeanList(join_mic_fee?.publicDialogCreateRoomChildAdapterBeanList)
                list.add(dialogCreateRoomAdapterBean)
            }
            if (join_mic_fee?._private?.isNotEmpty() == true) {
                val dialogCreateRoomAdapterBean = DialogCreateRoomAdapterBean()
                dialogCreateRoomAdapterBean.setDescription("恋爱房")
                dialogCreateRoomAdapterBean.setType(1)
                dialogCreateRoomAdapterBean.setChecked(false)
                val coin = if (join_mic_fee?._private?.getOrNull(
                        0
                    ) == null
                ) 20 else join_mic_fee?._private?.getOrNull(0)!!.coin
                dialogCreateRoomAdapterBean.coin = coin
                dialogCreateRoomAdapterBean.setChildAdapterBeanList(join_mic_fee?.privateDialogCreateRoomChildAdapterBeanList)
                list.add(dialogCreateRoomAdapterBean)
            }
            return list
        }

    /**
     * Both parameters have defaults, which lets this class be constructed with no arguments.
     */
    data class SystemGiftBursts(
        val is_open: Int = 0,    // 0关闭, 1开启, 是否开启全服礼物特效
        val bursts_seconds: Int = 15,    // 轮播秒数
    ) : Serializable {
        /**
         * Returns true only when is_open is exactly 1. Any other value, such as 2, counts as
         * closed.
         */
        fun isOpen() = is_open == 1
    }

    class ShareInfo : Serializable {
        var title: String? = null
        var content: String? = null
        var image_url: String? = null
        var redirect_url: String? = null
    }

    /**
     * Quick reply texts for male and female users. Either list may be null.
     */
    data class QuickReplyBean(
        val male: List<String>?, val female: List<String>?,
    ) : BaseMarker

    /**
     * width, height and time_interval have defaults in Kotlin, but is_open has none and so must be
     * passed when the class is constructed in code.
     */
    data class ImageBean(
        val url: String?, val width: Int = 0, val height: Int = 0, val is_open: Int, val time_interval : Int = 7
    ) : BaseMarker
}
