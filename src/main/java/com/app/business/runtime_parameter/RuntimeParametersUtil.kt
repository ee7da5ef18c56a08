/*
 * Keeps one set of server-supplied runtime settings in memory and exposes each setting through a
 * getter that reads getRuntimeParameter() on every access. Until something is cached, the getters
 * read a default parsed from a bundled asset. checkAndUpdate refreshes the settings. On its first
 * run it seeds the cache from the copy saved in MMKV. Then, only for a logged-in user whose stored
 * version string differs from the server's, it fetches in an IO coroutine and saves both the
 * object and the version. Every cache write goes through updateRuntimeParameter, which also passes
 * is_audit to AuditManager.
 */
package com.app.business.runtime_parameter

import android.text.TextUtils
import app.base.fragment.MmkvCache
import app.basic.toast.AppContextHolder
import app.basic.toast.GsonProvider
import com.app.business.app.APPModuleService
import com.app.business.user.UserModuleService
import com.basic.util.KLog
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 在线参数工具类
 */
object RuntimeParametersUtil {

    private const val TAG = "RuntimeParameter"

    // 当前使用的在线参数
    private var cachedRuntimeParameter: GetRuntimeParametersResponseBean? = null

    // 缓存的serviceVersion
    private var cachedRuntimeParamsJson: String? = null

    // 本地参数兜底
    private val localRuntimeParam: GetRuntimeParametersResponseBean by lazy {
        // Parsed once, on first access, and then reused for the life of the process.
        val json = readLocalRuntimeParamsJson()
        val localRuntimeParam = Gson().fromJson(json, GetRuntimeParametersResponseBean::class.java)
        KLog.logInfo(TAG) {"读取本地默认在线参数: ${GsonProvider.gson.toJson(localRuntimeParam, GetRuntimeParametersResponseBean::class.java)}"}
        localRuntimeParam
    }

    /**
     * Set to true once a check gets past the login test. It is cleared right away when the
     * versions match, or at the end of the fetch coroutine whether or not the fetch succeeded.
     */
    private val updating = AtomicBoolean(false)

    /**
     * 获取礼物连击时间间隔(毫秒)
     */
    val systemGiftBurstMillis: Int
        get() = getRuntimeParameter().system_gift_bursts.bursts_seconds * 1000

    /**
     * 获取礼物连击是否开启
     */
    val isSystemGiftBurstOpen: Boolean
        get() = getRuntimeParameter().system_gift_bursts.isOpen()

    /**
     * 是否开启一对一
     */
    val isOne2OneOpen: Boolean
        get() = getRuntimeParameter().is_one2one_open == 1

    /**
     * 首充限制天数
     */
    val firstPaymentLimitDays: Int
        get() = getRuntimeParameter().first_payment_limit_days

    /**
     * 房间加好友需要的时间
     */
    @JvmStatic
    val roomFriendMinuteRequirement: Int
        get() = getRuntimeParameter().room_friend_minute_requirement

    /**
     * 发送房间二维码需要的时间
     */
    @JvmStatic
    val roomQrcodeMinuteRequirement: Int
        get() = getRuntimeParameter().room_qrcode_minute_requirement

    /**
     * 私密房需要的时间
     */
    val roomPrivateMinuteRequirement: Int
        get() = getRuntimeParameter().room_private_minute_requirement

    /**
     * 上MIC
     * 上公共房麦位费用(心意币/次)
     */
    val joinMicFeePublicCoin: Int
        get() = getRuntimeParameter().join_mic_fee?._public?.firstOrNull()?.coin ?: 20

    /**
     * Uses the title of the first public fee entry. The fixed fallback applies when the fee
     * object, the list or its first entry is missing, separately from the fallback in
     * joinMicFeePublicCoin.
     */
    val joinMicFeePublicTitle: String
        get() = getRuntimeParameter().join_mic_fee?._public?.firstOrNull()?.title ?: "20心意/次"

    /**
     * 上MIC
     * 上私密房麦位费用(心意币/分钟)
     */
    val joinMicFeePrivateCoin: Int
        get() = getRuntimeParameter().join_mic_fee?._private?.firstOrNull()?.coin ?: 20

    /**
     * Uses the title of the first private fee entry, with the same fallback chain as the public
     * title.
     */
    val joinMicFeePrivateTitle: String
        get() = getRuntimeParameter().join_mic_fee?._private?.firstOrNull()?.title ?: "20心意/分钟"

    /**
     * 是否开启盲约
     */
    val isEvvaNixOpen: Boolean
        get() = getRuntimeParameter().is_blind_date_open == 1

    /**
     * 是否开启银行提现
     */
    val isOpenBankWithdraw: Boolean
        get() = getRuntimeParameter().is_open_bank_withdraw == 1

