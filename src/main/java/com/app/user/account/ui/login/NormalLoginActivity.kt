/*
 * Runs the login screen. onCreate sizes views and starts an endless auto-scroll of the background
 * image. It then hooks observers onto LoginViewModel, sets up the agreement checkbox, and asks the
 * view model whether this is a first launch and whether WeChat is installed. From then on the view
 * model drives the screen through LiveData: a login-tip event starts WeChat authorization, whose
 * code goes back to weChatLogin. A start type picks the next screen, jail info opens
 * InJailActivity, and a first-enter event shows the permission dialog.
 */
package com.app.user.account.ui.login

import app.config.AppConfig
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import app.util.ResourceUtils
import com.app.business.app.APPModuleService
import com.app.business.user.UserNavModuleService
import com.app.sdk.onekey.OneKeyLoginUtils
import com.app.user.account.ui.in_jail.InJailActivity
import com.basic.NavManager
import com.basic.util.KLog
import com.mitezo.blind.date.wxapi.WeChatLoginManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import app.databinding.LoginBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.base2.PrivacyAgreement
import app.basic.event.AttrResIds
import res.DrawableIds
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.spans.TextLink
import app.spans.TextSpanStyle
import app.spans.dpToPx
import app.spans.showToast
import app.spans.styleFirstMatch
import app.spans.toSpannable
import app.common.ActivityNavigator
import app.moments.track.AccountTracker
import wechat.WeChatLoginCallback

class NormalLoginActivity : BaseActivity<LoginBinding>() {

    /**
     * Created lazily on first access. observeViewModel is the first caller in onCreate, so the
     * view model exists before any of its checks run.
     */
    private val viewModel by lazy {
        bindViewModel(this, EventCodes.eventStop, LoginViewModel::class.java)
    }

