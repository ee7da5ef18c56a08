/*
 * Sends analytics events for login, account, profile, payment, membership and community screens,
 * grouping them into nested singleton objects by page id. Apart from the register/login dispatch,
 * each method builds a fresh BuriedPointInfo of page id, event id and display name, then passes it
 * to one of five BuriedPointHelper calls: pageStart, pageEnd, click, show or custom. Most screens
 * get a pair of methods: one calls pageStart and a Default-suffixed one calls pageEnd with the
 * same three strings, so the two must be edited together. The custom calls add a parameter map,
 * usually result_type set to 1 or 0 from a Boolean. No object keeps state, so every value goes
 * straight from the arguments or literals into the helper.
 */
package app.moments.track

import com.app.sdk.buried_point.BuriedPointHelper
import com.app.sdk.buried_point.BuriedPointInfo

/**
 * Has no fields. Its only direct method forwards to LoginSignTracker, and every other method is in
 * a nested object that callers reach as AccountTracker.Name.method().
 */
object AccountTracker {

    /**
     * Reports a register or login of the given account type
     */
    fun trackRegisterOrLogin(isRegister: Boolean, type: String, userId: String) {
        // Only isRegister picks the target: true sends type and userId to trackSign, false sends
        // them to trackLogin. Both arguments pass through unchanged, and this method does not
        // check them.
        if (isRegister) {
            LoginSignTracker.trackSign(type, userId)
        } else {
            LoginSignTracker.trackLogin(type, userId)
        }
    }