    /**
     * 邀请有效时间(小时)
     */
    @JvmStatic
    val invitationValidHours: Int
        get() = getRuntimeParameter().invitation_valid_hours

    /**
     * Unlike most getters here, this one has no fallback and passes through null.
     */
    val quickReplies: List<String>?
        get() = getRuntimeParameter().quick_reply

    /**
     * 进入房间提示
     */
    val enterRoomTips: String
        get() = getRuntimeParameter().enter_room_tips.orEmpty()

    /**
     * VIP每天免费上麦次数
     */
    val vipEnterMicFreePerDay: Int
        get() = getRuntimeParameter().vip_enter_mic_free_per_day

    /**
     * 是否开启抽奖
     */
    val isLotteryOpen: Boolean
        get() = getRuntimeParameter().is_open_lottery == 1

    /**
     * 是否开启一对一房间banner的推荐
     */
    val isOne2OneBannerOpen: Boolean
        get() = getRuntimeParameter().is_one2one_banner_open == 1

    /**
     * 是否开启一对一首页banner的推荐
     */
    val isOne2OneHomeBannerOpen: Boolean
        get() = getRuntimeParameter().is_one2one_home_banner_open == 1

    /**
     * 获取分享相关参数
     */
    val mobileWechatShare: GetRuntimeParametersResponseBean.ShareInfo?
        get() = getRuntimeParameter().mobile_wechat_share

    /**
     * 获取七牛云文件地址
     */
    @JvmStatic
    val qiniuUserBucketBaseUrl: String
        get() = getRuntimeParameter().qiniu_user_bucket_base_url ?: "http://media.example/"

    /**
     * toList returns a copy, so callers cannot change the cached list.
     */
    @JvmStatic
    val dialogCreateRoomAdapterBeans: List<DialogCreateRoomAdapterBean>
        get() = getRuntimeParameter().dialogCreateRoomAdapterBeanList.toList()

    /**
     * 小秘书融云ID
     */
    @JvmStatic
    val xiaomishuRongcloudId: String?
        get() = getRuntimeParameter().xiaomishu_rongcloud_id

    /**
     * 判断是否为小秘书融云账号
     */
    @JvmStatic
    fun isXiaomishu(rongyunUserId: String?): Boolean {
        // Because of the null test, a missing configured id never matches, even when rongyunUserId
        // is also null.
        return xiaomishuRongcloudId != null && xiaomishuRongcloudId == rongyunUserId
    }

    /**
     * 声网appId
     */
    val agoraAppId: String?
        get() {
            val runtimeParameter = getRuntimeParameter()
            // Turns both null and empty ids into null, so callers only need to check for null.
            return if (TextUtils.isEmpty(runtimeParameter.agora_app_id)) null else runtimeParameter.agora_app_id
        }

    /**
     * 展示次数限制列表
     */
    val presentationCountLimits: List<GetRuntimeParametersResponseBean.PresentationCountInfo>
        get() = getRuntimeParameter().presentation_count_limits?.toList() ?: emptyList()

    /**
     * Returns a copy of the list, or null when payment_option or vip_options is absent.
     */
    @JvmStatic
    val vipPaymentOptions: List<GetRuntimeParametersResponseBean.PaymentOptionVip>?
        get() = getRuntimeParameter().payment_option?.vip_options?.toList()

    /**
     * 同步RuntimeParameter, 并赋值给cachedRuntimeParameter.
     * 传入为空时, 使用已缓存的RuntimeParameter, 没有缓存则使用本地默认参数
     */
    private fun updateRuntimeParameter(runtimeParameter: GetRuntimeParametersResponseBean?): GetRuntimeParametersResponseBean? {
        // Picks the value in this order: the argument, then the current cache, then the bundled
        // default.
        var runtimeParameter = runtimeParameter
        if (runtimeParameter == null) {
            if (cachedRuntimeParameter != null) {
                KLog.logInfo(TAG) {"在线参数 获取本地在线参数"}
                runtimeParameter = cachedRuntimeParameter
            } else {
                KLog.logInfo(TAG) {"在线参数 获取本地在线参数"}
                runtimeParameter = localRuntimeParam
            }
        }

        // The audit flag is reapplied on every call, even when the cached object does not change.
        AuditManager.instance.setAudit(runtimeParameter?.is_audit)
        cachedRuntimeParameter = runtimeParameter
        return runtimeParameter
    }

    fun getRuntimeParameter(): GetRuntimeParametersResponseBean {
        // Never returns null. Before the first update it returns the bundled default without
        // storing it in the cache.
        return cachedRuntimeParameter ?: localRuntimeParam
    }