    /**
     * Played on closeImage when protocolRequired fires, as a cue that the agreement must be
     * accepted first.
     */
    private val shakeAnim by lazy {
        AnimationUtils.loadAnimation(this, AttrResIds.attrStyleable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ResourceUtils.setStatusBarLightMode(this, false)
        // Lets binding expressions in the layout follow LiveData with this activity's lifecycle.
        binding.lifecycleOwner = this

        initView()
        setupScrollImage()
        observeViewModel()
        // 初始化 checkbox
        initCheckBox()
        // Runs after observeViewModel, so firstEnterLiveData and wechatNotInstalled already have
        // observers when results arrive.
        viewModel.checkFirstEnter()
        // 微信是否安装
        viewModel.checkWechatInstalled()

        // Runs after initCheckBox, so the text built here replaces the protocol text that
        // initCheckBox set on the same view.
        initUserAgreementUI()
    }

    override fun onPause() {
        super.onPause()
        // 页面默认曝光
        AccountTracker.MobileLoginTracker.trackPageShowDefault()
    }

    override fun onResume() {
        super.onResume()
        // 页面曝光
        AccountTracker.MobileLoginTracker.trackPageShow()
    }

    // -------- UI初始化 --------

    private fun initView() {

        val lp = binding.backImage.layoutParams as ViewGroup.MarginLayoutParams
        // The margin is changed in onCreate, before the first layout pass, so no extra relayout
        // call is needed. For example, a 2000 px tall screen gives a 180 px margin.
        lp.topMargin = (resources.displayMetrics.heightPixels * 0.09).toInt()

    }


    private fun observeViewModel() {
        // With WeChat missing, rootLayout is hidden and the phone button gets its own background,
        // a 100 dp top margin and a 48 dp height.
        viewModel.wechatNotInstalled.observe(this) {
            binding.rootLayout.visibility = View.GONE

            binding.submitText.setBackgroundResource(DrawableIds.login_phone_vip)
            val lp = binding.submitText.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = 100f.dpToPx(this)
            lp.height = 48f.dpToPx(this)
        }
        viewModel.startTypeLiveData.observe(this) { navTo(it) }
        viewModel.jailInfoLiveData.observe(this) { InJailActivity.start(this, it.reason, it.active_time) }
        viewModel.firstEnterLiveData.observe(this) { showPermissionDialog() }
        viewModel.loginTipEvent.observe(this) { loginWithWechat() }
        // closeImage is shown only while agreementChecked holds true.
        viewModel.agreementChecked.observe(this) {
            binding.closeImage.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.protocolRequired.observe(this) { binding.closeImage.startAnimation(shakeAnim) }
    }


    override fun getLayoutId() = LayoutIds.normalLogin

    /**
     * 用户协议
     */
    private fun initUserAgreementUI() {
        // Each linked phrase appears once in this string, so first-match styling hits exactly the
        // intended words.
        val userAgreementText = "我以阅读并同意" + "用户协议" +"以及"+ "隐私政策"
        binding.agreementCheck.text =
            userAgreementText.toSpannable(
                TextSpanStyle(
                    text = "用户协议",
                    fontColor = Color.WHITE,
                    link = object : TextLink {
                        override val textView: TextView
                            get() = binding.agreementCheck
                        override fun onClick(widget: View) {
                            lifecycleScope.launch {
                                NavManager.navTo(
                                    this@NormalLoginActivity,
                                    APPModuleService.getInstance().intentForH5(
                                        this@NormalLoginActivity,
                                        AppConfig.address("http://203.0.113.10:3880/agreement")
                                    )
                                )
                            }
                        }
                    }
                )
            ).styleFirstMatch(
                userAgreementText,
                TextSpanStyle(
                    text = "隐私政策",
                    fontColor = Color.WHITE,
                    link = object : TextLink {
                        override val textView: TextView
                            get() = binding.agreementCheck
                        override fun onClick(widget: View) {
                            lifecycleScope.launch {
                                NavManager.navTo(
                                    this@NormalLoginActivity,
                                    APPModuleService.getInstance().intentForH5(
                                        this@NormalLoginActivity,
                                        AppConfig.address("http://203.0.113.10:3880/privacy")
                                    )
                                )
                            }
                        }
                    }
                )
            )
    }

    /**
     *  复选框选中状态
     */
    private fun initCheckBox() {
        binding.agreementCheck.apply {
            // 构造可点击协议文字
            text = viewModel.buildProtocolText { url ->
                lifecycleScope.launch {
                    NavManager.navTo(
                        this@NormalLoginActivity,
                        APPModuleService.getInstance().intentForH5(this@NormalLoginActivity, url)
                    )
                }
            }

            // 必须加这一行，否则链接点击事件没反应
            movementMethod = android.text.method.LinkMovementMethod.getInstance()
            // 去掉长按点击文字变成背景蓝色
            highlightColor = Color.TRANSPARENT

            // 监听CheckBox状态变化
            setOnCheckedChangeListener { _, checked ->
                viewModel.doOneKeyAction(checked) {
                    // Writing isChecked inside the callback calls this listener again, but only if
                    // the state actually changes.
                    isChecked = it
                }
            }

            // 恢复初始状态
            val isAgreed = PrivacyAgreement.isAgreed()
            // The listener is already attached, so restoring a checked state here runs
            // doOneKeyAction with true.
            isChecked = isAgreed
            // The stored agreement is inverted, so closeImage starts visible only for users who
            // have not agreed yet.
            viewModel.agreementChecked.value = !isAgreed
        }
    }

    // -------- 滚动图片逻辑 --------
    private var scrollOffset = 0

    @SuppressLint("ClickableViewAccessibility")
    private fun setupScrollImage() {
        // post defers the work until after layout, so both heights below are real values rather
        // than zero.
        binding.contentScroll.post {
            val phoneScrollHeight = binding.contentScroll.height
            val imageScrollHeight = binding.passwordToggle.height

            lifecycleScope.launch {
                // The loop lives in lifecycleScope, so it is cancelled when the activity is
                // destroyed. It moves 1 px about every 10 ms. For example, a 3000 px image in a
                // 2000 px viewport scrolls to 1000 and then jumps back to 0. An image shorter than
                // the viewport makes the limit negative, so the offset stays at 0.
                while (true) {

                    delay(10)

                    binding.contentScroll.scrollTo(0, scrollOffset)

                    if (scrollOffset >= imageScrollHeight - phoneScrollHeight) {
                        scrollOffset = 0
                    } else {
                        scrollOffset++
                    }
                }
            }
        }
        // 拦截触摸事件，不允许手动滚动
        binding.contentScroll.setOnTouchListener { _, _ -> true }
    }

    // -------- 核心业务 --------
    private fun loginWithWechat() {
        // 点击【微信登录】的曝光
        val map: MutableMap<String, String> = HashMap()
        // The tracking page opens with the WeChat login type before authorization starts.
        map["login_type"] = "wx_login"
        ActivityNavigator.openPageWithParams(this, "REGISTER_ALL", map)
        WeChatLoginManager.getInstance(this).login(object : WeChatLoginCallback {
            override fun onLoginResult(errCode: Int, errStr: String) {
                // 成功时 errStr 为授权 code，不写入日志
                val detail = if (errCode == BaseResp.ErrCode.ERR_OK) "" else " , errStr : $errStr"
                KLog.logInfo(
                    "LoginLog",
                    "微信登录回调 , errCode : $errCode$detail"
                )
                // On success errStr holds the authorization code, which goes to the view model to
                // finish the login.
                if (errCode == BaseResp.ErrCode.ERR_OK) {
                    viewModel.weChatLogin(errStr)
                    // 仅限微信 是否授权成功的回调事件
                    AccountTracker.MobileLoginTracker.trackWechatLoginClick(true)

                } else {
                    // On failure the SDK's error text is shown to the user as is.
                    showToast(errStr)
                    // 仅限微信 是否授权成功的回调事件
                    AccountTracker.MobileLoginTracker.trackWechatLoginClick(false)
                }
            }
        })
    }

    private fun showPermissionDialog() {
        // The first lambda runs on agree and the second on refuse. Refusing closes the screen.
        APPModuleService.getInstance().createPermissionDialog(this, {
            KLog.logDebug("LoginLog", "同意用户协议，初始化sdk")
            viewModel.checkAgreeProtocol()
            // Syncs the checkbox with the stored agreement, which can trigger its change listener
            // and doOneKeyAction.
            binding.agreementCheck.isChecked = PrivacyAgreement.isAgreed()
        }, {
            KLog.logDebug("LoginLog", "不同意用户协议，直接退出")
            finish()
        }).show()
    }

    /**
     * The start type comes from startTypeLiveData and picks the next step.
     */
    private fun navTo(mStartType: StartType) {
        when (mStartType) {
            StartType.PhoneLogin -> {
                KLog.logDebug("LoginLog", "手机号码登录")

                // 点击【手机号码登录】的曝光
                val map: MutableMap<String, String> = HashMap()
                // The tracking page is reported with the phone login type before navigation.
                map["login_type"] = "phone_number_login"
                ActivityNavigator.openPageWithParams(this, "REGISTER_ALL", map)
                lifecycleScope.launch {
                        // Whether one-key login is available decides which of the two user screens
                        // opens.
                        if (OneKeyLoginUtils.instance.isOneKeyAvailable()) {
                            NavManager.navTo(
                                this@NormalLoginActivity,
                                UserNavModuleService.getInstance().intentForOrders(this@NormalLoginActivity)
                            )
                        } else {
                            NavManager.navTo(
                                this@NormalLoginActivity,
                                UserNavModuleService.getInstance().intentForCoupons(this@NormalLoginActivity)
                            )
                        }
                }
            }
            // This branch handles a user who is logged in but not yet registered, and it sends
            // them to the bind-phone screen.
            StartType.Register -> {
                lifecycleScope.launch {
                    KLog.logDebug("LoginLog", "已登录，未注册，跳转注册页")
                        NavManager.navTo(
                            this@NormalLoginActivity,
                            UserNavModuleService.getInstance().intentForBindPhone(this@NormalLoginActivity)
                        )
                }
            }
            else -> {
                KLog.logDebug("LoginLog", "跳转首页")
                // Every other start type starts the app service and finishes this activity, so
                // Back does not return to login.
                APPModuleService.getInstance().startService(this)
                finish()
            }
        }
    }

    companion object {
        /**
         * This is the intended way for other screens to build an Intent for this activity.
         */
        fun createIntent(context: Context): Intent = Intent(context, NormalLoginActivity::class.java)
    }
}
