/*
 * Drives the login screen: it holds LiveData fields the screen observes and sets them in response
 * to taps on the agreement, the other-login option and the login button, and to the results of
 * one-key and WeChat login requests. Both login paths store the session with UserManager.onLogin,
 * then check the ban flag, then put Register or Main into startTypeLiveData. A ban instead starts
 * a jail-info fetch that posts only when the release time lies in the future. isPhoneLogin is
 * shared state: doOneKeyAction sets it, and onProtocolAgreed and showLoginTip read it, so their
 * results depend on which option was picked last. checkFirstEnter reads the first-enter flag in
 * the key-value cache, and checkAgreeProtocol clears it the first time the privacy agreement is
 * accepted.
 */
package com.app.user.account.ui.login

import app.config.AppConfig
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.fragment.MmkvCache
import app.base2.LoadingState
import app.base2.PrivacyAgreement
import app.basic.toast.AppContextHolder
import app.basic.toast.PackageChecker
import app.moments.track.AccountTracker
import app.moments.track.PayChannel
import com.app.business.app.APPModuleService
import com.app.business.network.ServiceTimeManager
import com.app.sdk.niu_data.NiuDataPlusHelper
import com.app.sdk.onekey.OneKeyLoginUtils
import com.app.user.UserDialogRepo
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.beans.GetInJailInfoResponseBean
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.dialog.BasicDialogRepo
import com.basic.util.APP
import com.basic.util.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel : BaseViewModel() {

    /**
     * Only ever set to true, and only when the stored first-enter flag is missing or still true.
     */
    val firstEnterLiveData = MutableLiveData<Boolean>()

    /**
     * Holds the navigation target; background coroutines write it with postValue, so observers see
     * the value later on the main thread.
     */
    val startTypeLiveData = MutableLiveData<StartType>()
    val jailInfoLiveData = MutableLiveData<GetInJailInfoResponseBean>()

    val loginTipEvent = MutableLiveData<Boolean>()
    val agreementChecked = MutableLiveData<Boolean>()
    val protocolRequired = MutableLiveData<Boolean>()
    val wechatNotInstalled = MutableLiveData<Boolean>()

    /**
     * Records whether the one-key option was chosen in the last doOneKeyAction call; false until
     * then.
     */
    var isPhoneLogin = false

    fun checkFirstEnter() {
        // The default of true makes a missing key count as a first launch; checkAgreeProtocol
        // writes false.
        val isFirstEnter =
            MmkvCache.getInstance().getKv()
                .getBoolean(MMKV_KEY_IS_FIRST_ENTER_LOGIN, true)
        KLog.logDebug(TAG, "是否第一次进入App : $isFirstEnter")
        if (isFirstEnter) {
            firstEnterLiveData.value = true
        }
    }

    /**
     * loginType 1 is an agreement tap, 2 the other-login option and 3 the login button; any other
     * value does nothing, and subType means something different for each.
     */
    fun handleLoginAction(loginType: Int, subType: Int) {
        when (loginType) {
            1 -> {//协议点击
                // subType 2 is tracked as true, every other subType as false.
                AccountTracker.FlashLoginTracker.trackAgreementClick(subType == 2)
            }

            2 -> {//其他登录方式
                val isOneKeyLogin = subType == 1
                // Passes the dialog's choice on to the one-key login checkbox so both show the
                // same state.
                doOneKeyAction(isOneKeyLogin) { checked ->
                    OneKeyLoginUtils.instance.setCheckBoxChecked(checked)
                }
            }

            3 -> {//登录按钮
                //协议未勾选
                if (subType == 0) {
                    KLog.logDebug(TAG, "点击一键登录 协议未勾选")
                    protocolRequired.value = true
                }
            }
        }
    }

    /**
     * With isOneKeyLogin true, no dialog opens and agreementChecked becomes false; otherwise a
     * check dialog opens on the top activity. If there is no top activity, only isPhoneLogin and
     * the tracking are updated.
     */
    fun doOneKeyAction(isOneKeyLogin: Boolean, onClickListener: (Boolean) -> Unit) {
        isPhoneLogin = isOneKeyLogin
        AccountTracker.FlashLoginTracker.trackPrivacyClick(isOneKeyLogin)
        //其他登录方式 不用弹窗
        if (isOneKeyLogin) {
            agreementChecked.value = false
        } else {
            val currentActivity = PageManager.getTopActivity() ?: return
            UserDialogRepo.showLoginCheckAlertDialog(
                currentActivity,
                { checked ->
                    agreementChecked.value = !checked
                    onClickListener(checked)
                }
            )
        }
    }

    /**
     * Tracking depends on protocolAgreed, but the action depends only on isPhoneLogin: phone login
     * goes to StartType.PhoneLogin, anything else asks for the protocol.
     */
    fun onProtocolAgreed(protocolAgreed: Boolean) {
        if (protocolAgreed) { //已勾选
            AccountTracker.FlashLoginTracker.trackPhoneLoginClick()
        } else { //未勾选
            AccountTracker.MobileLoginTracker.trackLoginButtonClick()
        }
        if (isPhoneLogin) {
            startTypeLiveData.value = StartType.PhoneLogin
        } else {
            protocolRequired.value = true
        }
    }

    /**
     * 获取小黑屋信息
     */
    fun getJailInfo() {
        // Runs on IO and uses postValue, because LiveData.value may only be set on the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            val userRepo = UserRepo()
            val result = userRepo.getJailInfo()
            KLog.logDebug(TAG, "小黑屋信息 result : " + result)
            if (result.isSuccess) {
                result.data?.let {
                    // Only a ban whose active_time is later than server time is published: 5000
                    // against 4000 posts, 4000 against 4000 does not. Failure or null data posts
                    // nothing.
                    if (it.active_time > ServiceTimeManager.getServiceTimeMillis()) {
                        jailInfoLiveData.postValue(it)
                    }
                }
            }
        }
    }

    /**
     * 上报激活信息
     */
    private fun reportActiveInfo() {
        KLog.logDebug(TAG, "上报激活信息")
        // The activation report is sent only after the UUID callback fires.
        NiuDataPlusHelper.instance.getUUID { uuid ->
            CoroutineScope(Dispatchers.IO).launch {
                KLog.logDebug(TAG, "获取到牛数UUID，上报激活信息")
                val userRepo = UserRepo()
                userRepo.reportActiveInfo()
            }
        }
    }

    /**
     * 同意隐私协议后执行一些操作
     */
    fun checkAgreeProtocol() {
        viewModelScope.launch(Dispatchers.Default) {
            // When isAgreed already returns true, nothing runs, so the flag write, the agreement
            // and the report are skipped.
            if (!PrivacyAgreement.isAgreed()) {
                KLog.logDebug(TAG, "进行初始化")
                //更新第一次进入App的标识符
                MmkvCache.getInstance().getKv()
                    .putBoolean(MMKV_KEY_IS_FIRST_ENTER_LOGIN, false)
                PrivacyAgreement.agree()
                reportActiveInfo()
            }
        }
    }

    /**
     * 是否被关小黑屋
     */
    private fun isUserBanned(): Boolean {
        KLog.logDebug(TAG, "是否被关小黑屋 : ${UserManager.instance.getUserInfo()?.isUserBan}")
        // Only an explicit true counts as banned; a null user or a null flag counts as not banned.
        // A ban also starts getJailInfo.
        if (UserManager.instance.getUserInfo()?.isUserBan == true) {
            getJailInfo()
            return true
        }
        return false
    }

    /**
     * 提示信息
     */
    fun showLoginTip() {
        // Uses the same isPhoneLogin branch as onProtocolAgreed, but the phone case raises
        // loginTipEvent instead of navigating.
        if (isPhoneLogin) {
            loginTipEvent.value = true
        } else {
            protocolRequired.value = true
        }
    }

    /**
     *
     * 一键登录
     * @param token 一键登录获取的token
     */
    fun oneKeyLogin(token: String) {
        // No dispatcher is given, so the request starts on viewModelScope's main dispatcher.
        viewModelScope.launch {
            val userRepo = UserRepo()
            val result = userRepo.oneKeyLogin(token)
            KLog.logDebug(TAG, "一键登录result : " + result)
            // On failure the one-key checkbox is unticked, and there is no navigation.
            if (result.isFailure) {
                //一键登录失败
                AccountTracker.FlashLoginTracker.trackFlashLoginClick(false)
                //设置checkBox的状态为非选
                OneKeyLoginUtils.instance.setCheckBoxChecked(false)
                return@launch
            }
            // A success with null data ends with no tracking and no navigation.
            if (result.isSuccess) {
                if (result.data != null) {
                    val loginResponseBean = result.data

                    //一键登录埋点 - 登录情况
                    AccountTracker.trackRegisterOrLogin(
                        loginResponseBean.isIs_register,
                        PayChannel.quick.value,
                        loginResponseBean.user._id
                    )

                    AccountTracker.FlashLoginTracker.trackFlashLoginClick(true)
                    // The ban and registration checks below read UserManager, so they see this
                    // login only after onLogin runs.
                    UserManager.instance.onLogin(loginResponseBean)

                    // A banned user gets no navigation; getJailInfo may post jail info instead.
                    if (isUserBanned()) return@launch

                    //如果用户未完成注册 跳转注册页面
                    if (!UserManager.instance.isUserRegistered()) {
                        // Register takes priority over Main whenever registration is incomplete.
                        startTypeLiveData.postValue(StartType.Register)
                        return@launch
                    }
                    //跳转主页
                    startTypeLiveData.postValue(StartType.Main)
                }
            }
        }
    }

    fun weChatLogin(code:String){
        viewModelScope.launch(Dispatchers.IO) {
            // The loading state is cleared before the result is inspected, so every outcome hides
            // it.
            sendUIEvent(LoadingState.createLoading())
            val userRepo = UserRepo()
            val result = userRepo.weChatLogin(code)
            KLog.logDebug(TAG, "微信登录result : " + result.data?.user)
            sendUIEvent(LoadingState.createDefault())
            if (result.isFailure) {
                // Failure codes other than the ban code only record the failed click.
                handleBanned(result.code)
                AccountTracker.FlashLoginTracker.trackWechatLoginClick(false)
                return@launch
            }
            if (result.isSuccess) {
                if (result.data != null) {
                    KLog.logDebug(TAG, "微信登录成功")
                    AccountTracker.FlashLoginTracker.trackWechatLoginClick(true)
                    val wechatLoginResponseBean = result.data
                    // Unlike oneKeyLogin, the session is stored before the register-or-login
                    // tracking call; the routing after it is the same.
                    UserManager.instance.onLogin(wechatLoginResponseBean)
                    //微信登录埋点 - 登录情况
                    AccountTracker.trackRegisterOrLogin(
                        wechatLoginResponseBean.isIs_register,
                        PayChannel.wechat.value,
                        wechatLoginResponseBean.user._id
                    )

                    if (isUserBanned()) return@launch

                    //如果用户未完成注册 跳转注册页面
                    if (!UserManager.instance.isUserRegistered()) {
                        startTypeLiveData.postValue(StartType.Register)
                        return@launch
                    }
                    //跳转主页
                    startTypeLiveData.postValue(StartType.Main)
                }
            }
        }
    }

    private suspend fun handleBanned(code: Int) {
        // Switches to Main because it finds the top activity and shows a dialog, while the caller
        // runs on IO.
        withContext(Dispatchers.Main) {
            //账号封禁
            if (code == -1010) {
                val top = PageManager.getTopActivity()
                val activity = top ?: return@withContext
                // A dialog fragment needs a FragmentActivity's fragment manager, so other activity
                // types show nothing.
                val fragmentActivity = activity as? FragmentActivity ?: return@withContext
                val dialog = BasicDialogRepo.confirm(
                    content = "当前用户已被封禁，如有疑问请联系客服",
                    textLeft = "确认",
                    textRight = "联系客服"
                ) {
                    // The confirm callback dismisses the dialog, then clears cache through the
                    // captured activity.
                    it.dismissAllowingStateLoss()
                    APPModuleService.getInstance().clearCache(fragmentActivity)
                }
                dialog.show(fragmentActivity.supportFragmentManager, "banned")
            }
        }
    }

    /**
     * 检查微信是否安装
     */
    fun checkWechatInstalled() {
        // Package lookups are skipped until the privacy agreement is accepted.
        if (!PrivacyAgreement.isAgreed()) {
            KLog.logInfo(TAG, "未同意隐私协议，不检查是否安装微信")
            return
        }

        val installed = PackageChecker.isPackageInstalled(
            AppContextHolder.context,
            APP.WX.packageName
        )
        // Only a missing app raises the flag; an installed app leaves any earlier true value in
        // place.
        if (!installed) {
            wechatNotInstalled.value = true
        }
    }

    /**
     * 构造协议点击文案
     */
    fun buildProtocolText(onPrivacyClickListener: (String) -> Unit):CharSequence{
        // Span positions come from indexOf on this exact string, so each link name must first
        // appear where it is meant to: 用户协议 spans 7 to 11 and 隐私政策 spans 15 to 19.
        val text = "我已阅读并同意" + "用户协议" + " 以及 " + "隐私政策"
        val spannableStringBuilder = SpannableStringBuilder(text)
        // 协议
        val policyNameStartIndex = text.indexOf("用户协议")
        val policyNameEndIndex = policyNameStartIndex + "用户协议".length
        // 隐私政策
        val privacyPolicyNameStartIndex = text.indexOf("隐私政策")
        val privacyPolicyNameEndIndex = privacyPolicyNameStartIndex + "隐私政策".length

        // Each name gets a click span plus a white colour span; the colour span is what styles the
        // text.
        spannableStringBuilder.setSpan(
                AgreementClickSpan(onPrivacyClickListener), policyNameStartIndex, policyNameEndIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.WHITE),
            policyNameStartIndex,
            policyNameEndIndex,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
            PrivacyClickSpan(onPrivacyClickListener),
            privacyPolicyNameStartIndex, privacyPolicyNameEndIndex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.WHITE),
            privacyPolicyNameStartIndex,
            privacyPolicyNameEndIndex,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableStringBuilder
    }


    /**
     * Passes the privacy address from AppConfig to the caller and tracks the click as true;
     * AgreementClickSpan does the same for the agreement, tracked as false.
     */
    class PrivacyClickSpan(private val listener: (String) -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.invoke(AppConfig.address("http://203.0.113.20:3880/privacy"))
            AccountTracker.MobileLoginTracker.trackPrivacyClick(true)

        }

        /**
         * Left empty so ClickableSpan's default link colour and underline are not applied, leaving
         * the text white.
         */
        override fun updateDrawState(ds: TextPaint) {
            //do nothing
        }
    }

    class AgreementClickSpan(private val listener: (String) -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.invoke(AppConfig.address("http://203.0.113.20:3880/agreement"))
            AccountTracker.MobileLoginTracker.trackPrivacyClick(false)

        }

        override fun updateDrawState(ds: TextPaint) {
            //do nothing
        }
    }

    companion object {
        private const val TAG = "LoginLog"
        /**
         * Key shared by checkFirstEnter, which reads it, and checkAgreeProtocol, which writes it.
         */
        private const val MMKV_KEY_IS_FIRST_ENTER_LOGIN = "MMKV_KEY_IS_FIRST_ENTER_LOGIN"

    }
}
