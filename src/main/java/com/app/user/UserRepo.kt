/*
 * Wraps the user, login, profile, social, payment and EvvaNix endpoints of UserApi in suspend
 * functions. Each function first builds its request: it sets bean fields, encrypts passwords,
 * fills a sign from the bean's signString, or turns filters into query values. It then hands a
 * lambda over the client call to NetworkResultHandler.instance.request and returns that
 * NetworkResult. execute passes the lambda through untouched, so the handler decides when the call
 * runs. refreshUserInfo is the one method that changes local state: it saves the queried user into
 * UserManager and then refreshes WeChat status caches on the IO dispatcher. The final
 * getEvvaNixList overload skips the handler and returns the raw UserApi result.
 */
package com.app.user

import app.qrcode.UserInfoUtils
import com.app.business.http.ResetLoginPasswordRequestBean
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UpdateUserProfileRequestBean
import com.app.sdk.niu_data.NiuDataPlusHelper
import com.app.user.beans.BlockUserRequestBean
import com.app.user.beans.CheckSMSCodeRequestBean
import com.app.user.beans.GetFriendListResponseBean
import com.app.user.beans.GetInJailInfoResponseBean
import com.app.user.beans.GetSMSCodeRequestBean
import com.app.user.beans.LoginResponseBean
import com.app.user.beans.TalmeTraResonseBean
import com.app.user.beans.PasswordLoginRequestBean
import com.app.user.beans.PayRequestBean
import com.app.user.beans.PaymentsResponseBean
import com.app.user.beans.QuickLoginRequestBean
import com.app.user.beans.ReportDeviceIdRequestBean
import com.app.user.beans.SMSLoginRequestBean
import com.app.user.beans.UnreadCountBean
import com.app.user.beans.WechatLoginRequestBean
import com.app.user.beans.WechatLoginResponseBean
import com.app.user.dynamic.CreateDynamicLikesRequestBean
import com.app.user.dynamic.ui.list.GetDynamicListResponseBean
import com.app.user.wallet.pay.new_year_activity.NewYearActivity
import com.basic.network.NetworkResult
import com.basic.network.NetworkResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import encrypt.PasswordEncryptor
import org.json.JSONObject

/**
 * The repository keeps no state of its own. client is read again from UserApi.instance on every
 * access, so any instance behaves the same, and each call builds a fresh request bean instead of
 * reusing one.
 */
class UserRepo {

    /**
     * The Retrofit service that every request below goes to.
     */
    private val client: UserApi
        get() = UserApi.instance

    /**
     * Hands one client call to NetworkResultHandler.request as it is.
     */
    private fun <T> execute(call: suspend () -> NetworkResult<T>) = call

    /**
     * Gives showFailureToast a default of true, so methods that pass only api keep failure toasts
     * on. smsCodeLogin, sendSmsCode, getJailInfo, applyWeChat and getPayParam pass false, while
     * queryTargetUserProfile and getMyEvvaNix let their caller choose.
     */
    private suspend fun <T> NetworkResultHandler.request(
        showFailureToast: Boolean = true,
        api: suspend () -> NetworkResult<T>
    ): NetworkResult<T> = request(showFailureToast, api)

