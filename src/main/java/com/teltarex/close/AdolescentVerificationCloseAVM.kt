/*
 * Backs the screen that turns adolescent mode off with a password. The activity passes digits in
 * through submitInputCode, which stores the text in inputCode and publishes the completion flag on
 * verifyResult. The confirm listener compares inputCode with AdolescentModeHolder.getPassword().
 * Only when they match and closeMode() reports success does it open the main page and call
 * onViewClicked(). The forgot-password listener opens AdolescentPhoneCodeActivity.
 */
package com.teltarex.close

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.spans.SingleClickListener
import app.spans.showToast
import com.teltarex.phone.AdolescentPhoneCodeActivity
import com.app.business.app.APPModuleService
import com.app.user.UserManager
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.util.KLog
import kotlinx.coroutines.launch
import com.basic.PageManager
import adolescent.AdolescentModeHolder

class AdolescentVerificationCloseAVM: BaseViewModel() {
    /**
     * Built once when the view model is created, so later changes to the user are not reflected.
     * If there is no user info, the text reads "null" in place of the id.
     */
    val userIdText = ObservableField("${AdolescentModeHolder.platformName()}ID：${UserManager.instance.getUserInfo()?.visible_id}")
    /**
     * Written only by submitInputCode; it is empty until the first call.
     */
    var inputCode = ""
        private set
    /**
     * Holds the flag from the last submitInputCode call: true after a complete entry, false after
     * an edit clears it.
     */
    val verifyResult = MutableLiveData<Boolean>()

    // [START CLICK EVENT]
    val confirmClickListener = object: SingleClickListener() {
        override fun onSingleClick(it: View) {
            // Runs inside viewModelScope, so the check and any navigation are cancelled when the
            // view model is cleared.
            viewModelScope.launch {
                val rightCode = AdolescentModeHolder.getPassword()
                if (inputCode == rightCode) {
                    KLog.logInfo("AdolescentLog", "关闭青少年模式密码输入正确，修改用户信息")
                    val result =  AdolescentModeHolder.closeMode()
                    // A false result from closeMode() ends the click with no toast, log or
                    // navigation.
                    if (result) {
                        showToast("青少年模式已关闭")
                        KLog.logInfo("AdolescentLog", "青少年模式已关闭，跳转首页")
                        // Both lookups of the top activity use !!, so the click throws if no
                        // activity is on top.
                        val intent = APPModuleService.getInstance().intentForMain(
                            PageManager.getTopActivity()!!
                        )
                        NavManager.navTo(
                            PageManager.getTopActivity()!!,
                            intent
                        )
                        onViewClicked()
                    }
                } else {
                    KLog.logInfo("AdolescentLog", "关闭青少年模式时密码输入错误")
                    showToast("密码输入不正确")
                }
            }
        }
    }
    val forgotPwdClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            viewModelScope.launch {
                (v.context)?.let {
                    KLog.logInfo("AdolescentLog", "青少年模式忘记密码点击")
                    val intent = AdolescentPhoneCodeActivity.createIntent(it)
                    NavManager.navTo(it, intent)
                }
            }
        }
    }

    // [END CLICK EVENT]
    fun submitInputCode(input: String, complete: Boolean) {
        // The input is stored before the flag is set, so an observer of verifyResult already sees
        // the matching inputCode.
        this.inputCode = input
        verifyResult.value = complete
    }

    companion object
}
