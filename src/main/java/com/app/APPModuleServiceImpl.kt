/*
 * Implements the app module's service interface by handing each call to the screen, manager or
 * repository that does the work. Navigation methods build intents. Room and call methods pass
 * callbacks through to RoomHelper, CreateVideoCall and RoomThreeVM, and the network methods
 * forward to MainRepo and RoomRepo. initSdk starts the IM client and customer service once,
 * guarded by a flag in the companion object. Customer service then follows login: it receives the
 * signed-in user once it initialises, and again after each later login.
 */
package com.app

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.base.fragment.DataBindingFragment
import app.base2.BaseDataBindingActivity
import app.basic.toast.AppInfo
import app.settings.item.ItemActionListener
import app.settings.item.ItemInfo
import app.webdialog.WebDialogFragment
import cache.CacheManager
import com.app.business.app.APPModuleService
import com.app.business.room.JoinRoomSource
import com.app.business.room.RoomBean
import com.app.business.runtime_parameter.GetRuntimeParametersResponseBean
import com.app.business.user.QueryUserResponseBean
import com.app.h5.WebActivity
import com.app.h5.WebFragment
import com.app.main.MainDialogRepo
import com.app.main.MainRepo
import com.app.room.RoomHelper
import com.app.room.RoomRepo
import com.app.room.three.RoomThreeVM
import com.app.room.two.list.RoomTwoListActivity
import com.app.room.video_call.video_chat.CreateVideoCall
import com.app.user.UserManager
import com.app.user.dynamic.ui.detail.DynamicDetailActivity
import com.app.user.dynamic.ui.list.PersonalDynamicListActivity
import com.app.user.dynamic.ui.publish.PublishDynamicActivity
import com.app.user.wallet.pay.faith.PayFaithActivity
import com.basic.PageManager
import com.basic.dialog.BasicDialog
import com.basic.network.NetworkResult
import app.basic.toast.ToastUtil
import com.mitezo.blind.date.rongyun.RongYunManager
import com.component.meiqia.MeiQiaManager
import com.meiqia.core.callback.OnInitCallback
import app.qrcode.UserInfoUtils
import com.mitezo.blind.date.ui.activity.MainActivity

/**
 * The app module's services, found by APPModuleService's @ModuleAnnotation. Where a method's name
 * and what its callers want differ, the callers decide (intentForSearch opens the two-person room
 * list, the home strip's "more"; intentForSetting opens the publish page,
 * intentForProfile the user's own moments, intentForMoment a moment or, given a web address, that
 * page).
 */
class APPModuleServiceImpl : APPModuleService {

    override fun initSdk(context: Context) {
        // Both conditions are needed. Calls made before MainApplication.sdkInitialized is set do
        // nothing and are not retried here. Once sdkStarted is true, later calls, such as
        // AppModuleInit's from onAppLowMemory, return at once.
        if (MainApplication.sdkInitialized && !sdkStarted) {
            sdkStarted = true
            RongYunManager.init(context.applicationContext as Application)
            startCustomerService(context.applicationContext)
        }
    }

    override fun getAppId(): Int = APP_ID

    override fun showToast(message: String) = ToastUtil.show(message)

    override fun showMessage(message: String) = ToastUtil.show(message)

    override fun clearCache(context: Context) = CacheManager.getInstance().clearCache(context)

    override fun logOut() {
        // The session is cleared first. The login screen opens only when some activity is on top;
        // otherwise logging out does no navigation.
        UserManager.instance.logout()
        PageManager.getTopActivity()?.let { UserManager.instance.navToLogin(it) }
    }

    override fun joinRoom(activity: FragmentActivity, source: JoinRoomSource, targetId: String, callback: ((success: Boolean) -> Unit)?) {
        // source is not used. The callback, if any, gets the join's success flag unchanged.
        RoomHelper().joinRoom(activity, targetId) { success -> callback?.invoke(success) }
    }

    override fun onJoinRoomResult(success: Boolean, code: Int?, msg: String?, targetId: String, activity: FragmentActivity) {
        // A null message becomes the empty string before CreateVideoCall sees it.
        CreateVideoCall.executeCreateCallError(success, code, msg ?: "", targetId, activity)
    }

    override fun closeRoom(isFinish: Boolean, callback: (() -> Unit)?) {
        // Only a room whose RTC session is joined is closed. Otherwise the callback runs at once,
        // so a caller waiting on it still continues.
        if (RoomThreeVM.getInstance().isRtcJoined()) {
            RoomThreeVM.closeRoom(isFinish, callback)
        } else {
            callback?.invoke()
        }
    }

    override fun getUserSignature(user: QueryUserResponseBean): String = user.profile.introduction ?: ""