    suspend fun refreshUserInfo(): NetworkResult<QueryUserResponseBean> {
        // apply runs its block on the result and then returns that same NetworkResult, so the
        // caller gets the response only after the save and the cache refresh below have finished.
        return NetworkResultHandler.instance.request(
            api = execute {
                // This always queries the signed-in user by UserInfoUtils.getCurrentId();
                // getUserInfo and queryTargetUserProfile are the methods that take another id.
                client.queryUserInfo(UserInfoUtils.getCurrentId())
            }
        ).apply {
            // The cached user is overwritten only when the response carries data and isSuccess
            // holds. A failed response with a body, or a success with no body, leaves the saved
            // user info unchanged.
            data?.let { queryUserResponseBean ->
                if (isSuccess) {
                    UserManager.instance.saveUserInfo(queryUserResponseBean)
                }
            }

            // This block runs whether or not the request succeeded, after the conditional save,
            // and withContext suspends refreshUserInfo until both calls have returned on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                WeChatStatus.instance.refreshCacheData()
                userRepoRefreshUserInfo31()
            }
        }
    }

    /**
     * Only the non-null arguments are copied into a new bean, so updateProfileFields(nick = "abc")
     * sends a request with nick set and every other field left at the bean's initial values. The
     * result comes back through updateProfile.
     */
    suspend fun updateProfileFields(
        gender: Int? = null,
        nick: String? = null,
        age: Int? = null,
        home: Int? = null,
        avatarUrl: String? = null,
        hide: Long? = null
    ): NetworkResult<QueryUserResponseBean> {
        return updateProfile(UpdateUserProfileRequestBean().also {
            if (null != gender) {
                it.gender = gender
            }
            if (null != nick) {
                it.nick = nick
            }
            if (null != age) {
                it.age = age
            }
            if (null != home) {
                // The home argument is written to the bean's hometown field.
                it.hometown = home
            }

            if (null != avatarUrl) {
                // The avatar is sent as a ProfileImage object carrying only the url, not as a bare
                // string field.
                it.avatar = UpdateUserProfileRequestBean.ProfileImage().also { profileImage ->
                    profileImage.url = avatarUrl
                }
            }

            if (null != hide) {
                it.hide = hide
            }
        })
    }

    /**
     * Posts a complete bean to updateUserProfileInfo and returns the user as
     * QueryUserResponseBean, unlike register and uploadAlbumImage, which use updateUserProfile and
     * return Any. The returned user is not saved into UserManager; only refreshUserInfo does that.
     */
    suspend fun updateProfile(requestBean: UpdateUserProfileRequestBean): NetworkResult<QueryUserResponseBean> {
        return NetworkResultHandler.instance.request(
            api = execute {
                client.updateUserProfileInfo(requestBean)
            }
        )
    }

    /**
     * addAvatarFrame and removeAvatarFrame pass the same id to the pendant add and remove
     * endpoints, and addCar and removeCar do the same for backpack cars. All four return
     * NetworkResult<Any>, so no typed payload comes back.
     */
    suspend fun addAvatarFrame(id: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request(
            api = execute {
                client.addAvatarPendant(id)
            }
        )
    }

    suspend fun removeAvatarFrame(id: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request(
            api = execute {
                client.removeAvatarPendant(id)
            }
        )
    }

    suspend fun addCar(id: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request(
            api = execute {
                client.addBackpackCar(id)
            }
        )
    }

    suspend fun removeCar(id: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request(
            api = execute {
                client.deleteBackpackCar(id)
            }
        )
    }

    /**
     * The token is the only field set on the quick-login bean, and this call keeps the default
     * failure toast.
     */
    suspend fun oneKeyLogin(token: String): NetworkResult<LoginResponseBean> {
        val requestBean = QuickLoginRequestBean()
        requestBean.token = token
        return NetworkResultHandler.instance.request(
            api = execute {
                client.quickLogin(requestBean)
            }
        )
    }

    /**
     * Passes showFailureToast = false, so a failed SMS login shows no toast from the handler and
     * the caller decides how to report it.
     */
    suspend fun smsCodeLogin(mobile: String, smsCode: String): NetworkResult<LoginResponseBean> {
        val requestBean = SMSLoginRequestBean()
        requestBean.mobile = mobile
        requestBean.code = smsCode
        return NetworkResultHandler.instance.request(
            showFailureToast = false,
            api = execute {
                client.smsLogin(requestBean)
            }
        )
    }

    /**
     * userId defaults to the current user's id, evaluated at each call, and select is forwarded as
     * given, null included.
     */
    suspend fun getUserInfo(
        userId: String = UserInfoUtils.getCurrentId(),
        select: String? = null
    ): NetworkResult<QueryUserResponseBean> {
        return NetworkResultHandler.instance.request(
            api = execute {
                client.queryUserInfo(
                    id = userId,
                    select = select
                )
            }
        )
    }

    /**
     * register sends the profile bean to updateUserProfile, the same endpoint uploadAlbumImage
     * uses, and returns NetworkResult<Any>.
     */
    suspend fun register(bean: UpdateUserProfileRequestBean): NetworkResult<Any> {
        return NetworkResultHandler.instance.request(
            api = execute {
                client.updateUserProfile(bean)
            }
        )
    }

    /**
     * weChatCode is sent as the bean's code field to wechatLogin, and the response type differs
     * from the other logins.
     */
    suspend fun weChatLogin(weChatCode: String): NetworkResult<WechatLoginResponseBean> {
        val requestBean = WechatLoginRequestBean()
        requestBean.code = weChatCode
        return NetworkResultHandler.instance.request(
            api = execute {
                client.wechatLogin(requestBean)
            }
        )
    }

    /**
     * A like records both the moment id and the current user as owner, while clickPraiseCancel
     * sends only dynamicId to unlikeDynamic.
     */
    suspend fun clickPraise(dynamicId: String): NetworkResult<Any> {
        val body = CreateDynamicLikesRequestBean()
        body.moment = dynamicId
        body.owner = UserInfoUtils.getCurrentId()
        return NetworkResultHandler.instance.request(
            api = execute {
                client.likeDynamic(body)
            }
        )
    }

    suspend fun clickPraiseCancel(dynamicId: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request(
            api = execute {
                client.unlikeDynamic(dynamicId)
            }
        )
    }

    suspend fun sendSmsCode(mobile: String): NetworkResult<Any> {
        val requestBean = GetSMSCodeRequestBean()
        requestBean.mobile = mobile
        // sign is read from signString only after mobile is set, so any value signString builds
        // from the bean already includes the number. Swapping these two lines would sign the bean
        // before the mobile is in it.
        requestBean.sign = requestBean.signString
        return NetworkResultHandler.instance.request(
            showFailureToast = false,
            api = execute {
                // This request has no failure toast, so the caller must surface a failed send
                // itself.
                client.sendSmsCode(requestBean)
            }
        )
    }

    suspend fun checkSmsCode(phoneNum: String, code: String): NetworkResult<Any> {
        val requestBean = CheckSMSCodeRequestBean()
        requestBean.mobile = phoneNum
        requestBean.code = code
        // As in sendSmsCode, sign is taken last, after mobile and code are assigned.
        requestBean.sign = requestBean.signString
        return NetworkResultHandler.instance.request(
            api = execute {
                // The three signed fields are sent as separate arguments rather than as the bean
                // itself.
                client.checkSmsCode(requestBean.mobile, requestBean.code, requestBean.sign)
            }
        )
    }

    suspend fun resetPassword(phoneNum: String, code: String, password: String): NetworkResult<Any> {
        val requestBean = ResetLoginPasswordRequestBean()
        requestBean.mobile = phoneNum
        requestBean.code = code
        // Only the PasswordEncryptor output goes into the request. It is set before sign is read,
        // so signString sees the final password value.
        requestBean.password = PasswordEncryptor.encryptPassword(password)
        requestBean.sign = requestBean.signString
        return NetworkResultHandler.instance.request(
            api = execute {
                client.resetPassword(requestBean)
            }
        )
    }

    suspend fun passwordLogin(phoneNum: String, password: String): NetworkResult<LoginResponseBean> {
        val requestBean = PasswordLoginRequestBean()
        requestBean.mobile = phoneNum
        // The password is encrypted the same way as in resetPassword, but no sign is attached to
        // this request.
        requestBean.password = PasswordEncryptor.encryptPassword(password)
        return NetworkResultHandler.instance.request(
            api = execute {
                client.passwordLogin(requestBean)
            }
        )
    }

    suspend fun getTalmeTra(
        pageLimit: Int,
        skip: Int,
        isPictureFrame: Boolean
    ): NetworkResult<TalmeTraResonseBean> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // The Boolean is turned into the integer flag the endpoint takes: isPictureFrame =
                // true sends pic_frame = 1 and false sends 0. limit and skip pass through
                // unchanged.
                client.getTalmeTra(
                    limit = pageLimit,
                    skip = skip,
                    pic_frame = if (isPictureFrame) {
                        1
                    } else {
                        0
                    }
                )
            }
        )
    }

    /**
     * Failure toasts are off here, so a failed lookup reaches the caller without a handler
     * message.
     */
    suspend fun getJailInfo(): NetworkResult<GetInJailInfoResponseBean> {
        return NetworkResultHandler.instance.request(
            showFailureToast = false,
            api = execute {
                client.getMyJailInfo()
            }
        )
    }

    suspend fun complaint(
        expense: String? = null, // 支出
        owner: String? = null,
        to_user: String? = null,
        type: Int? = 0, // 投诉类型
        title: String? = null,
        mobile: String? = null,
        details: String? = null,
        proof_urls: List<String>? = null
    ): NetworkResult<Any> {
        // Every argument is copied, nulls included, so a field the caller omits reaches the bean
        // as null; type is the exception, defaulting to 0.
        val requestBody = ComplaintRequestBean().also {
            it.expense = expense
            it.owner = owner
            it.to_user = to_user
            it.type = type
            it.title = title
            it.mobile = mobile
            it.details = details
            it.proof_urls = proof_urls

        }
        return NetworkResultHandler.instance.request(
            api = execute {
                client.submitComplaint(
                    body = requestBody
                )
            }
        )
    }

    // 获取已拉黑的用户列表
    suspend fun getBlackUserList(
        userId: String,
        select: String?,
        limit: Int,
        skip: Int
    ): NetworkResult<BlackUserListBean> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // A null select is replaced by an empty string before the call, while userId,
                // limit and skip pass through unchanged.
                client.getBlackUserList(
                    userId = userId,
                    select = select ?: "",
                    limit = limit,
                    skip = skip,
                )
            }
        )
    }

    /**
     * Uses the same endpoint as getUserDynamicList but fixes userId to the current user at call
     * time. select and type are always sent as null, and sort falls back to created_at.
     */
    suspend fun getMyDynamicList(
        limit: Int,
        skip: Int,
        sort: String = "created_at"
    ): NetworkResult<GetDynamicListResponseBean> {
        return NetworkResultHandler.instance.request(
            api = execute {
                client.getUserDynamicList(
                    userId = UserInfoUtils.getCurrentId(),
                    limit = limit,
                    skip = skip,
                    select = null,
                    sort = sort,
                    type = null
                )
            }
        )
    }

    /**
     * Differs from getMyDynamicList only in taking the user id from the caller.
     */
    suspend fun getUserDynamicList(
        userId: String,
        limit: Int,
        skip: Int,
        sort: String = "created_at"
    ): NetworkResult<GetDynamicListResponseBean> {
        return NetworkResultHandler.instance.request(
            api = execute {
                client.getUserDynamicList(
                    userId = userId,
                    limit = limit,
                    skip = skip,
                    select = null,
                    sort = sort,
                    type = null
                )
            }
        )
    }

    /**
     * Deletes one dynamic by its id and returns NetworkResult<Any>.
     */
    suspend fun dynamicDelete(dynamicId: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request(
            api = execute {
                client.deleteDynamic(dynamicId)
            }
        )
    }

    // 拉黑用户
    suspend fun pullBlackUser(userId: String, targetUserId: String): NetworkResult<Any> {
        // The target user goes in the body as user_id, while userId is passed as a separate
        // argument. cancelPullBlackUser instead passes both ids as arguments and sends no body.
        val requestBean = BlockUserRequestBean().also {
            it.user_id = targetUserId
        }
        return NetworkResultHandler.instance.request(
            api = execute {
                client.blockUser(
                    userId = userId,
                    body = requestBean
                )
            }
        )
    }

    // 取消拉黑用户
    suspend fun cancelPullBlackUser(userId: String, targetUserId: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request(
            api = execute {
                client.unblockUser(userId = userId, targetUserId = targetUserId)
            }
        )
    }

    // 获取好友列表
    suspend fun getFriendList(
        id: String, limit: Int, skip: Int
    ): NetworkResult<GetFriendListResponseBean> {
        // This is the paged friend list; getUserFriends calls getAllFriendList with no limit or
        // skip.
        return NetworkResultHandler.instance.request(
            api = execute {
                client.getFriendList(id = id, limit = limit, skip = skip)
            }
        )
    }

    // 查询支付结果
    suspend fun queryPayResult(paymentId: String): NetworkResult<PaymentsResponseBean> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // A single payment is looked up by paymentId and returned as PaymentsResponseBean.
                client.getPaymentDetail(paymentId)
            }
        )
    }

    // 获取相亲帖
    suspend fun getEvvaNix(evvaNixId: String): NetworkResult<CommunityEvvaNixBean> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // Fetches one EvvaNix post by id; getMyEvvaNix fetches the current user's own post
                // without an id.
                client.getEvvaNixDetail(evvaNixId)
            }
        )
    }

    // 删除相册图片
    suspend fun deleteAlbumImage(userId: String, imageId: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // The owner's userId is sent alongside imageId.
                client.deleteUserPhoto(userId, imageId)
            }
        )
    }

    // 上传相册图片
    suspend fun uploadAlbumImage(url: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // The upload posts a profile bean whose album holds a single ProfileImage with the
                // given url; every other field is left at the bean's initial value.
                client.updateUserProfile(UpdateUserProfileRequestBean().also {
                    it.album = listOf(UpdateUserProfileRequestBean.ProfileImage().also { image ->
                        image.url = url
                    })
                })
            }
        )
    }

    // 获取活动是否开启
    suspend fun getNewYearActivityIsOpen(): NetworkResult<NewYearActivity.Open> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // Takes no arguments and returns NewYearActivity.Open.
                client.getActivityOpenStatus()
            }
        )
    }

    // 获取活动排行榜排名
    suspend fun getNewYearActivityRankData(brokerUId: String): NetworkResult<NewYearActivity.ScoreRank> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // brokerUId is passed straight to getRankToday.
                client.getRankToday(brokerUId)
            }
        )
    }

    // 创建相亲帖
    suspend fun createEvvaNix(body: CommunityEvvaNixBean): NetworkResult<Any> {
        return NetworkResultHandler.instance.request(
            api = execute {
                client.createEvvaNix(body)
            }
        )
    }

    // 更新相亲帖
    suspend fun updateEvvaNix(evvaNixId: String, body: CommunityEvvaNixBean): NetworkResult<Any> {
        // An update takes the existing post id plus a full CommunityEvvaNixBean, while
        // createEvvaNix takes only the bean.
        return NetworkResultHandler.instance.request(
            api = execute {
                client.updateEvvaNix(evvaNixId, body)
            }
        )
    }

    // 获取脱单库列表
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
        // age is built only when both bounds are present: minAge 25 and maxAge 30 give the JSON
        // text {"gte":25,"lte":30}. If either bound is null, age stays null and the other bound is
        // dropped.
        var age: String? = null
        if (null != minAge && null != maxAge) {
            age = JSONObject().also {
                it.put("gte", minAge)
                it.put("lte", maxAge)
            }.toString()
        }
        return NetworkResultHandler.instance.request(
            api = execute {
                // The non-VIP list endpoint receives every other filter exactly as given, nulls
                // included.
                client.getNoneVipEvvaNixList(
                    age = age,
                    location = location,
                    hometown = hometown,
                    marriage = marriage,
                    height = height,
                    income = income,
                    job = job,
                    child = child,
                    house = house,
                    car = car,
                    limit = limit,
                    skip = skip,
                    sort = sort
                )
            }
        )
    }

    // 获取VIP脱单库列表
    suspend fun getEvvaNixVipList(
        limit: Int,
        skip: Int,
        sort: String? = "created_at"
    ): NetworkResult<CommunityEvvaNixVipListBean> {
        // Here sort is nullable, and only limit, skip and sort reach getEvvaNixVipList; no filters
        // are sent.
        return NetworkResultHandler.instance.request(
            api = execute {
                client.getEvvaNixVipList(
                    limit = limit,
                    skip = skip,
                    sort = sort
                )
            }
        )
    }

    // 获取未读数字
    suspend fun getUnreadCount(user_id: String): NetworkResult<UnreadCountBean> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // user_id is forwarded unchanged and the counts come back as UnreadCountBean.
                client.getUnreadCount(user_id)
            }
        )
    }

    // 上报激活用户信息
    suspend fun reportActiveInfo(): NetworkResult<Any> {
        val requestBean = ReportDeviceIdRequestBean().also {
            // The device id comes from NiuDataPlusHelper's UUID and is assigned before sign is
            // read from signString.
            it.device_id = NiuDataPlusHelper.instance.getUUID()
            it.sign = it.signString
        }
        return NetworkResultHandler.instance.request(
            api = execute {
                client.reportActiveDevice(requestBean)
            }
        )
    }

    // 获取用户好友列表
    suspend fun getUserFriends(userId: String): NetworkResult<GetFriendListResponseBean> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // There is no paging here: getAllFriendList receives only the user id.
                client.getAllFriendList(userId = userId)
            }
        )
    }

    // 获取用户列表
    suspend fun getUserList(users: List<String>): NetworkResult<UserListJson> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // The ids are wrapped in a UserListBody as to_user_ids, so one request covers all
                // of them; the list is not checked for emptiness.
                client.batchGetUsers(UserListBody(to_user_ids = users))
            }
        )
    }

    // 删除相亲帖
    suspend fun delEvvaNix(evvaNixId: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // Deletes the EvvaNix post with the given id.
                client.deleteEvvaNix(evvaNixId)
            }
        )
    }

    suspend fun queryTargetUserProfile(
        targetId: String,
        showFailureToast: Boolean = true
    ): NetworkResult<QueryUserResponseBean> {
        // The caller chooses whether a failure toasts; the default of true matches most other
        // methods.
        return NetworkResultHandler.instance.request(
            showFailureToast = showFailureToast,
            api = execute {
                client.getUserProfile(targetId)
            }
        )
    }

    suspend fun clickChatFromEvvaNix(evvaNixId: String): NetworkResult<Any> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // Calls getEvvaNixChat for the post id and returns NetworkResult<Any>.
                client.getEvvaNixChat(evvaNixId)
            }
        )
    }

    // 申请微信号
    suspend fun applyWeChat(applyId: String): NetworkResult<Any> {
        val requestBean = ApplyWeChatRequestBean().also {
            it.be_applied = applyId
        }
        // Failure toasts are off, so a rejected application is reported only through the returned
        // result.
        return NetworkResultHandler.instance.request(
            showFailureToast = false,
            api = execute {
                client.applyWeChatQrcode(requestBean)
            }
        )
    }

    suspend fun getPayFaithList(): NetworkResult<PayFaithBean> {
        // This is the only method that moves the handler call itself onto Dispatchers.Default; the
        // others run it in the caller's context.
        return withContext(Dispatchers.Default) {
            NetworkResultHandler.instance.request(
                api = execute {
                    client.getPayOptions()
                }
            )
        }
    }

    suspend fun getMyEvvaNix(
        showFailureToast: Boolean = true
    ): NetworkResult<CommunityEvvaNixBean> {
        // Like queryTargetUserProfile, this lets the caller turn the failure toast off.
        return NetworkResultHandler.instance.request(
            showFailureToast = showFailureToast,
            api = execute {
                client.getMyEvvaNixDetails()
            }
        )
    }

    // 购买信息列表
    suspend fun getOrderRecord(limit: Int, skip: Int): NetworkResult<OrderRecordBean> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // sort is fixed to created_at, and only limit and skip vary.
                client.getMyExpenses(limit = limit, skip = skip, sort = "created_at")
            }
        )
    }

    // 查询微信号状态
    suspend fun getWeChatStatus(currentId: String, targetId: String): NetworkResult<WeChatStatusBean> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // currentId and targetId are passed positionally in that order.
                client.getWeChatStatus(currentId, targetId)
            }
        )
    }

    // 查询用户状态
    suspend fun getUserStatus(mobile: String): NetworkResult<UserStatusBean> {
        // The bean exists only to produce signString after mobile is set. mobile and that sign are
        // then sent as two arguments instead of a body.
        val requestBean = UserStatusRequestBean().also {
            it.mobile = mobile
        }
        return NetworkResultHandler.instance.request(
            api = execute {
                client.getUserLoginInfo(requestBean.mobile, requestBean.signString)
            }
        )
    }

    // 查询是否有首充
    suspend fun haveFirstRecharge(): NetworkResult<HaveFirstRechargeBean> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // Takes no arguments; the answer comes back as HaveFirstRechargeBean.
                client.hasFirstRecharge()
            }
        )
    }

    suspend fun getAppReview(): NetworkResult<AppReviewBean> {
        return NetworkResultHandler.instance.request(
            api = execute {
                // Takes no arguments and returns AppReviewBean through the handler with the
                // default toast.
                client.getAppReview()
            }
        )
    }

    suspend fun getPayParam(
        payment_option_id: String,
        source: Int
    ): NetworkResult<PayParamBean> {
        // PayRequestBean is built only to read signString once both fields are set. The call sends
        // the raw id, source as text (source 2 becomes "2") and that sign.
        val option = PayRequestBean().also {
            it.payment_option_id = payment_option_id
            it.source = source
        }
        return NetworkResultHandler.instance.request(
            showFailureToast = false,
            api = execute {
                client.getPayToken(
                    payment_option_id = payment_option_id,
                    source = source.toString(),
                    sign = option.signString
                )
            }
        )
    }

    /**
     * This calls the non-VIP list; VIP entries come from getEvvaNixVipList, which takes only
     * limit, skip and sort. The nullable filters are forwarded unchanged.
     */
    suspend fun getEvvaNixList(
        ageFilter: String,
        location: String,
        hometown: Int?,
        marriage: Int?,
        height: Int?,
        income: Int?,
        job: String,
        child: Int?,
        house: Int?,
        car: Int?,
        limit: Int,
        skip: Int,
        sort: String,
    ) = UserApi.instance.getNoneVipEvvaNixList(
        ageFilter,
        location,
        hometown,
        marriage,
        height,
        income,
        job,
        child,
        house,
        car,
        limit,
        skip,
        sort,
    )
}
