/*
 * View model for the two-step password entry that turns adolescent mode on. updateMode sets the
 * step and the earlier password, and submitInput stores the typed text. The confirm listener then
 * branches on the step. In the setting step it relaunches the same activity in the confirm step,
 * carrying the typed password. In the confirm step it compares both entries and calls
 * AdolescentModeHolder.openMode. updateMode and submitInput must run before a confirm click, or
 * the comparison uses the initial empty strings.
 */
package com.teltarex.open

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.spans.SingleClickListener
import app.spans.showToast
import com.app.user.UserManager
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.util.KLog
import kotlinx.coroutines.launch
import adolescent.AdolescentModeHolder

class AdolescentVerificationOpenAVM : BaseViewModel(){
    val titleText = ObservableField("设置密码")
    val hintText = ObservableField("设置密码")
    /**
     * Built once at construction; if getUserInfo returns null, the template prints "null" as the
     * ID.
     */
    val userInfoText = ObservableField(AdolescentModeHolder.platformName() + "ID：${UserManager.instance.getUserInfo()?.visible_id}")

    private var isSettingMode = false
    /**
     * In the confirm step this holds the first entry; the open flow passes null in the setting
     * step.
     */
    private var firstPassword: String? = ""
    private var inputPassword = ""
    val verifyResult = MutableLiveData<Boolean>()
    /**
     * 确定开启、验证密码按钮点击
     */
    val confirmClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            viewModelScope.launch {
                val context = v.context ?: return@launch
                if (isSettingMode) {
                    KLog.logInfo("AdolescentLog", "密码输入完成，跳转确认密码")
                    // False marks the new screen as the confirm step, and inputPassword becomes
                    // its firstPassword.
                    val intent = AdolescentVerificationOpenActivity.createIntent(context, false, inputPassword)
                    NavManager.navTo(context, intent)
                    return@launch
                }

                KLog.logInfo("AdolescentLog", "第二次输入密码完成，校验两次密码")
                // Example: a first entry of 1234 and a second of 1243 differ, so a toast shows and
                // the mode stays unchanged.
                if (inputPassword != firstPassword) {
                    showToast("与设置密码不相同")
                    KLog.logInfo("AdolescentLog", "与上一次设置密码不相同")
                    return@launch
                }
                // When this returns false, nothing is shown or logged.
                val success = AdolescentModeHolder.openMode(inputPassword)
                if (success) {
                    KLog.logInfo("AdolescentLog", "青少年模式已开启")
                    showToast("青少年模式已开启")
                    onViewClicked()
                }
            }
        }
    }

    /**
     * 更新输入状态
     */
    fun updateMode(isSetting: Boolean, password: String?) {
        isSettingMode = isSetting
        firstPassword = password
        titleText.set(if (isSetting) "设置密码" else  "确认密码")
        hintText.set( if (isSetting) "启动青少年模式需要先设置密码" else "请再次输入密码")
    }
    /**
     * 保存输入的密码并发布输入状态
     */
    fun submitInput(inputStr: String, isSetting: Boolean) {
        inputPassword = inputStr
        // Publishes the step flag rather than a verification outcome, so observers learn which
        // step the input belongs to.
        verifyResult.value = isSetting
    }

    companion object
}
