/*
 * Shows the account-deletion screen and submits the request after the user confirms. onCreate
 * styles a heading and a numbered terms text, then sends clicks on titleText and leftText to the
 * companion's private helpers. The logoff helper opens a confirm dialog. Its confirm callback
 * reads the current user and sends the request in the activity's lifecycleScope. On success it
 * logs out, finishes every activity and opens the login page from the activity the page manager
 * passes back.
 */
package com.app.user.account.ui.logoff

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.TitleBarBinding3
import app.base2.BaseDataBindingActivity
import app.basic.event.LayoutIds
import app.basic.toast.ToastUtil
import app.spans.SingleClickListener
import com.app.user.UserManager
import com.app.user.account.service.UserAccountService
import com.basic.PageManager
import com.basic.dialog.BasicDialogRepo
import kotlinx.coroutines.launch

class AccountLogoffActivity : BaseDataBindingActivity<TitleBarBinding3>() {
    
    /**
     * The click helpers are companion functions, so the screen instance is passed in as a
     * parameter.
     */
    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, AccountLogoffActivity::class.java)
        }
        
        private fun onCloseClick(activity: AccountLogoffActivity, view: View) {
            activity.finish()
        }
        
        /**
         * Runs only when the user presses the dialog's right button; pressing the left one leaves
         * this callback unrun.
         */
        private fun onLogoffClick(activity: AccountLogoffActivity, view: View) {
            BasicDialogRepo.confirm(
                content = "申请注销后将在7天后完成注销，7天内登录将自动取消注销申请",
                gravity = Gravity.START,
                textLeft = "返回",
                textRight = "继续申请",
            ) { dialog ->
                val userInfo = UserManager.instance.getUserInfo()
                // A null user never reaches the service; the user only sees a toast.
                if (userInfo != null) {
                    val userId = userInfo._id
                    // The launch returns at once, so the dialog is dismissed below before the
                    // request finishes. Tying the coroutine to lifecycleScope cancels it if this
                    // activity is destroyed first.
                    activity.lifecycleScope.launch {
                        // 提交注销申请
                        val response = UserAccountService().logoutAccount(userId)
                        // A failed response changes no state and shows nothing.
                        if (response.isSuccess) {
                            // 注销成功，执行注销登出处理逻辑，引导用户去登录页
                            UserManager.instance.logout()
                            // Local logout runs first, so the login page opens with the session
                            // already cleared. The callback may receive null, and then no login
                            // page is opened.
                            PageManager.finishAllActivities { currentActivity ->
                                // 引导用户去登录页
                                currentActivity?.let {
                                    UserManager.instance.navToLogin(it)
                                }
                            }
                        }
                    }
                } else {
                    ToastUtil.show("用户信息有误，请重新登录")
                }
                // Runs in both branches, including the null-user case.
                dialog.dismissAllowingStateLoss()
            }.show(activity.supportFragmentManager, "logoff")
        }
    }
    
    override fun getLayoutId(): Int = LayoutIds.ACCOUNT_LOGOFF
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // SingleClickListener handles the title bar's back action, which simply finishes the
        // screen.
        binding.titleLayout.onBackClickListener = object : SingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }
        }
        
        val logoffDescription = "重要声明"
        val logoffWarn = SpannableString(logoffDescription)
        logoffWarn.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            0,
            logoffWarn.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )
        logoffWarn.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            logoffWarn.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )
        // Passing true makes 16 a dip value, so the heading size scales with screen density.
        logoffWarn.setSpan(
            AbsoluteSizeSpan(16, true),
            0,
            logoffWarn.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )
        
        val warnText = "如点击「继续注销」，即视为理解与同意以下事项，继续注销\n"
            .plus("1、一旦注销账号，你将再也无法使用该账号登录星语app;\n")
            .plus("2、你理解并同意，星语将无法协助你重新恢复账号信息与服务;\n")
            .plus("3、你在星语app所有信息将被永久删除，你的星语好友将无法再与你取得联系(包括好友，群组等);\n")
            .plus("4、绑定手机号/微信账号将会解绑，解绑后可再次注册星语App(注册需满足通用规定，如同一手机号/微信。90天内只能注册一个星语账号);\n")
            .plus("5、星语实行一个实名信息绑定一个账号的规定，一旦注销星语账号，你的实名信息将无法再认证其他的星语账号;\n")
            .plus("6、若有红包余额，务必提现后再进行操作，注销后红包余额将视为直接舍弃且无法再提现。心意不可提现，你可以进行消费后再进行注销，或者直接舍弃；\n")
            .plus("7、注销账号并不代表该账号注销前的所有行为和相关责任得到豁免或减轻。")
        
        val description = SpannableString(warnText)
        description.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            0,
            description.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )
        description.setSpan(
            AbsoluteSizeSpan(14, true),
            0,
            description.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )
        // Fixed indices bold characters 10 through 26 of the first line. Editing the text before
        // or inside that range moves the bold away from the intended words.
        description.setSpan(
            StyleSpan(Typeface.BOLD),
            10,
            27,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )
        val tipTextHighlightLoc = "注销后红包余额将视为直接舍弃且无法再提现"
        // The span range is found by searching for the phrase, so it follows edits to the text. If
        // the phrase is missing, indexOf returns -1 and setSpan rejects the negative start.
        val tipIndex = warnText.indexOf(tipTextHighlightLoc)
        description.setSpan(
            StyleSpan(Typeface.BOLD),
            tipIndex,
            tipIndex.plus(tipTextHighlightLoc.length),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )
        
        binding.rightText.text = logoffWarn
        binding.subtitleText.text = description
        // titleText closes the screen and leftText starts the logoff flow, whatever those view
        // names suggest.
        binding.titleText.setOnClickListener {
            onCloseClick(this@AccountLogoffActivity, it)
        }
        binding.leftText.setOnClickListener {
            onLogoffClick(this@AccountLogoffActivity, it)
        }
    }
    
}