    /**
     * 读取本地默认的在线参数
     */
    fun readLocalRuntimeParamsJson(): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = AppContextHolder.context.assets
            BufferedReader(InputStreamReader(
                assetManager.open("local_runtime_params.json"))).use { bf ->
                var line = bf.readLine()
                // Lines are joined without newlines, which is fine for JSON but drops the line
                // breaks.
                while (line != null) {
                    stringBuilder.append(line)
                    line = bf.readLine()
                }
            }
        } catch (e: IOException) {
            // On a read failure, whatever was read so far is returned, possibly nothing.
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }

    /**
     * 获取当前在线参数版本号
     * 从MMKV中存取
     */
    private fun getRuntimeParamsValue(): String? {
        if (cachedRuntimeParamsJson == null) {
            // Defaults to "0" when nothing has been saved. After the first read the value stays in
            // memory, so later writes must go through saveRuntimeParamsValue to be seen.
            cachedRuntimeParamsJson = MmkvCache.getInstance().kv.decodeString("MMKV_KEY_DEFAULT_RUNTIME_PARAMS_VALUE", "0")
        }

        return cachedRuntimeParamsJson
    }

    /**
     * 保存在线参数版本号
     */
    private fun saveRuntimeParamsValue(value: String?) {
        cachedRuntimeParamsJson = value
        // Updates the memory copy and the MMKV copy together, so they stay in step.
        MmkvCache.getInstance().kv.encode("MMKV_KEY_DEFAULT_RUNTIME_PARAMS_VALUE", cachedRuntimeParamsJson)
    }

    /**
     * 检查和更新服务端参数判定
     * 版本号不一致，需要更新，否则不更新
     */
    fun checkAndUpdate(serviceVersion: String?) {
        KLog.logInfo(TAG) {"在线参数 curVersion:${getRuntimeParamsValue()} serviceVersion:$serviceVersion"}
        // Returns before seeding the cache. So if the cache was never set, a null version leaves
        // the getters on the bundled default.
        if (serviceVersion == null) {
            KLog.logInfo(TAG) {"在线参数 服务端未返回版本"}
            return
        }

        // Seeding runs only while the cache is empty. The saved network copy survives restarts,
        // and a failed read falls back to the bundled default.
        if (cachedRuntimeParameter == null) {
            var localRuntimeParameter: GetRuntimeParametersResponseBean?
            try {
                localRuntimeParameter = MmkvCache.getInstance().getObject("MMKV_KEY_RUNTIME_PARAMETERS", GetRuntimeParametersResponseBean::class.java)
            } catch (e: Exception) {
                KLog.logError(TAG) {e.stackTraceToString()}
                localRuntimeParameter = null
            }

            KLog.logInfo(TAG) {"读取本地缓存网络在线参数: ${GsonProvider.gson.toJson(localRuntimeParameter, GetRuntimeParametersResponseBean::class.java)}"}
            // The argument here is never null, so updateRuntimeParameter's own fallback is not
            // used on this path.
            updateRuntimeParameter(localRuntimeParameter ?: localRuntimeParam)
        }

        // A logged-out user keeps the seeded values, and no fetch happens.
        if (!UserModuleService.getInstance().isLoggedIn()) {
            KLog.logInfo(TAG) {"在线参数 未登录"}
            return
        }

        if (updating.get()) {
            KLog.logInfo(TAG) {"在线参数 更新中"}
            return
        } else updating.set(true)

        // Example: the stored version is "0" and the server sends "12", so a fetch starts. After
        // it succeeds, "12" is stored, and the next call with "12" skips the fetch.
        if (getRuntimeParamsValue() == serviceVersion) {
            KLog.logInfo(TAG) {"在线参数 版本一致，无需更新"}
            updating.set(false)
        } else {
            KLog.logInfo(TAG) {"在线参数 开始请求"}
            // A new scope is created for each fetch and is not tied to any lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                val result = APPModuleService.getInstance().fetchRuntimeParameters()
                val runtimeParameter = result.data
                // If the fetch fails or returns no data, both the cache and the stored version
                // stay as they were, so the next checkAndUpdate tries again.
                if (result.isSuccess && runtimeParameter != null) {
                    updateRuntimeParameter(runtimeParameter)
                    // The version is saved only after the cache has been replaced, so a stored
                    // version always follows an applied update.
                    saveRuntimeParamsValue(serviceVersion)
                    MmkvCache.getInstance().putObject("MMKV_KEY_RUNTIME_PARAMETERS", runtimeParameter)
                    KLog.logInfo(TAG) {"保存网络在线参数到本地: ${GsonProvider.gson.toJson(runtimeParameter, GetRuntimeParametersResponseBean::class.java)}"}
                }

                KLog.logInfo(TAG) {"在线参数 请求结束"}
                // Runs on both success and failure, so a failed fetch does not block later checks.
                updating.set(false)
            }
        }
    }
}
