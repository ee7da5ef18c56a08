/*
 * Declares the Retrofit endpoints for profiles, login, friends, blocking, moments, payments,
 * backpack items and the blind_dates resources, with results wrapped in NetworkResult. One proxy
 * is built lazily from RetrofitClient.retrofit on the first read of UserApi.instance and reused
 * after that, so Retrofit must be configured before any caller reads instance. Every method except
 * refreshToken is a suspend function, so it runs inside a coroutine and returns its wrapped result
 * directly. refreshToken instead returns a Call, which the caller must execute or enqueue itself.
 * Paths without a leading slash resolve relative to the base URL's path.
 */
package com.app.user

import com.app.business.http.ResetLoginPasswordRequestBean
import com.app.business.network.RefreshTokenBean
import com.app.business.network.RefreshTokenRequestBean
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UpdateUserProfileRequestBean
import com.app.user.beans.BlockUserRequestBean
import com.app.user.beans.GetFriendListResponseBean
import com.app.user.beans.GetInJailInfoResponseBean
import com.app.user.beans.GetSMSCodeRequestBean
import com.app.user.beans.LoginResponseBean
import com.app.user.beans.TalmeTraResonseBean
import com.app.user.beans.PasswordLoginRequestBean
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
import com.basic.network.RetrofitClient
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Some methods share one endpoint and differ only in parameters or response parsing.
 * updateUserProfile and updateUserProfileInfo send the same PATCH: the first reads the body as
 * Any, and the second parses it as QueryUserResponseBean. getFriendList and getAllFriendList hit
 * the same friends path, but the second sends no limit, skip or sort. Where sort has a default of
 * created_at, a Kotlin caller that omits it still sends sort=created_at. getTalmeTra's pic_frame
 * argument goes out as the type query parameter.
 */
interface UserApi {

    /**
     * Keeps one shared proxy, so callers do not call create repeatedly.
     */
    companion object {
        /**
         * lazy uses the synchronized mode by default, so concurrent first reads still create only
         * one proxy, and create builds a dynamic proxy that implements every annotated method.
         */
        private val apiLazy = lazy { RetrofitClient.retrofit.create(UserApi::class.java) }

        /**
         * Each read returns the cached proxy. The first read triggers create, so any error from
         * building the Retrofit client surfaces at that read rather than earlier.
         */
        val instance: UserApi
            get() = apiLazy.value
    }

    /**
     * 更新用户资料
     */
    @PATCH("api/v1/users/profile")
    suspend fun updateUserProfile(@Body body: UpdateUserProfileRequestBean): NetworkResult<Any>

    /**
     * 更新用户资料并返回用户信息
     */
    @PATCH("api/v1/users/profile")
    suspend fun updateUserProfileInfo(@Body body: UpdateUserProfileRequestBean): NetworkResult<QueryUserResponseBean>

    /**
     * 获取用户信息
     */
    @GET("api/v1/users/{id}/profile")
    suspend fun getUserProfile(@Path("id") id: String): NetworkResult<QueryUserResponseBean>

    /**
     * 批量获取用戶信息
     */
    @POST("api/v1/users/batch")
    suspend fun batchGetUsers(@Body body: UserListBody): NetworkResult<UserListJson>

    /**
     * 短信登陆
     */
    @POST("api/v1/auth/sms_code")
    suspend fun smsLogin(@Body body: SMSLoginRequestBean): NetworkResult<LoginResponseBean>

    /**
     * 一键登陆
     */
    @POST("api/v1/auth/one_click")
    suspend fun quickLogin(@Body body: QuickLoginRequestBean): NetworkResult<LoginResponseBean>

    /**
     * 密码登陆
     */
    @POST("api/v1/auth/mobile_password")
    suspend fun passwordLogin(@Body body: PasswordLoginRequestBean): NetworkResult<LoginResponseBean>

    /**
     * 微信登陆
     */
    @POST("api/v1/auth/wechat")
    suspend fun wechatLogin(@Body body: WechatLoginRequestBean): NetworkResult<WechatLoginResponseBean>