    override fun openLink(context: Context, url: String) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
        // start the viewer.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun openWebView(context: Context, url: String, title: String) {
        context.startActivity(intentForH5(context, url, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun createWebDialog(webDialogHub: ItemInfo): BasicDialog<*> = WebDialogFragment.newInstance(webDialogHub)

    override suspend fun createCall(
        activity: BaseDataBindingActivity<*>,
        targetId: String,
        isShowLoading: Boolean,
        callback: ((success: Boolean, code: Int?, msg: String?) -> Unit)?
    ) {
        CreateVideoCall.createCall(activity, targetId, isShowLoading) { success, code, msg -> callback?.invoke(success, code, msg) }
    }

    override fun createWebFragment(url: String, webHub: ItemActionListener?): DataBindingFragment<*> = WebFragment.newInstance(url, webHub)

    override suspend fun fetchRuntimeParameters(): NetworkResult<GetRuntimeParametersResponseBean> =
        MainRepo.getInstance().getRuntimeParameters()

    override suspend fun fetchRoomInfo(): NetworkResult<RoomBean> = RoomRepo().getExclusiveRoom()

    override fun createPermissionDialog(context: Activity, onAgree: (() -> Unit)?, onCancel: (() -> Unit)?): Dialog =
        MainDialogRepo.createUserProtocolDialog(context, { onAgree?.invoke() }, { onCancel?.invoke() })

    override suspend fun checkUpdate() {
        MainRepo.getInstance().checkUpdate()
    }

    override fun getChannelName(): String {
        val context = app()
        // The channel comes from the manifest's meta-data under CHANNEL. With no meta-data or no
        // such key, the result is empty.
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("CHANNEL") ?: ""
    }

    override fun getVersionCode(): Int {
        AppInfo.getVersionName()
        // Falls back to 1 when AppInfo holds no version code.
        return AppInfo.versionCode ?: 1
    }

    override fun getVersionName(): String = AppInfo.getVersionName()

    /**
     * A null ANDROID_ID becomes the empty string.
     */
    override fun getDeviceId(): String =
        Settings.Secure.getString(app().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    override fun intentForMain(context: Context, action: String?): Intent =
        Intent(context, MainActivity::class.java).setAction(action)

    /**
     * The room list and live entries both open the main screen with no action set.
     */
    override fun intentForRoomList(context: Context): Intent = intentForMain(context)

    override fun intentForLive(context: Context): Intent = intentForMain(context)

    override fun intentForSearch(context: Context): Intent = RoomTwoListActivity.newIntent(context)

    override fun intentForSetting(context: Context): Intent = PublishDynamicActivity.createIntent(context)

    override fun intentForProfile(context: Context): Intent = PersonalDynamicListActivity.createIntent(context)

    override fun intentForMoment(context: Context, momentId: String): Intent =
        if (momentId.startsWith("http")) intentForH5(context, momentId) else DynamicDetailActivity.newIntent(context, momentId)

    override fun intentForWallet(context: Context): Intent = PayFaithActivity.createIntent(context, 0)

    override fun intentForH5(context: Context, url: String, title: String?): Intent = WebActivity.createIntent(context, url, title)

    /** After login or registration: the main screen, with the login screens closed. */
    override fun startService(context: Context) {
        // The main screen is asked to start before the open screens are finished.
        MainActivity.start(context)
        PageManager.finishAllActivities(null)
    }

    private fun app(): Context = MainApplication.instance

    /** The message tab's customer service (Meiqia), started with IM: the signed-in user, or the next to log in, is its client. */
    private fun startCustomerService(context: Context) {
        // One manager instance is shared by the init callback and the login listener below, so
        // each later login updates the same client.
        val customerService = MeiQiaManager(MeiQiaManager.Config(MEIQIA_APP_KEY))
        customerService.initialize(context, object : OnInitCallback {
            override fun onSuccess(clientId: String?) {
                // On success, the signed-in user's details are sent if there is one. When nobody
                // is logged in, nothing is sent until the listener below fires.
                customerServiceUser()?.let { customerService.updateUserInfo(it) }
            }

            // An init failure is ignored, and nothing here retries it.
            override fun onFailure(code: Int, message: String?) {}
        }) { customerServiceUser() }
        UserManager.instance.addLoginStateListener(object : UserManager.LoginStateListener {
            override fun onLoginStateChanged(isLogin: Boolean, isNewUser: Boolean?) {
                // Only logins push user details; a logout changes nothing here.
                if (isLogin) customerServiceUser()?.let { customerService.updateUserInfo(it) }
            }
        })
    }

    /**
     * Returns null when no user is signed in. A missing nick, avatar or mobile becomes an empty
     * string, gender is sent in its text form, and the last field is always empty.
     */
    private fun customerServiceUser(): MeiQiaManager.UserInfo? {
        val user = UserManager.instance.getUserInfo() ?: return null
        return MeiQiaManager.UserInfo(user._id, user.profile.nick ?: "", UserInfoUtils.getAvatarUrl(user) ?: "",
            user.profile.gender.toString(), user.mobile ?: "", "")
    }

    companion object {
        const val APP_ID = 1
        /**
         * Kept in the companion object so every instance of this service sees the same flag.
         */
        private var sdkStarted = false
        private const val MEIQIA_APP_KEY = "YOUR_MEIQIA_APP_KEY"
    }
}
