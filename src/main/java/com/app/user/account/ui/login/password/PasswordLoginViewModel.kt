/*
 * Drives a password screen that either logs in with a phone number and password or sets a new
 * password after SMS verification and then logs in. setLoginInfo is meant to run first: it stores
 * the phone number and SMS code, picks the mode, and pushes hint text and forgot-link visibility
 * to LiveData. The text watcher mirrors the input field into password, and onConfirmClick routes
 * by passwordType to resetPassword or passwordLogin. A successful login is handed to UserManager,
 * and startType is posted as Register or Main for the view to navigate.
 */
package com.app.user.account.ui.login.password

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.moments.track.AccountTracker
import app.moments.track.AccountTracker.InputPasswordTracker
import app.moments.track.PayChannel
import app.base2.LoadingState
import app.spans.showToast
import com.app.business.user.PasswordType
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.account.ui.login.StartType
import com.basic.BaseViewModel
import com.basic.util.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PasswordLoginViewModel : BaseViewModel() {

    /**
     * Stays empty until setLoginInfo receives a non-null value; a later null argument keeps the
     * previous value.
     */
    var phoneNum: String = ""
        private set
    var smsCode: String = ""
        private set

    var passwordType = PasswordType.PasswordLogin
        private set
    val hintText = MutableLiveData<String>()
    val forgetVisible = MutableLiveData<Boolean>()
    val password = MutableLiveData<String>()
    val startType = MutableLiveData<StartType>()

    /**
     * Only afterTextChanged acts: it copies the whole field text into password on every edit.
     */
    val textWatcher = object : TextWatcher{
        override fun beforeTextChanged(
            sequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            if(editable != null){
                password.value = editable.toString()
            }
        }

    }


    fun setLoginInfo(phoneNum: String?, type: PasswordType, smsCode: String?) {
        // The SMS code is masked as *** when it has content; a null or empty value is printed as
        // it is.
        KLog.logDebug(LOG_TAG, "输入密码界面 phoneNum : $phoneNum , type : $type , smsCode : ${if (smsCode.isNullOrEmpty()) smsCode else "***"}")
        if(phoneNum != null){
            this.phoneNum = phoneNum
        }
        if(smsCode != null) {
            this.smsCode = smsCode
        }
        // Any type other than PasswordLogin is treated as setting a new password, with no forgot
        // link and new-password tracking.
        passwordType = type
        if(passwordType == PasswordType.PasswordLogin) {
            hintText.value = "请输入原先设置的登录密码"
            forgetVisible.value = true
            InputPasswordTracker.trackPageShowForPasswordMode(false)
        }else {
            hintText.value = "请输入新密码"
            forgetVisible.value = false
            InputPasswordTracker.trackPageShowForPasswordMode(true)
        }
    }

    /**
     * 重置密码
     */
    private fun resetPassword() {
        if(password.value == null||TextUtils.isEmpty(password.value)){
            return
        }
        // Input shorter than six characters stops here, so "abc12" (5 characters) shows a toast
        // and sends no request.
        if((password.value?.length ?: 0) < 6){
            showToast("")
            return
        }
        // On a successful reset, passwordLogin is called from this IO coroutine and starts its own
        // login request with the stored phone number and the same password.
        viewModelScope.launch(Dispatchers.IO) {
            val result = UserRepo().resetPassword(phoneNum, smsCode, password.value!!)
            KLog.logDebug(LOG_TAG, "重置密码result : $result")
            if (result.isFailure) return@launch
            if (result.isSuccess) {
                passwordLogin()
            }
        }
    }

    /**
     * 密码登录
     */
    private fun passwordLogin() {
        // Login checks only for empty input, not the six-character minimum.
        if(password.value == null||TextUtils.isEmpty(password.value)){
            return
        }
        // The loading dialog cannot be dismissed by back or an outside touch, and it is cleared
        // after the request whatever the result.
        viewModelScope.launch {
            sendUIEvent(
                LoadingState.createLoading(
                    msg = "登录中...",
                    isCanCancelForBackKey = false,
                    isCanceledOnTouchOutside = false
                )
            )
            val result = UserRepo().passwordLogin(phoneNum, password.value!!)
            KLog.logDebug(LOG_TAG, "密码登录result : $result")
            sendUIEvent(LoadingState.createDefault())
            // A failed result ends silently, and a success with null data also does nothing.
            if(result.isFailure) return@launch
            if(result.isSuccess){
                val data = result.data
                data?.let {
                    AccountTracker.trackRegisterOrLogin(it.isIs_register , PayChannel.mobile.value,it.user._id)
                    // The registration check runs after onLogin has received the login data: an
                    // incomplete profile routes to Register, otherwise to Main.
                    UserManager.instance.onLogin(it)
                    if (!UserManager.instance.isUserRegistered()) {
                        KLog.logDebug(LOG_TAG, "没有完善信息，跳转信息完善界面")
                        startType.postValue(StartType.Register)
                    } else {
                        KLog.logDebug(LOG_TAG, "跳转首页")
                        startType.postValue(StartType.Main)
                    }
                }
            }
        }
    }

    fun onConfirmClick() {
        if (passwordType == PasswordType.PasswordLogin){
            //密码登录
            passwordLogin()
        }else {
            resetPassword()
        }
    }

    companion object {
        private const val LOG_TAG = "LoginLog"
    }
}