    /**
     * 获取用户登陆的信息状态
     */
    @GET("api/v1/none_jwt/user_login_info")
    suspend fun getUserLoginInfo(@Query("mobile") mobile: String, @Query("sign") sign: String): NetworkResult<UserStatusBean>


    /**
     * 忘记密码，重置登录密码
     */
    @POST("api/v1/none_jwt/forget_password")
    suspend fun resetPassword(@Body body: ResetLoginPasswordRequestBean): NetworkResult<Any>
    /**
     * 获取短信验证码
     */
    @POST("api/v1/none_jwt/sms_code")
    suspend fun sendSmsCode(@Body body: GetSMSCodeRequestBean): NetworkResult<Any>

    /**
     * 验证短信验证码是否正确
     */
    @GET("api/v1/none_jwt/check_sms_code")
    suspend fun checkSmsCode(@Query("mobile")mobile:String,@Query("code")code:String,@Query("sign")sign:String): NetworkResult<Any>

    /**
     * 获取用户的所有好友
     */
    @GET("api/v1/users/{id}/friends")
    suspend fun getFriendList(
        @Path("id") id: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String = "created_at"
    ): NetworkResult<GetFriendListResponseBean>

    /**
     * 获取用户的好友（不分页）
     */
    @GET("api/v1/users/{id}/friends")
    suspend fun getAllFriendList(@Path("id") userId: String): NetworkResult<GetFriendListResponseBean>

    /**
     * 删除用户大头贴
     */
    @DELETE("api/v1/users/{userId}/photos/{imageId}")
    suspend fun deleteUserPhoto(
        @Path("userId") userId: String,
        @Path("imageId") imageId: String
    ): NetworkResult<Any>

    /**
     * 添加用户大头贴
     */
    @POST("api/v1/users/photos")
    suspend fun uploadAlbumPhoto(@Body bean: AlbumUploadRequestBean): NetworkResult<Any>

    /**
     * 获取微信申请状态
     */
    @GET("api/v1/user_applies/{owner}/{be_applied}")
    suspend fun getWeChatStatus(
        @Path("owner") ownerId: String,
        @Path("be_applied") be_applied: String
    ): NetworkResult<WeChatStatusBean>

    /**
     * 申请微信
     */
    @POST("api/v1/user_applies/qrcode")
    suspend fun applyWeChatQrcode(@Body body: ApplyWeChatRequestBean): NetworkResult<Any>

    /**
     * 用户一键上報當前設備的deviceToken
     * 未登陸状态
     */
    @POST("api/v1/none_jwt/report_active")
    suspend fun reportActiveDevice(@Body body: ReportDeviceIdRequestBean): NetworkResult<Any>

    /**
     * 拉黑好友列表
     */
    @GET("api/v1/users/{user_id}/blocked")
    suspend fun getBlackUserList(
        @Path("user_id") userId: String,@Query("select") select: String?=null,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String = "created_at"
    ): NetworkResult<BlackUserListBean>

    /**
     * 拉黑好友
     */
    @POST("api/v1/users/{user_id}/blocked")
    suspend fun blockUser(
        @Path("user_id") userId: String,
        @Body body: BlockUserRequestBean
    ): NetworkResult<Any>

    /**
     * 取消拉黑好友
     */
    @DELETE("api/v1/users/{id}/blocked/{bid}")
    suspend fun unblockUser(
        @Path("id") userId: String,
        @Path("bid") targetUserId: String
    ): NetworkResult<Any>


    /**
     * 获取用户的个人信息
     */
    @GET("api/v1/users/{id}")
    suspend fun queryUserInfo(
        @Path("id") id: String,
        @Query("select") select: String? = null
    ): NetworkResult<QueryUserResponseBean>


    /**
     * 获取通话未读数量
     */
    @GET("api/v1/calls/{user_id}/unread_count")
    suspend fun getUnreadCount(
       @Path("user_id")  user_id: String
    ): NetworkResult<UnreadCountBean>

    /**
     * Deletes a moment by id. Retrofit URL-encodes the id into the path, so a slash inside it
     * becomes part of that one segment instead of adding a deeper path.
     */
    @DELETE("api/v1/moments/{id}")
    suspend fun deleteDynamic(@Path("id") dynamicId: String): NetworkResult<Any>

