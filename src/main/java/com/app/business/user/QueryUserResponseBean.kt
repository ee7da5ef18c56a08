/*
 * Models the user record returned by a user query and derives display and permission flags from
 * it. Raw fields are filled by name, or by the names given in @SerializedName. Getters combine
 * them: the status and type codes, the available presence code, and bit flags in option,
 * Profile.hide and Secure.lifetime. Membership and location checks compare this user against the
 * signed-in user from UserManager. VIP and pendant state come from Secure expiry times compared
 * with ServiceTimeManager's server clock, so every read reflects the current server time rather
 * than a stored flag.
 */
package com.app.business.user

import com.app.business.BaseResponseBean
import com.app.business.network.ServiceTimeManager
import com.app.user.UserManager
import com.app.user.beans.IdentityType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class QueryUserResponseBean : BaseResponseBean() {
    companion object {
        /**
         * Values for available: isOnline treats only 0 as offline, and isOnMic accepts only 2 or
         * 3.
         */
        const val AVAILABLE_OFFLINE = 0
        const val AVAILABLE_ONLINE = 1
        const val AVAILABLE_ROOM_OWNER = 2
        const val AVAILABLE_ROOM_MIC = 3 //在房间连麦
        const val AVAILABLE_ONE2ONE_CALL = 4 //用户不在房间连麦, 但在忙碌状态
    }
    /**
     * Defaults to an empty string, so isShowIpAddress compares a non-null id even when the server
     * omitted it.
     */
    var _id: String = ""
    var visible_id: String? = null
    var mobile: String? = null
    var register = 0
    var current_token: String? = null
    var refresh_token: String? = null
    var third_party: ThirdParty? = null
    var secure: Secure = Secure()
    var profile: Profile = Profile()
    var identity = 0
    var status = 0
    var type = 0
    var available = 0
    var room: String? = null
    var friends: List<String>? = null
    /**
     * IDs of users this user hides from; isOnline looks for the signed-in user's id here.
     */
    val hided: List<String>? = null
    val be_hided: List<String>? = null
    var qrcode_added: List<String>? = null
    var visitors: List<Any>? = null
    var real: RealInformation? = null
    var muted: List<String>? = null
    var be_muted: List<String>? = null
    var blocked: List<String>? = null
    var be_blocked: List<String>? = null
    var apprentice: Apprentice? = null
    var created_at: String? = null
    var invitation: Invitation? = null
    var device_id: String? = null
    var enter_room_time: String? = null
    var broker_only: AdminProfile? = null
    var password: String? = null
    var option = 0
    var one2one: One2One? = null
    var last_online_at: Long? = null

    /**
     * Whether targetId is in qrcode_added
     */
    fun alreadyAddWechat(targetId: String?): Boolean {
        // A null or empty list gives false, and so does a null targetId unless the list itself
        // holds a null.
        if (qrcode_added != null && qrcode_added!!.isNotEmpty()) {
            return qrcode_added!!.contains(targetId)
        }
        return false
    }

    /**
     * user create room permission ,1 is enable user to create two room
     * @return true : if user could create two room ,
     *          false: otherwise
     */
    val canCreateRoomTwo: Boolean
        get() = (this.option shr 4) and 1 == 1

    /**
     * 是否是管理员
     */
    fun isAdmin() = type == 2

    /**
     * 是否注册
     */
    fun isRegistered() = status != -1

    /**
     * 账号是否已注销
     */
    fun isCloseAccount() = status == -3

    /**
     * 是否被禁
     */
    val isUserBan: Boolean
        get() = status == -2

    /**
     * Reads as offline when available is 0, or when the signed-in user is in hided and this user's
     * VIP is still active. Hiding without VIP has no effect; for example available=1 with the
     * viewer in hided but vip_expired_at=0 still reads as online.
     */
    val isOnline: Boolean
        get() {
            //隐身
            val isHide = hided != null && hided.contains(UserManager.instance.getUserInfo()?._id) && secure.isVip
            return available != AVAILABLE_OFFLINE && !isHide
        }

    /**
     * True only while hosting a room or on a room mic; a one-to-one call (4) does not count.
     */
    fun isOnMic() = (available == AVAILABLE_ROOM_OWNER) || (available == AVAILABLE_ROOM_MIC)

    fun isRealName(): Boolean{
        // Built from this object by UserManager; returns true only when the map exists and its
        // FACE entry is present and true.
        val userIdentify: Map<IdentityType, Boolean>? = UserManager.instance.buildIdentityMap(this)

        if (userIdentify == null || userIdentify[IdentityType.FACE] == null || !userIdentify[IdentityType.FACE]!!){
            return false
        }
        return true
    }

    fun isModifyAgeAndHome() = profile.age != 0 && profile.hometown != -1

    /**
     * 隐藏位置需要vip
     */
    val hideLocation: Boolean
        get() = (profile.hide shr 1) and 1L == 1L && secure.isVip

    /**
     * Uses the VIP-gated outer hideLocation and falls back to profile.location, unlike
     * Profile.getShowLocation, which reads ip_territory.
     */
    val showLocation: String?
        get() = if (hideLocation) "未知" else profile.location

    class ThirdParty : Serializable {
        var wechat_open_id: String? = null
        var wechat_union_id: String? = null
        var bank_no: String? = null
        var bank_mobile: String? = null
        var ali_username: String? = null
        var rongcloud_id: String? = null
        var linghou_mobile: String? = null
    }

    /**
     * user private info
     */
    class Secure : Serializable {
        var coin = 0
        var income = 0.0
        var frozen_income = 0.0
        var vip_expired_at: Long = 0
        var lifetime: Long = 0 // UserLeftTimeType 标记位
        var avatar_pendant_expired_at: Long = 0 // 头像挂件过期时间
        fun getIncomeYuanIntValue(): Int{
            // Divides by 100 and truncates toward zero: income 12345.0 gives 123.45, then 123.
            return (income / 100).toInt()
        }

        /**
         * 是否已经开启头像挂件
         * @return
         */
        fun haveAvatarBorder(): Boolean {
            // Compares server time with the stored expiry in the same millisecond scale; the
            // default expiry of 0 means no pendant.
            return ServiceTimeManager.getServiceTimeMillis() < avatar_pendant_expired_at
        }

        /**
         * Same rule for VIP: an expiry of 0 or a past time gives false, and the result can change
         * between reads as server time advances.
         */
        val isVip: Boolean
            get() = ServiceTimeManager.getServiceTimeMillis() < vip_expired_at

        fun isEverWithdraw(): Boolean {
            // lifetime is a bit set; each UserLeftTimeType value's type is masked in, so several
            // flags can be set at once.
            return (lifetime and UserLeftTimeType.EVER_WITHDRAW.type) != 0L
        }

        val isEverGongMall: Boolean
            get() = (lifetime and UserLeftTimeType.EVER_GONGMALL.type) != 0L

        override fun toString(): String {
            return "Secure(coin=$coin, income=$income, frozen_income=$frozen_income, vip_expired_at=$vip_expired_at, lifetime=$lifetime, avatar_pendant_expired_at=$avatar_pendant_expired_at)"
        }
    }

    class RealInformation : Serializable {
        var name: String? = null
        var id: String? = null
    }

    class Invitation : Serializable {
        var master: String? = null
    }

    class Apprentice : Serializable {
        var master: String? = null
        var slaves: List<String>? = null
        var pre_master: String? = null
        var pre_slaves: List<String>? = null
        var master_income_total_contribution: Double = 0.0
        var master_lv2_income_total_contribution: Double = 0.0
    }

    class AdminProfile : Serializable {
        var evaluation: Double = 0.0
        var level: Int = 0
        var isWeekly_task: Boolean = false
    }

    /**
     * Nested profile data; its age and height getters substitute defaults for zero, so callers
     * never see 0 there.
     */
    class Profile : Serializable {
        @SerializedName("youngsters")
        var youngsters: YoungSters? = null
        var latitude: Double = 0.toDouble()
        var longitude: Double = 0.toDouble()
        var nick: String? = null
        var avatar: UpdateUserProfileRequestBean.ProfileImage = UpdateUserProfileRequestBean.ProfileImage()
        var gender: Int = 0
        /**
         * A stored 0 reads back as 25, so a missing age is indistinguishable from an explicit 25.
         */
        var age = 25
            get() = if (field == 0) 25 else field
        var hometown = -1
        var location: String? = null
        var introduction: String? = null
        var job: String? = null
        var income: Int = 0
        var marriage: Int = 0
        var spouse: Spouse? = null
        /**
         * As with age, 0 reads back as 165.
         */
        var height = 165
            get() = if (field == 0) 165 else field
        var photos: List<UpdateUserProfileRequestBean.ProfileImage> = arrayListOf()
        var child: Int = 0
        var house: Int = 0
        var car: Int = 0
        var ip_territory: String? = null
        var moment: String? = null
        /**
         * Bit flags; bit 1 (value 2) is location hiding: hide=2 or 3 hides, while hide=1 does not.
         */
        var hide: Long = 0
        var qrcode: String? = null
        var photos_count: Int = 0
        @SerializedName("activity_avatar")
        var activityAvatar: String? = null
        @SerializedName("car_pack")
        var carPack: CarPackDTO? = null
        @SerializedName("avatar_pack")
        var avatarPack: AvatarPackDTO? = null

        /**
         * get user hide location
         * @param isVip
         * @return
         */
        fun getShowLocation(isVip: Boolean): String {
            // VIP state is passed in by the caller rather than read from Secure; a null
            // ip_territory also yields the fixed placeholder.
            return if (hideLocation && isVip) {
                "未知"
            } else ip_territory ?: "未知"
        }

        /**
         * is hide user location
         * @return
         */
        val hideLocation: Boolean
            get() = (hide shr 1) and 1 == 1L

        /**
         * is male
         * @return
         */
        val isMale: Boolean
            get() = gender == 1

        /**
         * Gender codes 1 and 2 map to fixed labels; any other value, including the default 0,
         * gives the placeholder.
         */
        val sexDesc: String
            get() = if (gender == 1) {
                "男"
            } else if (gender == 2) {
                "女"
            } else {
                "未知"
            }

        val isFemale: Boolean
            get() = gender == 2


        val identityText: String
            get() {
                return ""
            }


        class Spouse : Serializable {
            var location: String? = null
            var age: Age? = null
            var requirement: String? = null
            var hometown: Int? = null

            class Age : Serializable {
                var min = 0
                var max = 0
            }
        }

        /**
         * Prints only a subset of the profile; photos, hide and the other fields are left out.
         */
        override fun toString(): String {
            return "Profile{" +
                    "nick='" + nick + '\''.toString() +
                    ", avatar=" + avatar +
                    ", gender=" + gender +
                    ", age=" + age +
                    ", longitude=" + longitude +
                    ", latitude=" + latitude +
                    ", hometown=" + hometown +
                    ", location='" + location + '\''.toString() +
                    '}'.toString()
        }
    }

    /**
     * 一对一视频免打扰设置
     */
    class One2One : Serializable {
        /**
         * canVideoCall checks for the value 1 only; any other value disables calls.
         */
        var auth_status = 0 //认证状态, 1=通过认证
        var disturb_status = 0 //免打扰开关
        @SerializedName("min_coin_amount")
        var videoCoinAmount: Int? = null //视频通话要求金额

        //能否视频通话
        fun canVideoCall() = auth_status == 1 //1开始正常视频通话

        val isDisturb: Boolean
            //是否免打扰
            get() = disturb_status == 1 //1开启免打扰
    }

    /**
     * Tokens and password appear as fixed asterisks, never their values. hided, be_hided, option,
     * one2one and last_online_at are not printed.
     */
    override fun toString(): String {
        return "QueryUserResponseBean{" +
                "_id='" + _id + '\''.toString() +
                ", visible_id='" + visible_id + '\''.toString() +
                ", mobile='" + mobile + '\''.toString() +
                ", register=" + register +
                ", current_token='***'" +
                ", refresh_token='***'" +
                ", third_party=" + third_party +
                ", secure=" + secure +
                ", profile=" + profile +
                ", identity=" + identity +
                ", status=" + status +
                ", type=" + type +
                ", available=" + available +
                ", room='" + room + '\''.toString() +
                ", friends=" + friends +
                ", qrcode_added=" + qrcode_added +
                ", visitors=" + visitors +
                ", real=" + real +
                ", muted=" + muted +
                ", be_muted=" + be_muted +
                ", blocked=" + blocked +
                ", be_blocked=" + be_blocked +
                ", apprentice=" + apprentice +
                ", created_at='" + created_at + '\''.toString() +
                ", invitation=" + invitation +
                ", device_id='" + device_id + '\''.toString() +
                ", enter_room_time='" + enter_room_time + '\''.toString() +
                ", broker_only=" + broker_only +
                ", password='***'" +
                '}'.toString()
    }

    /**
     * 是否显示IP地址
     */
    fun isShowIpAddress(): Boolean {
        // No IP territory means nothing to show, regardless of hide flags.
        if (profile.ip_territory.isNullOrEmpty()) {
            return false
        }

        // Viewing one's own record always shows the IP. Another user's IP is hidden only when bit
        // 1 of hide is set and that user's VIP is active.
        val isHide = this._id != UserManager.instance.getUserInfo()?._id && profile.hideLocation && secure.isVip
        return !isHide
    }



}
