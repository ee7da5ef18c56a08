/*
 * Backs a phone-number login screen. The text watcher turns typed input into a space-free
 * phoneNumber, and checkUserStatus asks UserRepo about that number and routes the outcome. A
 * permanent ban shows a confirm dialog on the top activity, and a ban still in force posts
 * jailInfo. Any other account gets a startType that picks password or code login.
 * showRandomMatchTip is separate from this flow and only fills matchHint with a styled sentence.
 */
package com.app.user.account.ui.login.phone

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.app.business.app.APPModuleService
import com.app.business.network.ServiceTimeManager
import com.app.user.UserRepo
import com.app.user.UserStatusBean
import com.app.user.account.ui.login.StartType
import com.app.user.beans.GetInJailInfoResponseBean
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.dialog.BasicDialogRepo
import com.basic.util.KLog

import kotlin.random.Random

import kotlinx.coroutines.launch

class PhoneLoginViewModel : BaseViewModel() {

    val matchHint = MutableLiveData<CharSequence>()
    /**
     * Posted by checkUserStatus to tell the screen which login page to open.
     */
    val startType = MutableLiveData<StartType>()
    val phoneNumber = MutableLiveData<String>()
    val jailInfo = MutableLiveData<GetInJailInfoResponseBean>()
    val phoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            if (editable != null) {
                // Strips spaces, so formatted input such as "138 0013 8000" becomes "13800138000".
                phoneNumber.value = editable.toString().replace(" ", "")
            }
        }
    }

    private fun emitJailInfo(bean: UserStatusBean) {
        val jailInfo = bean.in_jail_info
        // Posts only when the ban ends after the current server time; a missing or expired
        // in_jail_info leaves jailInfo untouched.
        if (jailInfo != null && jailInfo.active_time > ServiceTimeManager.getServiceTimeMillis()) {
            val inJailBean = GetInJailInfoResponseBean()
            inJailBean.active_time = jailInfo.active_time
            inJailBean.reason = jailInfo.reason
            inJailBean.user_id = jailInfo.visible_id
            this.jailInfo.postValue(inJailBean)
        }
    }

    fun showRandomMatchTip() {
        val random = Random
        // nextInt(8999) gives 0..8998, so the number is 1000..9998 and always four digits. This
        // keeps span indices 4..8 on exactly the number after the four-character prefix; for
        // example, 4321 fills characters 4 to 7.
        val randomNumber = random.nextInt(8999) + 1000
        val builder = SpannableStringBuilder()
        builder.append("为你匹配${randomNumber}位同城异性登录开始视频交友")
        val span = ForegroundColorSpan(Color.parseColor("#19181A"))
        val style = StyleSpan(Typeface.BOLD)
        builder.setSpan(span, 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(style, 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        matchHint.value = builder
    }

    fun checkUserStatus(phone: String) {
        viewModelScope.launch {
            val result =
                UserRepo().getUserStatus(phone)
            KLog.logDebug("LoginLog", "获取用户状态result : $result")

            // A failed lookup returns silently and posts nothing.
            if(result.isFailure) return@launch

            if (result.isSuccess) {
                // A success with null data also posts nothing.
                result.data?.let { bean ->
                    if (bean.isPermanentlyBan()) {
                        //永久封禁
                        PageManager.getTopActivity()?.let {
                            (it as? FragmentActivity)?.let { activity->
                                val dialog = BasicDialogRepo.confirm(
                                    content = "当前用户已被封禁，如有疑问请联系客服",
                                    textLeft = "确认",
                                    textRight = "联系客服",
                                    onClickLeft = { dialog ->
                                        dialog.dismissAllowingStateLoss()
                                        APPModuleService.getInstance().clearCache(activity)
                                    }
                                )
                                // Shown only when the top activity is a FragmentActivity. The left
                                // button dismisses the dialog and clears cached data through
                                // APPModuleService.
                                dialog.show(activity.supportFragmentManager, "tip")
                            }
                        }
                    } else if (bean.isUserBan()) {
                        //判断是否是进监狱
                        emitJailInfo(bean)
                    } else if (bean.can_password_login) {
                        //可以跳转密码界面
                        KLog.logDebug("LoginLog", "跳转密码登录界面")
                        // The checks run in order: permanent ban, then user ban, then password. A
                        // banned account that has a password therefore never reaches password
                        // login.
                        startType.postValue(StartType.PassWordLogin)
                    } else {
                        KLog.logDebug("LoginLog", "没有设置密码 跳转验证码界面")
                        //没有设置密码 跳转验证码界面
                        startType.postValue(StartType.Verification)
                    }
                }
            }
        }
    }

    companion object
}