    /**
     * Posts a complaint body. The response is typed Any, so it has no structured fields for
     * callers to read.
     */
    @POST("api/v1/complains")
    suspend fun submitComplaint(@Body body: ComplaintRequestBean): NetworkResult<Any>

    /**
     * 刷新token
     */
    @POST("api/v1/auth/refresh")
    fun refreshToken(@Body body: RefreshTokenRequestBean):Call<NetworkResult<RefreshTokenBean>>

    /**
     * 我的支付记录/会员付款记录
     */
    @GET("api/v1/expenses/my")
    suspend fun getMyExpenses(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String
    ): NetworkResult<OrderRecordBean>
    /**
     * 支付记录详情
     */
    @GET("api/v1/payments/{id}")
    suspend fun getPaymentDetail(
        @Path("id") id:String
    ): NetworkResult<PaymentsResponseBean>

    /**
     * 我的權益
     */
    @GET("api/v1/backpacks/my")
    suspend fun getTalmeTra(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("type") pic_frame: Int
    ): NetworkResult<TalmeTraResonseBean>

    /**
     * 查询用户自己的动态列表
     */
    @GET("api/v1/moments/my/all")
    suspend fun getMyDynamicList(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String
    ):NetworkResult<GetDynamicListResponseBean>

    /**
     * 查询指定用戶的動態列表
     */
    @GET("api/v1/moments/users/{user_id}")
    suspend fun getUserDynamicList(
        @Path("user_id") userId: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("select") select: String? = null,
        @Query("sort") sort: String,
        @Query("type") type: String? = null
    ):NetworkResult<GetDynamicListResponseBean>

    /**
     * 帖子点赞
     */
    @POST("api/v1/moments/likes")
    suspend fun likeDynamic(@Body body: CreateDynamicLikesRequestBean): NetworkResult<Any>

    /**
     * Undoes likeDynamic for one moment. The like call sends a CreateDynamicLikesRequestBean body,
     * while this call sends only the moment id in the path.
     */
    @DELETE("api/v1/moments/{id}/likes/my")
    suspend fun unlikeDynamic(@Path("id") dynamicId: String): NetworkResult<Any>

    /**
     * Pages with limit and skip; for example, limit 20 and skip 40 ask for the third page of
     * twenty. sort is nullable, and Retrofit drops a query value that is null, so passing null
     * sends no sort parameter at all.
     */
    @GET("api/v1/blind_dates/vips/list")
    suspend fun getEvvaNixVipList(
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String?
    ): NetworkResult<CommunityEvvaNixVipListBean>

    /**
     * 获取指定的相亲信息
     */
    @GET("api/v1/blind_dates/{id}")
    suspend fun getEvvaNixDetail(@Path("id") evvaNixId: String): NetworkResult<CommunityEvvaNixBean>

    /**
     * 新人指引任务情况
     */
    @GET("api/v1/users/in_jail/my")
    suspend fun getMyJailInfo(): NetworkResult<GetInJailInfoResponseBean>

    /**
     * Has no parameters, so the request URL is fixed, and the result is parsed as AppReviewBean.
     */
    @GET("api/v1/none_jwt/app_review")
    suspend fun getAppReview(): NetworkResult<AppReviewBean>

    /**
     * 获取我的相亲信息
     */
    @GET("api/v1/blind_dates/my/details")
    suspend fun getMyEvvaNixDetails(): NetworkResult<CommunityEvvaNixBean>

    /**
     * Uses the same bean type as the detail reads and updateEvvaNix.
     */
    @POST("api/v1/blind_dates")
    suspend fun createEvvaNix(@Body body: CommunityEvvaNixBean): NetworkResult<Any>

    /**
     * The id goes in the path, and the fields to change go in the body as a
     * CommunityEvvaNixBean.
     */
    @PATCH("api/v1/blind_dates/{id}")
    suspend fun updateEvvaNix(
        @Path("id") evvaNixId: String,
        @Body body: CommunityEvvaNixBean
    ): NetworkResult<Any>

