/*
 * Declares what other modules can ask of the app module: SDK setup, toasts and messages, cache
 * clearing, logout, joining and closing rooms, web pages and dialogs, calls, runtime parameters
 * and room info, update checks, build and device details, and navigation intents. Callers use only
 * this interface, and the @ModuleAnnotation names the implementing class. The companion hands out
 * that implementation as one cached object. Members marked suspend, such as createCall,
 * fetchRuntimeParameters and checkUpdate, must be called from a coroutine. The rest can be called
 * directly.
 */
package com.app.business.app

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.base.fragment.DataBindingFragment
import app.base2.BaseDataBindingActivity
import app.module.ModuleAnnotation
import app.settings.item.ItemActionListener
import app.settings.item.ItemInfo
import com.app.business.room.JoinRoomSource
import com.app.business.room.RoomBean
import com.app.business.runtime_parameter.GetRuntimeParametersResponseBean
import com.app.business.user.QueryUserResponseBean
import com.basic.ModuleService
import com.basic.dialog.BasicDialog
import com.basic.network.NetworkResult

/**
 * 主模块服务接口
 */
@ModuleAnnotation(moduleClassName = "com.app.APPModuleServiceImpl")
interface APPModuleService : ModuleService {

    // 初始化SDK
    fun initSdk(context: Context)

    // 获取app id
    fun getAppId(): Int

    // 显示toast
    fun showToast(message: String)

    // 显示提示
    fun showMessage(message: String)

    // 清除缓存
    fun clearCache(context: Context)

    // 退出登录
    fun logOut()

    // 自动登录并进入房间
    fun joinRoom(activity: FragmentActivity, source: JoinRoomSource = JoinRoomSource.Other, targetId: String, callback: ((success: Boolean) -> Unit)? = null)

    /**
     * 给业务层提供的加入房间后执行返回的代码
     */
    fun onJoinRoomResult(
        success: Boolean,
        code: Int?,
        msg: String?,
        targetId: String,
        activity: FragmentActivity
    )

    // 关闭直播间页面
    fun closeRoom(isFinish: Boolean = false, callback: (() -> Unit)? = null)

    // 获取用户签名sig
    fun getUserSignature(user: QueryUserResponseBean): String

    // 打开系统默认浏览器URL
    fun openLink(context: Context, url: String)

    fun openWebView(context: Context, url: String, title: String)

    // 创建web对话框
    fun createWebDialog(webDialogHub: ItemInfo): BasicDialog<*>

    // 发起通话
    suspend fun createCall(
        activity: BaseDataBindingActivity<*>,
        targetId: String,
        isShowLoading: Boolean = true,
        callback: ((success: Boolean, code: Int?, msg: String?) -> Unit)? = null
    )

    // 创建webFragment
    fun createWebFragment(url: String, webHub: ItemActionListener?): DataBindingFragment<*>

    // 获取运行参数
    suspend fun fetchRuntimeParameters(): NetworkResult<GetRuntimeParametersResponseBean>

    // 获取房间信息
    suspend fun fetchRoomInfo(): NetworkResult<RoomBean>

    // 创建权限对话框
    fun createPermissionDialog(
        context: Activity,
        onAgree: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ): Dialog


    // 版本升级接口
    suspend fun checkUpdate()

    fun getChannelName(): String

    fun getVersionCode(): Int

    fun getVersionName(): String

    fun getDeviceId(): String


    // 页面导航
    fun intentForMain(context: Context, action: String? = null): Intent

    fun intentForRoomList(context: Context): Intent

    fun intentForLive(context: Context): Intent

    fun intentForSearch(context: Context): Intent

    fun intentForSetting(context: Context): Intent

    fun intentForProfile(context: Context): Intent

    /**
     * Unlike the other intent builders, this one needs a momentId.
     */
    fun intentForMoment(context: Context, momentId: String): Intent

    fun intentForWallet(context: Context): Intent

    /**
     * The title defaults to null, so callers opening an H5 page can pass only the url.
     */
    fun intentForH5(context: Context, url: String, title: String? = null): Intent

    fun startService(context: Context)

    companion object {
        // Kotlin's default lazy is synchronized, so even if several threads ask at once,
        // getInstanceByAnnotation runs once and every caller shares its result.
        private val lazyInstance = lazy {
            ModuleService.getInstanceByAnnotation(APPModuleService::class)
        }

        // The first call performs the lookup, and later calls return the same cached object.
        fun getInstance() = lazyInstance.value
    }
}
