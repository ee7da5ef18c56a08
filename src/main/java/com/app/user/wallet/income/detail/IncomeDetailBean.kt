/*
 * Holds one income record as plain fields and turns it into display text. getDescAmountForSource
 * picks a sentence by the record's type and, for gift records, by the nested presentation's
 * subtype. It fills in sender or receiver nicknames and a room label from getDescRoom. Any branch
 * that yields null falls back to "其他收入", so the caller always gets a string. Status, IncomeType
 * and PresentationType hold the integer codes those branches compare against.
 */
package com.app.user.wallet.income.detail

import app.base2.BaseMarker
import com.app.business.user.QueryUserResponseBean

/**
 * 收益详情实体类
 */
class IncomeDetailBean(
    var owner: QueryUserResponseBean? = null,              // 收益所有者
    var to_user: QueryUserResponseBean? = null,            // 接收方
    var from_user: QueryUserResponseBean? = null,          // 发送方
    var type: Int = 0,                                     // 收入类型
    var amount: Double = 0.0,
    var status: Int = 0,                                   // 状态
    var presentation: Presentation? = null,
    var room: String? = null,                              // room 非空表示三人交友房
    var live_room: String? = null,                         // liveRoom 非空表示单人直播间
    var fun_room: String? = null,                          // funRoom 非空表示七人交友房
    var call: String? = null,                              // call 非空表示专属视频
    var mic_minute: Int = 0,                               // 聊天/连麦分钟数
    var desc: String? = null,                              // 描述
    var updated_at: String? = null,
    var created_at: String? = null,
    var array: List<IncomeDetailBean>? = null,
    var count: Int = 0,
) : BaseMarker {

    /**
     * 获取房间描述
     */
    private fun getDescRoom(): String {
        // The order decides the label when several room fields are set. For example, room and call
        // both non-null gives "三人交友房". fun_room is checked last, after call. With all four null
        // the label is "私信".
        return when {
            isThreeRoom -> "三人交友房"
            isTwoRoom -> "单人直播间"
            isVideoCallRoom -> "专属视频"
            isTwoSeven -> "七人交友房"
            else -> "私信"
        }
    }

    /**
     * 获取描述信息
     */
    fun getDescAmountForSource(): String {
        // A missing user, profile or nick becomes an empty string. Texts such as "在私信送礼物" then
        // print with no name instead of failing.
        val toNick = to_user?.profile?.nick ?: ""
        val fromNick = from_user?.profile?.nick ?: ""
        
        // The type is matched against IncomeType codes, and unmatched codes go to the else branch
        // as null. The trailing elvis turns every null result, including null from nested
        // branches, into "其他收入".
        return when (type) {
            IncomeType.PRESENTATION -> {
                if (presentation != null) {
                    // This local type shadows the record's type property. Inside this branch it
                    // means the presentation subtype compared with PresentationType. The return
                    // leaves the whole method, not just the when.
                    val type = presentation?.type ?: return "其他收入"
                    // The fallback 1 applies only when presentation is null. A stored qty of 0
                    // prints as "x0".
                    val qty = presentation?.qty ?: 1
                    val name = presentation?.gift?.name ?: ""
                    
                    when (type) {
                        Presentation.PresentationType.MOMENT_GIFT -> {
                            // A non-empty moment id selects the dynamic-feed wording. A null or
                            // empty moment uses the room label, e.g. "A在三人交友房送礼物花x2".
                            if (!presentation?.moment.isNullOrEmpty()) {
                                "${fromNick}在动态赠送礼物${name}x${qty}"
                            } else {
                                "${fromNick}在${getDescRoom()}送礼物${name}x${qty}"
                            }
                        }
                        Presentation.PresentationType.ON_MIC -> {
                            "${fromNick}在${getDescRoom()}上麦"
                        }
                        // With neither room nor live_room set this gives null, which ends up as
                        // "其他收入". The other two room fields are not considered here.
                        Presentation.PresentationType.ROOM_TO_EXCLUSIVE -> {
                            when {
                                isThreeRoom -> "3人房转专属"
                                isTwoRoom -> "单人房转专属"
                                else -> null
                            }
                        }
                        Presentation.PresentationType.ADD_FRIEND_IN_ROOM -> {
                            "${fromNick}在${getDescRoom()}添加你为好友"
                        }
                        Presentation.PresentationType.ADD_FRIEND_PRIVATE -> {
                            "${fromNick}在私聊中添加你为好友"
                        }
                        Presentation.PresentationType.GIFT_WECHAT_ROOM -> {
                            "${fromNick}在${getDescRoom()}赠送礼物加微信x1"
                        }
                        Presentation.PresentationType.GIFT_WECHAT_PRIVATE -> {
                            "${fromNick}在私聊中赠送礼物加微信x1"
                        }
                        Presentation.PresentationType.MOMENT_GIFT_SEND -> {
                            "${fromNick}赠送动态礼物${name} x${qty}"
                        }
                        // The text has no sender name. For example, no room fields and mic_minute
                        // 5 gives "私信聊天5分钟", while mic_minute 0 gives just "私信".
                        Presentation.PresentationType.CHAT_MINUTES -> {
                            "${getDescRoom()}${if (mic_minute > 0) "聊天${mic_minute}分钟" else ""}"
                        }
                        Presentation.PresentationType.ROOM_GIFT -> {
                            "${fromNick}在${getDescRoom()}送礼物${name} x${qty}"
                        }
                        Presentation.PresentationType.ADD_FRIEND_ROOM -> {
                            "${fromNick}在${getDescRoom()}加好友"
                        }
                        // The minute count is raised to at least 1. mic_minute 0 or 1 shows
                        // "连麦1分钟", and 3 shows "连麦3分钟".
                        Presentation.PresentationType.MIC_MINUTES -> {
                            "${fromNick}在${getDescRoom()}连麦${if (mic_minute > 1) mic_minute else 1}分钟"
                        }
                        Presentation.PresentationType.MIC -> {
                            "${fromNick}在${getDescRoom()}连麦"
                        }
                        Presentation.PresentationType.ADD_FRIEND_ROOM_ALT -> {
                            "${fromNick}在${getDescRoom()}加好友"
                        }
                        else -> null
                    }
                } else null
            }
            // Unlike the CHAT_MINUTES and EXCLUSIVE_VIDEO_1V1 branches, the minutes are printed
            // even when zero, e.g. "在私信专属房间聊天0分钟".
            IncomeType.EXCLUSIVE_ROOM_CHAT -> {
                "在${getDescRoom()}专属房间聊天${mic_minute}分钟"
            }
            // The income-source name here and in the apprentice branches comes from to_user, not
            // from_user.
            IncomeType.FEMALE_INVITE_GIFT -> {
                "女生${toNick}邀请礼物收入"
            }
            IncomeType.INVITER_RECHARGE -> {
                "邀请人${fromNick}进行了充值"
            }
            // UNLISTED and GROUP_START have explicit null branches, so they show "其他收入" just like
            // unknown codes.
            IncomeType.UNLISTED -> {
                null
            }
            IncomeType.APPRENTICE_CONTRIB -> {
                "徒弟${toNick}贡献收入"
            }
            IncomeType.GROUP_START -> {
                null
            }
            IncomeType.GRANDAPPRENTICE_CONTRIB -> {
                "徒孙${toNick}贡献收入"
            }
            IncomeType.MORNING_DURATION_REWARD -> {
                "完成时长奖励【上午场】"
            }
            IncomeType.AFTERNOON_DURATION_REWARD -> {
                "完成时长奖励【下午场】"
            }
            IncomeType.MORNING_INCOME_REWARD -> {
                "完成收入奖励【上午场】"
            }
            IncomeType.AFTERNOON_INCOME_REWARD -> {
                "完成收入奖励【下午场】"
            }
            IncomeType.OTHER_OPERATION_REWARD -> {
                // Server-supplied desc is shown verbatim when it has at least one character. A
                // null or empty desc uses the fixed default.
                if (!desc.isNullOrEmpty()) desc!! else "其他运营奖励"
            }
            IncomeType.APPRENTICE_TRAINING_INCOME -> {
                "徒弟培训费收入"
            }
            IncomeType.VIOLATION_FINE -> {
                "违规罚款"
            }
            // mic_minute 0 gives "专属视频1v1", and 12 gives "专属视频1v1聊天12分钟".
            IncomeType.EXCLUSIVE_VIDEO_1V1 -> {
                "专属视频1v1${if (mic_minute > 0) "聊天${mic_minute}分钟" else ""}"
            }
            IncomeType.REFUND -> {
                "退款"
            }
            IncomeType.INVITE_GIFT_REWARD -> {
                "邀请送礼奖励"
            }
            IncomeType.NEWCOMER_GIFT_REWARD -> {
                "新人送礼奖励"
            }
            else -> null
        } ?: "其他收入"
    }

    /**
     * 获取状态描述
     */
    fun getDescStatus(): String {
        // Only FROZEN (-1) yields a label. NORMAL, SETTLED and any other code give an empty
        // string.
        return if (status == Status.FROZEN) "冻结中" else ""
    }

    /**
     * 判断是否为三人房
     */
    val isThreeRoom: Boolean
        get() = room != null
        
    /**
     * 判断是否为单人直播间
     */
    val isTwoRoom: Boolean
        get() = live_room != null
        
    /**
     * 判断是否为七人交友房
     */
    val isTwoSeven: Boolean
        get() = fun_room != null
    
    /**
     * 判断是否为专属视频
     */
    val isVideoCallRoom: Boolean
        get() = call != null
        
    /**
     * 状态
     */
    object Status {
        /**
         * These are plain Int vals, compared with == against the status field.
         */
        val FROZEN = -1   // 冻结
        val NORMAL = 0
        val SETTLED = 1
    }
    
    /**
     * 收入类型
     */
    object IncomeType {
        /**
         * getDescAmountForSource matches these codes one by one. A type outside 0..18 reaches its
         * else branch and shows "其他收入".
         */
        val PRESENTATION = 0                    // 礼物
        val EXCLUSIVE_ROOM_CHAT = 1             // 专属房间聊天
        val FEMALE_INVITE_GIFT = 2              // 女生邀请礼物收入
        val INVITER_RECHARGE = 3                // 邀请人充值收入
        val UNLISTED = 4
        val APPRENTICE_CONTRIB = 5              // 徒弟贡献收入
        val GROUP_START = 6
        val GRANDAPPRENTICE_CONTRIB = 7         // 徒孙贡献收入
        val MORNING_DURATION_REWARD = 8         // 完成时长奖励【上午场】
        val AFTERNOON_DURATION_REWARD = 9       // 完成时长奖励【下午场】
        val MORNING_INCOME_REWARD = 10          // 完成收入奖励【上午场】
        val AFTERNOON_INCOME_REWARD = 11        // 完成收入奖励【下午场】
        val OTHER_OPERATION_REWARD = 12         // 其他运营奖励
        val APPRENTICE_TRAINING_INCOME = 13     // 徒弟培训费收入
        val VIOLATION_FINE = 14                 // 违规罚款
        val EXCLUSIVE_VIDEO_1V1 = 15            // 专属视频1v1
        val REFUND = 16                         // 退款
        val INVITE_GIFT_REWARD = 17             // 邀请送礼奖励
        val NEWCOMER_GIFT_REWARD = 18           // 新人送礼奖励
    }
    
    /**
     * 礼物记录
     */
    class Presentation(
        var _id: String? = null,
        var updated_at: String? = null,
        var created_at: String? = null,
        var to_user: String? = null,
        var from_user: String? = null,
        var type: Int = 0,
        var qty: Int = 0,
        var amount: Int = 0,
        var gift: GiftDetail? = null,
        var room: String? = null,
        var __v: Int = 0,
        var moment: String? = null
    ) : BaseMarker {
        /**
         * These codes are matched against Presentation.type. ADD_FRIEND_ROOM (10) and
         * ADD_FRIEND_ROOM_ALT (13) produce the same text. Values outside 0..13 yield null and show
         * "其他收入".
         */
        object PresentationType {
            val MOMENT_GIFT = 0                     // 在动态或[房间]送礼物
            val ON_MIC = 1                          // 在[房间]上麦
            val ROOM_TO_EXCLUSIVE = 2               // 3人房/单人房转专属
            val ADD_FRIEND_IN_ROOM = 3              // 在[房间]添加你为好友
            val ADD_FRIEND_PRIVATE = 4              // 在私聊中添加你为好友
            val GIFT_WECHAT_ROOM = 5                // 在[房间]赠送礼物加微信
            val GIFT_WECHAT_PRIVATE = 6             // 在私聊中赠送礼物加微信
            val MOMENT_GIFT_SEND = 7                // 赠送动态礼物
            val CHAT_MINUTES = 8                    // [房间]聊天时长
            val ROOM_GIFT = 9                       // 在[房间]送礼物
            val ADD_FRIEND_ROOM = 10                // 在[房间]加好友
            val MIC_MINUTES = 11                    // 在[房间]连麦时长
            val MIC = 12                            // 在[房间]连麦
            val ADD_FRIEND_ROOM_ALT = 13            // 在[房间]加好友
        }
    }
    
    /**
     * 礼物详情
     */
    class GiftDetail(
        var _id: String? = null,
        var name: String? = null,
    ) : BaseMarker
}