    /**
     * Retrofit adds each nullable filter only when it is non-null, so null means no filter on that
     * field; age, location and job are sent as strings and the other filters as integers. Query
     * parameters follow the parameter order. Example: marriage 1, limit 10, skip 0 and sort
     * "created_at", with every other filter null, yield
     * ?marriage=1&limit=10&skip=0&sort=created_at.
     */
    @GET("api/v1/blind_dates/none_vips/list")
    suspend fun getNoneVipEvvaNixList(
        @Query("age") age: String?,
        @Query("location") location: String?,
        @Query("hometown") hometown: Int?,
        @Query("marriage") marriage: Int?,
        @Query("height") height: Int?,
        @Query("income") income: Int?,
        @Query("job") job: String?,
        @Query("child") child: Int?,
        @Query("house") house: Int?,
        @Query("car") car: Int?,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int,
        @Query("sort") sort: String
    ): NetworkResult<CommunityEvvaNixListBean>

    /**
     * 删除相亲信息
     */
    @DELETE("api/v1/blind_dates/{id}")
    suspend fun deleteEvvaNix(@Path("id") evvaNixId: String): NetworkResult<Any>

    /**
     * 新年活动开始
     */
    @GET("api/v1/activities/20220101/is_in")
    suspend fun getActivityOpenStatus():NetworkResult<NewYearActivity.Open>

    /**
     * Reads today's payment options for the activity. The activity segment is a fixed literal that
     * this call shares with getActivityOpenStatus and getRankToday.
     */
    @GET("api/v1/activities/20220101/payments/today")
    suspend fun getTodayPayments():NetworkResult<NewYearActivity.OptionList>

    /**
     * The brokerUId argument fills the broker_id path segment after URL-encoding, and the ranking
     * is parsed as NewYearActivity.ScoreRank.
     */
    @GET("api/v1/activities/20220101/rank/today/{broker_id}")
    suspend fun getRankToday(@Path("broker_id") brokerUId:String):NetworkResult<NewYearActivity.ScoreRank>

    /**
     * 获取支付token
     */
    @GET("api/v1/payment/token")
    suspend fun getPayToken(
        @Query("payment_option_id") payment_option_id:String,
        @Query("source") source:String,
        @Query("sign") sign:String)
    :NetworkResult<PayParamBean>

    /**
     * 首冲数据
     */
    @GET("api/v1/payments/first/options")
    suspend fun getPayOptions()
    :NetworkResult<PayFaithBean>

    /**
     * 是否是首冲
     */
    @GET("api/v1/payments/first/have")
    suspend fun hasFirstRecharge():NetworkResult<HaveFirstRechargeBean>

    /**
     * Requests chat for one blind_dates entry by id. The response is typed Any, so it has no
     * structured fields for callers to read.
     */
    @GET("api/v1/blind_dates/{id}/chat")
    suspend fun getEvvaNixChat(@Path("id") evvaNixId: String): NetworkResult<Any>

    /**
     * This pair starts with "/", unlike the pendant pair, so it resolves from the host root.
     */
    @POST("/api/v1/backpacks/{id}/car")
    suspend fun addBackpackCar(@Path("id") id: String):NetworkResult<Any>
    /**
     * Removes what addBackpackCar set. It must keep the same leading slash; otherwise the two
     * calls would resolve to different URLs whenever the base URL has a path.
     */
    @DELETE("/api/v1/backpacks/{id}/car")
    suspend fun deleteBackpackCar(@Path("id") id: String):NetworkResult<Any>

    /**
     * Example: with a base path /x/ and id 7, this call resolves to
     * /x/api/v1/backpacks/7/avatar_pendant, while addBackpackCar with id 7 resolves to
     * /api/v1/backpacks/7/car and drops /x/.
     */
    @POST("api/v1/backpacks/{id}/avatar_pendant")
    suspend fun addAvatarPendant(@Path("id") id: String):NetworkResult<Any>
    /**
     * Removes what addAvatarPendant set, using the same relative path form so that both calls
     * resolve under the same base path.
     */
    @DELETE("api/v1/backpacks/{id}/avatar_pendant")
    suspend fun removeAvatarPendant(@Path("id") id: String):NetworkResult<Any>
}