    /**
     * Every event here uses page id flash_login_page. trackPageShow and trackPageShowDefault form
     * the start/end pair on event id flash_login_page_show, and the click methods report single
     * actions on the same page.
     */
    object FlashLoginTracker {
        /**
         * Despite the name, this is the end half of the pair: it calls pageEnd, while
         * trackPageShow below calls pageStart with an identical BuriedPointInfo.
         */
        fun trackPageShowDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("flash_login_page", "flash_login_page_show", "闪验登录页面显示")
            )
        }

        fun trackPageShow() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("flash_login_page", "flash_login_page_show", "闪验登录页面显示")
            )
        }

        /**
         * 埋点 事件id：phone_click 名称：手机号登录按钮点击
         */
        fun trackPhoneLoginClick() {
            // A plain click with no parameter map. The page id, event id and name are all fixed
            // literals.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "flash_login_page",
                    "phone_click",
                    "手机号登录按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id：privacy_click 名称：点击同意选择框
         */
        fun trackPrivacyClick(isCheckPrivacy: Boolean) {
            // Goes through custom rather than click so the checkbox state can be sent with the
            // event. result_type is 1 when isCheckPrivacy is true and 0 otherwise, so ticking the
            // box reports result_type=1.
            BuriedPointHelper.custom(
                BuriedPointInfo(
                    "flash_login_page",
                    "privacy_click",
                    "点击同意选择框"
                ),
                hashMapOf<String, Any>("result_type" to if (isCheckPrivacy) 1 else 0)
            )
        }

        /**
         * 埋点 事件id：privacy_click 名称：点击用户协议|点击隐私政策
         */
        fun trackAgreementClick(isPrivacy: Boolean) {
            // Reuses event id privacy_click from trackPrivacyClick on the same page. The two
            // differ only in the name string, chosen here by isPrivacy between the privacy-policy
            // and user-agreement labels, and in having no parameter map, so whoever reads the
            // reports must use those to tell them apart.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "flash_login_page",
                    "privacy_click",
                    if (isPrivacy) "点击隐私政策" else "点击用户协议"
                )
            )
        }

        /**
         * 埋点 事件id：wechat_click 名称：微信登录按钮点击
         */
        fun trackWechatLoginClick(isSuccess: Boolean) {
            // result_type turns isSuccess into 1 or 0. MobileLoginTracker.trackWechatLoginClick
            // sends the same event id with the same encoding, and only the page id separates the
            // two.
            BuriedPointHelper.custom(
                BuriedPointInfo(
                    "flash_login_page",
                    "wechat_click",
                    "微信登录按钮点击"
                ),
                hashMapOf<String, Any>("result_type" to if (isSuccess) 1 else 0)
            )
        }

        /**
         * 埋点 事件id：flash_login_click 名称：闪验登录按钮点击
         */
        fun trackFlashLoginClick(isSuccess: Boolean) {
            // Same 1/0 encoding of isSuccess under event id flash_login_click. For example,
            // trackFlashLoginClick(false) reports result_type=0.
            BuriedPointHelper.custom(
                BuriedPointInfo(
                    "flash_login_page",
                    "flash_login_click",
                    "闪验登录按钮点击"
                ),
                hashMapOf<String, Any>("result_type" to if (isSuccess) 1 else 0)
            )
        }
    }

    /**
     * Uses two reporting styles: a pageStart/pageEnd pair fixed to input_pwd_page, and
     * trackPageShowForPasswordMode, which calls show and can report either this page or
     * forget_pwd_page.
     */
    object InputPasswordTracker {

        /**
         * The end half of this object's pair: it calls pageEnd with the same strings that
         * trackPageShow passes to pageStart.
         */
        fun trackPageShowDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("input_pwd_page", "input_pwd_page_show", "输入密码页面显示")
            )
        }

        fun trackPageShow() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("input_pwd_page", "input_pwd_page_show", "输入密码页面显示")
            )
        }

        /**
         * 埋点 事件id：forget_pwd_click 名称：忘记密码点击
         */
        fun trackForgetClick() {
            // A plain click with no parameters, sent under input_pwd_page even though it leads to
            // the forget-password flow.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "input_pwd_page",
                    "forget_pwd_click",
                    "忘记密码点击"
                )
            )
        }

        /**
         * type=true reports forget_pwd_page with event id forget_pwd_page_show, and false reports
         * input_pwd_page with input_pwd_page_show. One flag picks all three strings, so the page,
         * event and name always match each other. This method calls show, while the two methods
         * above call pageStart and pageEnd.
         */
        fun trackPageShowForPasswordMode(type: Boolean) {
            BuriedPointHelper.show(
                BuriedPointInfo(
                    if (type) "forget_pwd_page" else "input_pwd_page",
                    if (type) "forget_pwd_page_show" else "input_pwd_page_show",
                    if (type) "忘记密码页面显示" else "输入密码页面显示"
                )
            )
        }
    }

    /**
     * Uses the same page id and event id as the true branch of
     * InputPasswordTracker.trackPageShowForPasswordMode, but reports them with pageStart and
     * pageEnd.
     */
    object ForgetPasswordTracker {

        /**
         * The end half of the pair. It must keep the same three strings as trackPageShow below.
         */
        fun trackPageShowDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("forget_pwd_page", "forget_pwd_page_show", "忘记密码页面显示")
            )
        }

        fun trackPageShow() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("forget_pwd_page", "forget_pwd_page_show", "忘记密码页面显示")
            )
        }
    }

    /**
     * Covers the edit-profile page: one avatar-upload event with a date_type parameter, plus an
     * exposure pair on edit_info_view_page.
     */
    object EditInfoTracker {
        /**
         * 埋点 事件id：personaldata_headupload_click 名称：用户头像上传数据(进审次数)
         */
        fun trackUploadData(dateType: String?) {
            // The map's value type is non-null Any, so a null dateType becomes an empty string
            // before it goes in. A call with null and a call with "" therefore produce the same
            // report. NicknameSetTracker and AlbumUploadTracker follow the same rule.
            BuriedPointHelper.custom(
                BuriedPointInfo(
                    "edit_info_page",
                    "personaldata_headupload_click",
                    "用户头像上传数据(进审次数)"
                ),
                mutableMapOf<String, Any>("date_type" to (dateType ?: ""))
            )
        }

        /**
         * The end half of the exposure pair: pageEnd with the same strings that trackViewExposure
         * passes to pageStart.
         */
        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("edit_info_page", "edit_info_view_page", "编辑资料页面曝光")
            )
        }

        fun trackViewExposure() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("edit_info_page", "edit_info_view_page", "编辑资料页面曝光")
            )
        }
    }

    /**
     * Two plain button clicks on another user's home page, plus an exposure pair on
     * others_home_view_page.
     */
    object OthersHomeTracker {
        /**
         * 埋点 事件id：others_home_videocall_click 名称：他人主页面视频通话按钮点击
         */
        fun trackVideoCallClick() {
            // A click with no parameters. It does not identify the user whose page is shown; only
            // the page and button are reported.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "others_home_page",
                    "others_home_videocall_click",
                    "他人主页面视频通话按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id：others_home_chat_click 名称：他人主页面私信按钮点击
         */
        fun trackChatClick() {
            // Same shape as trackVideoCallClick, and only the event id and name differ.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "others_home_page",
                    "others_home_chat_click",
                    "他人主页面私信按钮点击"
                )
            )
        }

        /**
         * The end half of the exposure pair. It calls pageEnd and must match trackViewExposure
         * below.
         */
        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("others_home_page", "others_home_view_page", "他人主页曝光")
            )
        }

        fun trackViewExposure() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("others_home_page", "others_home_view_page", "他人主页曝光")
            )
        }
    }

    /**
     * Covers the recharge page: a banner click, an expenses-record click, a first-recharge click
     * that carries an id, and an exposure pair.
     */
    object RechargeTracker {
        /**
         * 埋点 事件id：recharge_banner_click 名称：首充banner点击
         */
        fun trackBannerClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "recharge_page",
                    "recharge_banner_click",
                    "首充banner点击"
                )
            )
        }

        /**
         * The end half of the exposure pair on event id recharge_page_view_page.
         */
        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("recharge_page", "recharge_page_view_page", "充值心意页面曝光")
            )
        }

        fun trackViewExposure() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("recharge_page", "recharge_page_view_page", "充值心意页面曝光")
            )
        }

        /**
         * 埋点 事件id：first_coin_recharge_click 名称：在首充活动页点击充值
         */

        fun trackFirstCoinRechargeClick(id: String) {
            // Unlike the Boolean-based result_type elsewhere, this passes the caller's id String
            // through unchanged, so the report carries text rather than 1 or 0. id is non-null,
            // and an empty id is sent as it is.
            BuriedPointHelper.custom(
                BuriedPointInfo(
                    "recharge_page",
                    "first_coin_recharge_click",
                    "在首充活动页点击充值"
                ),
                hashMapOf<String, Any>("result_type" to id)
            )
        }

        /**
         * 埋点 事件id：expenses_record_click 名称：消费记录点击
         */

        fun trackExpensesRecordClick() {
            // A plain click under recharge_page. ExpensesRecordTracker covers the page this button
            // opens.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "recharge_page",
                    "expenses_record_click",
                    "消费记录点击"
                )
            )
        }
    }

    /**
     * The page id here is personal_information, without the _page suffix most other objects use,
     * so queries by page id must match that exact string.
     */
    object PersonalInfoTracker {

        /**
         * The end half of the pair. It calls pageEnd with the same three strings as
         * trackViewExposure.
         */
        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("personal_information", "personal_information_view_page", "个人资料页面曝光")
            )
        }

        fun trackViewExposure() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("personal_information", "personal_information_view_page", "个人资料页面曝光")
            )
        }
    }

    // 我的页面
    object MyPageTracker {

        /**
         * The end half of the my_page exposure pair. trackViewExposure below calls pageStart with
         * the identical info.
         */
        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("my_page", "my_page_view_page", "我的页面曝光")
            )
        }

        fun trackViewExposure() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("my_page", "my_page_view_page", "我的页面曝光")
            )
        }

        /**
         * 埋点 事件id: my_page_vipdoor_click 名称: 我的页面会员入口按钮点击
         */
        fun trackVipDoorClick() {
            // A plain click with no parameters. The name string is sent as written and is not
            // generated from the event id.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "my_page",
                    "my_page_vipdoor_click",
                    "我的页面晴空会员入口按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: my_page_talmetra_click 名称: 我的页面我的权益入口按钮点击
         */
        fun trackTalmeTraClick() {
            // The event id keeps the talmetra spelling shared with TalmeTraTracker's page id
            // talmetra_page.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "my_page",
                    "my_page_talmetra_click",
                    "我的页面我的权益入口按钮点击"
                )
            )
        }
    }

    /**
     * Covers the profile-completion flow under page id complete_information_page: several plain
     * step clicks, a gender choice with a result, a broker-connect event with several ids, and an
     * exposure pair.
     */
    object CompleteInfoTracker {
        /**
         * 埋点 事件id：skip_avatar_click 名称：点击跳过头像上传
         */
        fun trackSkipAvatarClick() {
            // A plain click. This method and trackUploadAvatarClick below report the two choices
            // on the avatar step.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "complete_information_page",
                    "skip_avatar_click",
                    "点击跳过头像上传"
                )
            )
        }

        /**
         * 埋点 事件id：upload_avatar_click 名称：点击上传头像
         */

        fun trackUploadAvatarClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "complete_information_page",
                    "upload_avatar_click",
                    "点击上传头像"
                )
            )
        }

        /**
         * 埋点 事件id：intro_nextstep_click 名称：点击介绍页面的下一步
         */

        fun trackIntroNextStepClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "complete_information_page",
                    "intro_nextstep_click",
                    "点击介绍页面的下一步"
                )
            )
        }

        /**
         * 埋点 事件id：select_gender_click 名称：选择性别点击
         */

        fun trackSelectGenderClick(isSuccess: Boolean) {
            // result_type is 1 when isSuccess is true and 0 when it is false, sent through custom
            // because click takes no map.
            BuriedPointHelper.custom(
                BuriedPointInfo(
                    "complete_information_page",
                    "select_gender_click",
                    "选择性别点击"
                ),
                hashMapOf<String, Any>("result_type" to if (isSuccess) 1 else 0)
            )
        }

        /**
         * 埋点 事件id：save_age_click 名称：点击保存年龄
         */

        fun trackSaveAgeClick() {
            // A plain click with no parameters. The age value itself is not reported.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "complete_information_page",
                    "save_age_click",
                    "点击保存年龄"
                )
            )
        }

        /**
         * 埋点 事件id：save_hometown_click 名称：点击保存老家
         */

        fun trackSaveHometownClick() {
            // A plain click, and as with trackSaveAgeClick, the chosen value is not included.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "complete_information_page",
                    "save_hometown_click",
                    "点击保存老家"
                )
            )
        }

        /**
         * 埋点 事件id：contect_broker_click 名称：点击主播连线
         */

        fun trackBrokerConnectClick(
            isSuccess: Boolean,
            userId: String?,
            roomId: String? = null,
            brokerId: String? = null
        ) {
            // Every key is always present: a null userId, roomId or brokerId becomes "" because
            // the map holds non-null Any. roomId and brokerId default to null, so
            // trackBrokerConnectClick(true, "42") reports result_type=1, user_id=42, room_id=""
            // and broker_id="". The event id is spelled contect_broker_click and has to be queried
            // that way.
            BuriedPointHelper.custom(
                BuriedPointInfo(
                    "complete_information_page",
                    "contect_broker_click",
                    "点击主播连线"
                ),
                mutableMapOf<String, Any>(
                    "result_type" to if (isSuccess) 1 else 0,
                    "user_id" to (userId ?: ""),
                    "room_id" to (roomId ?: ""),
                    "broker_id" to (brokerId ?: "")
                )
            )
        }

        /**
         * The end half of the exposure pair on complete_information_view_page.
         */
        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("complete_information_page", "complete_information_view_page", "完善信息页面曝光")
            )
        }

        fun trackViewExposure() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("complete_information_page", "complete_information_view_page", "完善信息页面曝光")
            )
        }
    }

    // 我的相册页
    object MyAlbumTracker {
        /**
         * The end half of the my_album exposure pair. Like personal_information, this page id has
         * no _page suffix.
         */
        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("my_album", "my_album_view_page", "我的相册页面曝光")
            )
        }

        fun trackViewExposure() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("my_album", "my_album_view_page", "我的相册页面曝光")
            )
        }
    }

    /**
     * A pageStart/pageEnd pair with the same three strings in both methods, and no click events.
     */
    object WechatCodeIdentityTracker {
        /**
         * The end half: pageEnd, which must stay in step with trackViewExposure below.
         */
        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("wechat_code_identity_page", "wechat_code_identity_view_page", "上传微信二维码页面曝光")
            )
        }

        fun trackViewExposure() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("wechat_code_identity_page", "wechat_code_identity_view_page", "上传微信二维码页面曝光")
            )
        }
    }

    /**
     * Exposure pair only, with page id face_identity_page and event id face_identity_view_page.
     */
    object FaceIdentityTracker {
        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("face_identity_page", "face_identity_view_page", "实名认证页面曝光")
            )
        }

        fun trackViewExposure() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("face_identity_page", "face_identity_view_page", "实名认证页面曝光")
            )
        }
    }

    /**
     * Exposure pair only, for set_password_page. Any rename must change both methods.
     */
    object SetPasswordTracker {
        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("set_password_page", "set_password_view_page", "设置密码页面曝光")
            )
        }

        fun trackViewExposure() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("set_password_page", "set_password_view_page", "设置密码页面曝光")
            )
        }
    }

    /**
     * Exposure pair only, for identity_page.
     */
    object IdentityTracker {
        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("identity_page", "identity_view_page", "我的认证页面曝光")
            )
        }

        fun trackViewExposure() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("identity_page", "identity_view_page", "我的认证页面曝光")
            )
        }
    }

    object BalanceTracker {
        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("balance_page", "expenses_record_view_page", "我的红包页面曝光")
            )
        }

        fun trackViewExposure() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("balance_page", "expenses_record_view_page", "我的红包页面曝光")
            )
        }
    }

    /**
     * Exposure pair for expenses_record_page. RechargeTracker.trackExpensesRecordClick reports the
     * click that opens it.
     */
    object ExpensesRecordTracker {

        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("expenses_record_page", "expenses_record_view_page", "消费记录页面曝光")
            )
        }

        fun trackViewExposure() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("expenses_record_page", "expenses_record_view_page", "消费记录页面曝光")
            )
        }
    }

    /**
     * Here the exposure pair is named trackPageEnd/trackPageEndDefault and uses the literal event
     * id page_end. trackPageEnd calls pageStart and trackPageEndDefault calls pageEnd, so the
     * Default suffix still marks the end half.
     */
    object MyHeadTracker {
        /**
         * 埋点 事件id: myhead_page_setit_click 名称: 我的头像框页面装扮按钮点击
         */
        fun trackSetItClick(registerResult: Int) {
            // registerResult is an Int sent as result_type without any mapping, so any value is
            // reported, not only 0 or 1.
            BuriedPointHelper.custom(
                BuriedPointInfo(
                    "myhead_page",
                    "myhead_page_setit_click",
                    "我的头像框页面装扮按钮点击"
                ),
                mutableMapOf<String, Any>("result_type" to registerResult)
            )
        }

        /**
         * 埋点 事件id: page_end 名称: 我的头像框页面曝光
         */
        fun trackPageEnd() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("myhead_page", "page_end", "我的头像框页面曝光")
            )
        }

        fun trackPageEndDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("myhead_page", "page_end", "我的头像框页面曝光")
            )
        }
    }

    /**
     * Holds one event. It mirrors MyHeadTracker.trackSetItClick with page id mycar_page.
     */
    object MyCarTracker {
        /**
         * 埋点 事件id: mycar_page_setit_click 名称: 我的座驾页面装扮按钮点击
         */
        fun trackSetItClick(registerResult: Int) {
            // As in MyHeadTracker, the Int argument goes straight into result_type unchanged.
            BuriedPointHelper.custom(
                BuriedPointInfo(
                    "mycar_page",
                    "mycar_page_setit_click",
                    "我的座驾页面装扮按钮点击"
                ),
                mutableMapOf<String, Any>("result_type" to registerResult)
            )
        }
    }

    /**
     * Covers the membership page: an exposure pair, a back click, and a become-member click tagged
     * with a numeric source.
     */
    object MineVipTracker {
        /**
         * Seven plain Int values, 0 through 6, reached as MineVipTracker.SourceConstants.SOURCE_n.
         * They are companion vals rather than const, and nothing here checks that
         * trackBecomeVipClick receives one of them.
         */
        class SourceConstants {
            companion object {
                /**
                 * Each constant's value equals its suffix, so SOURCE_3 is 3, and that number is
                 * what appears as result_type.
                 */
                val SOURCE_0 = 0
                val SOURCE_1 = 1
                val SOURCE_2 = 2
                val SOURCE_3 = 3
                val SOURCE_4 = 4
                val SOURCE_5 = 5
                val SOURCE_6 = 6
            }
        }

        /**
         * 埋点 事件id: minevip_view_page 名称: 我的会员页面曝光
         */
        fun trackViewExposure() {
            // The start half of the pair. In this object it comes before its Default partner,
            // which calls pageEnd with the same strings.
            BuriedPointHelper.pageStart(
                BuriedPointInfo("minevip_page", "minevip_view_page", "我的会员页面曝光")
            )
        }

        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("minevip_page", "minevip_view_page", "我的会员页面曝光")
            )
        }

        /**
         * 埋点 事件id: minevip_fanhui_click 名称: 我的会员页面返回按钮点击
         */
        fun trackBackClick() {
            // A plain back-button click. Most fanhui_click methods in this file have the same
            // no-parameter shape.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "minevip_page",
                    "minevip_fanhui_click",
                    "我的会员页面返回按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: minevip_tobevip_click 名称: 我的会员页面成为会员按钮点击
         */
        fun trackBecomeVipClick(source: Int) {
            // source is sent as result_type unchanged, so passing SourceConstants.SOURCE_2 reports
            // result_type=2. An out-of-range Int is sent just the same.
            BuriedPointHelper.custom(
                BuriedPointInfo(
                    "minevip_page",
                    "minevip_tobevip_click",
                    "我的会员页面成为会员按钮点击"
                ),
                mutableMapOf<String, Any>("result_type" to source)
            )
        }
    }

    /**
     * Covers the benefits page: a back click and a page_end-named exposure pair.
     */
    object TalmeTraTracker {
        /**
         * 埋点 事件id: talmetra_page_fanhui_click 名称: 我的权益页面返回按钮点击
         */
        fun trackBackClick() {
            // A plain click with no parameters.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "talmetra_page",
                    "talmetra_page_fanhui_click",
                    "我的权益页面返回按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: page_end 名称: 我的权益页面曝光
         */
        fun trackPageEnd() {
            // page_end again, so this page is identified solely by talmetra_page.
            BuriedPointHelper.pageStart(
                BuriedPointInfo("talmetra_page", "page_end", "我的权益页面曝光")
            )
        }

        /**
         * The end half of the pair. It uses the same three strings as trackPageEnd, which calls
         * pageStart.
         */
        fun trackPageEndDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("talmetra_page", "page_end", "我的权益页面曝光")
            )
        }
    }

    /**
     * Covers one dialog-style page: an accept click, a cancel click and a page_end exposure pair.
     */
    object LiveHouseTalkCardGiftTracker {
        /**
         * 埋点 事件id: livehousetalkcardgift_shangmai_click 名称: 直播间内上麦卡赠送弹窗页面立即交友按钮点击
         */
        fun trackShangmaiClick() {
            // A plain click with no parameters.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "livehousetalkcardgift_page",
                    "livehousetalkcardgift_shangmai_click",
                    "直播间内上麦卡赠送弹窗页面立即交友按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: page_end 名称: 直播间内上麦卡赠送弹窗页面曝光
         */
        fun trackPageEnd() {
            // Despite its name, this calls pageStart. trackPageEndDefault, further down, is the
            // pageEnd half.
            BuriedPointHelper.pageStart(
                BuriedPointInfo("livehousetalkcardgift_page", "page_end", "直播间内上麦卡赠送弹窗页面曝光")
            )
        }

        /**
         * A cancel click with no parameters, under the same page id as the accept click above.
         */
        fun trackCancelClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "livehousetalkcardgift_page",
                    "livehousetalkcardgift_quxiao_click",
                    "直播间内上麦卡赠送弹窗页面我再想想按钮点击"
                )
            )
        }

        /**
         * The pageEnd half of the pair, with the same three strings as trackPageEnd.
         */
        fun trackPageEndDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("livehousetalkcardgift_page", "page_end", "直播间内上麦卡赠送弹窗页面曝光")
            )
        }
    }

    /**
     * Covers the user's own post list: back and delete clicks, a release click with an Int source,
     * and a page_end exposure pair.
     */
    object MyMeetTracker {
        /**
         * 埋点 事件id: mymeet_fanhui_click 名称: 我的脱单帖页面返回按钮点击
         */
        fun trackBackClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "mymeet_page",
                    "mymeet_fanhui_click",
                    "我的脱单帖页面返回按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: mymeet_delete_click 名称: 我的脱单帖页面删除按钮点击
         */
        fun trackDeleteClick() {
            // A plain click. It does not say which post was deleted.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "mymeet_page",
                    "mymeet_delete_click",
                    "我的脱单帖页面删除按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: page_end 名称: 我的脱单帖页面曝光
         */
        fun trackPageEnd() {
            // The start half of the pair through pageStart, despite the name. trackPageEndDefault
            // ends it.
            BuriedPointHelper.pageStart(
                BuriedPointInfo("mymeet_page", "page_end", "我的脱单帖页面曝光")
            )
        }

        /**
         * 埋点 事件id: mymeet_release_click 名称: 我的脱单帖页面发布按钮点击
         */
        fun trackReleaseClick(source: Int) {
            // source goes into result_type unchanged through a one-entry hashMapOf, so any Int the
            // caller chooses is reported.
            BuriedPointHelper.custom(
                BuriedPointInfo(
                    "mymeet_page",
                    "mymeet_release_click",
                    "我的脱单帖页面发布按钮点击"
                ),
                hashMapOf<String, Any>("result_type" to source)
            )
        }

        /**
         * The pageEnd half, with the same strings as trackPageEnd.
         */
        fun trackPageEndDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("mymeet_page", "page_end", "我的脱单帖页面曝光")
            )
        }
    }

    /**
     * Covers the post detail page: four plain clicks and a page_end exposure pair, all under
     * mymeetdetails_page.
     */
    object MyMeetDetailsTracker {

        /**
         * 埋点 事件id: mymeetdetails_fanhui_click 名称: 脱单帖动态详情页面返回按钮点击
         */
        fun trackBackClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "mymeetdetails_page",
                    "mymeetdetails_fanhui_click",
                    "脱单帖动态详情页面返回按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: mymeetdetails_delete_click 名称: 脱单帖动态详情页面删帖按钮点击
         */
        fun trackDeleteClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "mymeetdetails_page",
                    "mymeetdetails_delete_click",
                    "脱单帖动态详情页面删帖按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: mymeetdetails_pchat_click 名称: 脱单帖动态详情页面私聊按钮点击
         */
        fun trackPChatClick() {
            // A plain click. CommunityTracker and VipListTracker send their own pchat_click events
            // under their own page ids.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "mymeetdetails_page",
                    "mymeetdetails_pchat_click",
                    "脱单帖动态详情页面私聊按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: mymeetdetails_report_click 名称: 脱单帖动态详情页面举报按钮点击
         */
        fun trackReportClick() {
            // A plain click with no parameters. The reported post is not identified.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "mymeetdetails_page",
                    "mymeetdetails_report_click",
                    "脱单帖动态详情页面举报按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: page_end 名称: 脱单帖动态详情页面曝光
         */
        fun trackPageEnd() {
            // Calls pageStart despite the name. trackPageEndDefault below is the matching pageEnd.
            BuriedPointHelper.pageStart(
                BuriedPointInfo("mymeetdetails_page", "page_end", "脱单帖动态详情页面曝光")
            )
        }

        fun trackPageEndDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("mymeetdetails_page", "page_end", "脱单帖动态详情页面曝光")
            )
        }
    }

    /**
     * Covers the filter page: back and save clicks plus a page_end exposure pair.
     * CommunityTracker.trackScreensetClick reports the entry into this page.
     */
    object ScreensetTracker {

        /**
         * 埋点 事件id: screenset_fanhui_click 名称: 条件筛选页面返回按钮点击
         */
        fun trackBackClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "screenset_page",
                    "screenset_fanhui_click",
                    "条件筛选页面返回按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: screenset_save_click 名称: 条件筛选页面保存按钮点击
         */
        fun trackSaveClick() {
            // A plain click. The chosen filter values are not sent.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "screenset_page",
                    "screenset_save_click",
                    "条件筛选页面保存按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: page_end 名称: 条件筛选页面曝光
         */
        fun trackPageEnd() {
            // The pageStart half of the pair.
            BuriedPointHelper.pageStart(
                BuriedPointInfo("screenset_page", "page_end", "条件筛选页面曝光")
            )
        }

        fun trackPageEndDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("screenset_page", "page_end", "条件筛选页面曝光")
            )
        }
    }

    /**
     * Covers the member recommendation list: back, recommend and private-chat clicks plus a
     * page_end exposure pair.
     */
    object VipListTracker {

        /**
         * 埋点 事件id: viplist_fanhui_click 名称: 会员推荐列表页面返回按钮点击
         */
        fun trackBackClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "viplist_page",
                    "viplist_fanhui_click",
                    "会员推荐列表页面返回按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: viplist_recommend_click 名称: 会员推荐列表页面上推荐按钮点击
         */
        fun trackRecommendClick() {
            // A plain click with no parameters. The recommended entry is not identified.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "viplist_page",
                    "viplist_recommend_click",
                    "会员推荐列表页面上推荐按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: viplist_pchat_click 名称: 会员推荐列表页面私聊按钮点击
         */
        fun trackPChatClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "viplist_page",
                    "viplist_pchat_click",
                    "会员推荐列表页面私聊按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: page_end 名称: 会员推荐列表页面曝光
         */
        fun trackPageEnd() {
            // The pageStart half. trackPageEndDefault sends the identical info to pageEnd.
            BuriedPointHelper.pageStart(
                BuriedPointInfo("viplist_page", "page_end", "会员推荐列表页面曝光")
            )
        }

        fun trackPageEndDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("viplist_page", "page_end", "会员推荐列表页面曝光")
            )
        }
    }

    /**
     * Covers the community page: five plain clicks for back, filter, member list, own posts and
     * private chat, plus a page_end exposure pair.
     */
    object CommunityTracker {

        /**
         * 埋点 事件id: community_fanhui_click 名称: 交友社区页面返回按钮点击
         */
        fun trackBackClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "community_page",
                    "community_fanhui_click",
                    "交友社区页面返回按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: community_screenset_click 名称: 交友社区页面条件筛选设置按钮点击
         */
        fun trackScreensetClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "community_page",
                    "community_screenset_click",
                    "交友社区页面条件筛选设置按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: community_viplist_click 名称: 交友社区页面会员推荐列表入口区域点击
         */
        fun trackVipListEntryClick() {
            // Entry click for the list that VipListTracker reports from the inside.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "community_page",
                    "community_viplist_click",
                    "交友社区页面会员推荐列表入口区域点击"
                )
            )
        }

        /**
         * 埋点 事件id: community_mymeet_click 名称: 交友社区页面我的脱单帖入口按钮点击
         */
        fun trackMyMeetEntryClick() {
            // Entry click for the page that MyMeetTracker covers.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "community_page",
                    "community_mymeet_click",
                    "交友社区页面我的脱单帖入口按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: community_pchat_click 名称: 交友社区页面私聊按钮点击
         */
        fun trackPChatClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "community_page",
                    "community_pchat_click",
                    "交友社区页面私聊按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: page_end 名称: 交友社区页面曝光
         */
        fun trackPageEnd() {
            // Calls pageStart. The pageEnd partner is trackPageEndDefault below.
            BuriedPointHelper.pageStart(
                BuriedPointInfo("community_page", "page_end", "交友社区页面曝光")
            )
        }

        fun trackPageEndDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("community_page", "page_end", "交友社区页面曝光")
            )
        }
    }

    /**
     * Covers a membership purchase dialog: close and open clicks plus a page_end exposure pair
     * under vipinfinitechat_page.
     */
    object VipInfiniteChatTracker {
        /**
         * 埋点 事件id: vipinfinitechat_guanbi_click 名称: 会员畅聊vip办理弹窗页面关闭按钮点击
         */
        fun trackCloseClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "vipinfinitechat_page",
                    "vipinfinitechat_guanbi_click",
                    "会员畅聊vip办理弹窗页面关闭按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: vipinfinitechat_open_click 名称: 会员畅聊vip办理弹窗页面立即开通按钮点击
         */
        fun trackOpenClick() {
            // A plain click. The open result is not reported, only the tap.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "vipinfinitechat_page",
                    "vipinfinitechat_open_click",
                    "会员畅聊vip办理弹窗页面立即开通按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: page_end 名称: 会员畅聊vip办理弹窗页面曝光
         */
        fun trackPageEnd() {
            // The pageStart half of this dialog's pair.
            BuriedPointHelper.pageStart(
                BuriedPointInfo("vipinfinitechat_page", "page_end", "会员畅聊vip办理弹窗页面曝光")
            )
        }

        fun trackPageEndDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("vipinfinitechat_page", "page_end", "会员畅聊vip办理弹窗页面曝光")
            )
        }
    }

    /**
     * Built the same way as VipInfiniteChatTracker, but under page id viprecommend_page.
     */
    object VipRecommendTracker {
        /**
         * 埋点 事件id: viprecommend_guanbi_click 名称: 会员推荐vip办理弹窗页面关闭按钮点击
         */
        fun trackCloseClick() {
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "viprecommend_page",
                    "viprecommend_guanbi_click",
                    "会员推荐vip办理弹窗页面关闭按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: viprecommend_open_click 名称: 会员推荐vip办理弹窗页面立即开通按钮点击
         */
        fun trackOpenClick() {
            // A plain click with no result or source parameter.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "viprecommend_page",
                    "viprecommend_open_click",
                    "会员推荐vip办理弹窗页面立即开通按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id: page_end 名称: 会员推荐vip办理弹窗页面曝光
         */
        fun trackPageEnd() {
            // The pageStart half. trackPageEndDefault is its pageEnd partner.
            BuriedPointHelper.pageStart(
                BuriedPointInfo("viprecommend_page", "page_end", "会员推荐vip办理弹窗页面曝光")
            )
        }

        fun trackPageEndDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("viprecommend_page", "page_end", "会员推荐vip办理弹窗页面曝光")
            )
        }
    }

    /**
     * Holds one upload event. Its date_type handling matches EditInfoTracker.trackUploadData.
     */
    object NicknameSetTracker {

        /**
         * 埋点 事件id: nicknameset_nicknameupload_click 名称: 用户昵称上传数据(进审次数)
         */
        fun trackNicknameUploadData(dateType: String?) {
            // A null dateType is sent as "" because the map value type is non-null Any, so the key
            // is always present.
            BuriedPointHelper.custom(
                BuriedPointInfo(
                    "nicknameset_page",
                    "nicknameset_nicknameupload_click",
                    "用户昵称上传数据(进审次数)"
                ),
                mutableMapOf<String, Any>("date_type" to (dateType ?: ""))
            )
        }
    }

    /**
     * Holds one upload event, built like NicknameSetTracker.
     */
    object AlbumUploadTracker {

        /**
         * 埋点 事件id: albumupload_pictureupload_click 名称: 用户相册上传数据(进审次数)
         */
        fun trackPictureUploadData(dateType: String?) {
            // Same rule: date_type is always set, with "" standing for a null dateType.
            BuriedPointHelper.custom(
                BuriedPointInfo(
                    "albumupload_page",
                    "albumupload_pictureupload_click",
                    "用户相册上传数据(进审次数)"
                ),
                mutableMapOf<String, Any>("date_type" to (dateType ?: ""))
            )
        }
    }

    /**
     * Covers the phone login page: agreement/privacy clicks, a login-button click, a WeChat login
     * click with a result, and a show pair.
     */
    object MobileLoginTracker {

        /**
         * 埋点 事件id：privacy_click 名称：点击用户协议|点击隐私政策
         */
        fun trackPrivacyClick(isPrivacy: Boolean) {
            // Same event id privacy_click as FlashLoginTracker's agreement click, with no
            // parameters. isPrivacy only picks the name string, and this object has no checkbox
            // variant.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "mobile_login_page",
                    "privacy_click",
                    if (isPrivacy) "点击隐私政策" else "点击用户协议"
                )
            )
        }

        /**
         * 埋点 事件id：mobile_login_click 名称：手机登录按钮点击
         */
        fun trackLoginButtonClick() {
            // A plain click. No success flag is sent, unlike trackWechatLoginClick below.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "mobile_login_page",
                    "mobile_login_click",
                    "手机登录按钮点击"
                )
            )
        }

        /**
         * 埋点 事件id：wechat_click 名称：微信登录按钮点击
         */
        fun trackWechatLoginClick(isSuccess: Boolean) {
            // result_type turns isSuccess into 1 or 0, the same as
            // FlashLoginTracker.trackWechatLoginClick but under mobile_login_page.
            BuriedPointHelper.custom(
                BuriedPointInfo(
                    "mobile_login_page",
                    "wechat_click",
                    "微信登录按钮点击"
                ),
                hashMapOf<String, Any>("result_type" to if (isSuccess) 1 else 0)
            )
        }

        /**
         * The pageEnd half of the pair, despite the Show in its name. trackPageShow below calls
         * pageStart with the same strings.
         */
        fun trackPageShowDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo(
                    "mobile_login_page",
                    "mobile_login_page_show",
                    "手机登录页面显示"
                )
            )
        }

        fun trackPageShow() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("mobile_login_page", "mobile_login_page_show", "手机登录页面显示")
            )
        }
    }

    // 手机号输入页
    object MobileInputTracker {

        /**
         * Calls show, not pageEnd, with event id mobile_input_page_show, so it has no pageStart
         * partner in this object. The bind pair below uses a different event id under the same
         * page id.
         */
        fun trackPageShowDefault() {
            BuriedPointHelper.show(
                BuriedPointInfo("mobile_input_page", "mobile_input_page_show", "手机登录输入页面显示")
            )
        }

        fun trackBindPageShow() {
            // The start half of the bind-phone pair on event id bind_mobile_input_page_show.
            BuriedPointHelper.pageStart(
                BuriedPointInfo("mobile_input_page", "bind_mobile_input_page_show", "绑定输入手机号页面显示")
            )
        }

        fun trackBindPageShowDefault() {
            // The pageEnd half, with the same strings as trackBindPageShow.
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("mobile_input_page", "bind_mobile_input_page_show", "绑定输入手机号页面显示")
            )
        }
    }

    // 验证码输入页
    object InputCodeTracker {

        /**
         * Calls show on input_code_page_show, separate from the pageStart/pageEnd pair below,
         * which uses event id bind_input_code_view_page.
         */
        fun trackPageShowDefault() {
            BuriedPointHelper.show(
                BuriedPointInfo("input_code_page", "input_code_page_show", "输入验证码页面显示")
            )
        }

        /**
         * The start half of the bind exposure pair. trackViewExposureDefault sends the same
         * strings to pageEnd.
         */
        fun trackViewExposure() {
            BuriedPointHelper.pageStart(
                BuriedPointInfo("input_code_page", "bind_input_code_view_page", "输入验证码页面曝光")
            )
        }

        fun trackViewExposureDefault() {
            BuriedPointHelper.pageEnd(
                BuriedPointInfo("input_code_page", "bind_input_code_view_page", "输入验证码页面曝光")
            )
        }

        /**
         * 重新发送验证码点击
         */
        fun trackResendCodeClick() {
            // A plain click with no parameters. It does not count how often the code was resent.
            BuriedPointHelper.click(
                BuriedPointInfo(
                    "input_code_page",
                    "resend_code_click",
                    "重新发送验证码点击"
                )
            )
        }
    }
}
