/*
 * Drives the SMS verification-code screen: initialize stores the phone, verification type and
 * device id, then requests a code at once. The code the user enters goes through submitSmsCode,
 * which sends Login-type flows to a code login and every other type to a reset-password code
 * check. Results reach the UI through LiveData: smsSent after a code is sent and startType naming
 * the next screen, while failures only show a toast.
 */
package com.app.user.account.ui.login.verification_code

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base2.LoadingState
import app.moments.track.AccountTracker
import app.moments.track.PayChannel
import app.spans.showToast
import com.app.business.user.VerificationType
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.account.ui.login.StartType
import com.app.user.beans.LoginResponseBean
import com.basic.BaseViewModel
import com.basic.util.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerificationViewModel : BaseViewModel() {
    companion object

    // 完整手机号
    val phoneNum = MutableLiveData<String>()
    val smsSent = MutableLiveData<Boolean>()
    val startType = MutableLiveData<StartType>()

    // 验证码类型
    private var verificationType = VerificationType.Login

    // 验证码内容
    var smsCode = ""
        private set

    // 设备ID
    private var deviceId = ""

    // 格式化手机号
    fun getFormattedPhone(): String {
        val phone = phoneNum.value
        // Spaces are stripped, so "138 0013 8000" becomes "13800138000"; a null or empty phone
        // yields "".
        return if (!TextUtils.isEmpty(phone)) phone!!.replace(" ", "") else ""
    }

    // 发送验证码
    fun sendSmsCode() {
        val phone = getFormattedPhone()
        KLog.logDebug("LoginLog", "发送验证码 : $phone")
        // 验证码界面发送验证码埋点
        AccountTracker.InputCodeTracker.trackResendCodeClick()
        // The request runs on the IO dispatcher, which is why smsSent is updated with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val data = UserRepo().sendSmsCode(phone)
            KLog.logDebug("LoginLog", "发送验证码result : $data")
            // Failure returns early, so smsSent is posted only for a success result.
            if (data.isFailure) {
                showToast(data.message)
                return@launch
            }
            if (data.isSuccess) {
                showToast("验证码已发送")
                smsSent.postValue(true)
            }
        }
    }

    // 短信验证码登录
    fun smsCodeLogin() {
        val mobile = getFormattedPhone()
        // The loading state is shown before the request and cleared after it, whatever the
        // outcome.
        viewModelScope.launch {
            sendUIEvent(LoadingState.createLoading("登录中...", false, false))
            val loginResult = UserRepo().smsCodeLogin(mobile, smsCode)
            KLog.logDebug("LoginLog", "验证码登录result : $loginResult")
            sendUIEvent(LoadingState.createDefault())
            when {
                loginResult.isFailure -> showToast(loginResult.message)
                loginResult.isSuccess -> {
                    val user = loginResult.data
                    // A success with null data ends here with no toast and no navigation.
                    if (user == null) return@launch
                    UserManager.instance.onLogin(user)
                    AccountTracker.trackRegisterOrLogin(
                        user.isIs_register,
                        PayChannel.mobile.value,
                        user.user._id
                    )
                    // The next screen comes from UserManager state after onLogin, not directly
                    // from the response.
                    if (UserManager.instance.isUserRegistered()) {
                        startType.postValue(StartType.Main)
                    } else {
                        startType.postValue(StartType.Register)
                    }
                }
            }
        }
    }

    fun initialize(phone: String?, verificationType: VerificationType, deviceId: String) {
        KLog.logDebug(
            "LoginLog",
            "发送验证码界面 phone : $phone , verificationType : $verificationType , deviceId : $deviceId"
        )
        // Assigned with value, so initialize must run on the main thread; it is set before
        // sendSmsCode, which reads it through getFormattedPhone.
        phoneNum.value = phone
        this.verificationType = verificationType
        this.deviceId = deviceId
        // 先发送验证码
        sendSmsCode()
    }

    fun submitSmsCode(smsCode: String) {
        // Stored before dispatch because both smsCodeLogin and checkResetPasswordSmsCode read the
        // smsCode property.
        this.smsCode = smsCode
        when (verificationType) {
            VerificationType.Login -> smsCodeLogin()
            else -> checkResetPasswordSmsCode()
        }
    }

    // 检查重置密码短信验证码是否正确
    fun checkResetPasswordSmsCode() {
        val mobile = getFormattedPhone()
        viewModelScope.launch(Dispatchers.IO) {
            val data = UserRepo().checkSmsCode(mobile, smsCode)
            KLog.logDebug("LoginLog", "检查手机号验证码正确性result : $data")
            when {
                data.isFailure -> {
                    showToast(data.message)
                    return@launch
                }
                data.isSuccess -> {
                    // A correct code only posts ForgetPassWord; nothing else is saved here.
                    startType.postValue(StartType.ForgetPassWord)
                }
            }
        }
    }
}
