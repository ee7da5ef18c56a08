/*
 * Runs a one-key login screen. On creation it opens the auth page through OneKeyLoginUtils, passes
 * the returned token and action events to LoginViewModel, and reacts to that view model's LiveData
 * by navigating, opening InJailActivity, or showing and shaking an image. A background image
 * scrolls itself in an endless coroutine loop while touch scrolling is blocked. The lazily created
 * view model is the state shared between the auth callbacks and the observers registered in
 * onCreate. The auth page is dismissed in onDestroy.
 */
package com.app.user.account.ui.login.one_key

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import app.util.ResourceUtils
import com.app.business.app.APPModuleService
import com.app.business.user.UserNavModuleService
import com.app.sdk.onekey.OneKeyLoginUtils
import com.app.user.account.ui.in_jail.InJailActivity
import com.app.user.account.ui.login.LoginViewModel
import com.app.user.account.ui.login.StartType
import com.app.user.beans.GetInJailInfoResponseBean
import com.basic.NavManager
import com.basic.util.KLog
import com.google.gson.Gson
import app.common.ActivityNavigator
import databinding.ActivityQuickLoginBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.base2.PrivacyAgreement
import res.R
import app.spans.showToast
import app.moments.track.AccountTracker

/**
 * Tips:一键登录
 *
 */
class OneKeyLoginActivity : BaseActivity<ActivityQuickLoginBinding>() {

    /**
     * Created on first access, which happens inside auth callbacks or observeViewModel, so it is
     * not built before onCreate runs.
     */
    private val viewModel: LoginViewModel by lazy { createViewModel(this, LoginViewModel::class.java) }

    /**
     * Loaded once and reused for every shake emitted by protocolRequired.
     */
    private val shakeAnimation: Animation by lazy { AnimationUtils.loadAnimation(this, R.anim.shake) }

    /**
     * Current vertical offset of the auto-scroll; it keeps its value across loop iterations and
     * wraps back to 0.
     */
    private var scrollPosition = 0

    companion object IntentFactory {
        /**
         * Builds a plain explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, OneKeyLoginActivity::class.java)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupScrollView() {
        // Posting defers the start until the scroll view has been laid out, so the heights read in
        // scrollImage are measured values rather than 0.
        binding.scrollView.post {
            scrollImage()
        }

        // swallow touches so the background cannot be scrolled by hand
        binding.scrollView.setOnTouchListener { v, event ->
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ResourceUtils.setStatusBarLightMode(this, false)
        binding.setLifecycleOwner(this)
        // The scroll is set up before the auth page opens, and the observers are registered
        // afterwards; LiveData still delivers any later emissions to them.
        setupScrollView()
        startOneKeyLogin()
        observeViewModel()
    }


    override fun onDestroy() {
        // The auth page is dismissed before super.onDestroy so it does not outlive this activity.
        OneKeyLoginUtils.instance.dismissAuthPage()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        AccountTracker.FlashLoginTracker.trackPageShowDefault()
    }

    override fun onResume() {
        super.onResume()
        AccountTracker.FlashLoginTracker.trackPageShow()
    }

    /**
     * 一键登录
     */
    private fun startOneKeyLogin() {
        // The agreement state at open time decides the initial checkbox state and is also used in
        // the checkbox callback below.
        val isCheckDefault = PrivacyAgreement.isAgreed()
        OneKeyLoginUtils.instance.apply {
            setCustomLayout(this@OneKeyLoginActivity, isCheckDefault) {
                KLog.logDebug("LoginLog", "其他手机号登录点击")
                // Any tap reported by the custom layout marks the protocol as agreed in the view
                // model.
                viewModel.onProtocolAgreed(true)
            }
            openAuthPage(
                { code, result ->
                    when (code) {
                        //成功回调
                        1000 -> {
                            // A success result is JSON holding the token, which is passed to the
                            // view model for login.
                            val bean = Gson().fromJson(result, QuickLoginTokenBean::class.java)
                            val token = bean.token
                            viewModel.oneKeyLogin(token)
                        }
                        // Code 1011 only closes this screen.
                        1011 -> {
                            finish()
                        }
                        else -> {
                            // Every other code unchecks the box and shows a failure toast.
                            OneKeyLoginUtils.instance.setCheckBoxChecked(false)
                            showToast("一键登录授权失败")
                        }
                    }
                },
                { isChecked ->
                    if (isChecked) {
                        // A true value sets agreementChecked to true only when the agreement was
                        // not already accepted at open time; otherwise it sets it to false.
                        viewModel.agreementChecked.value =
                            isCheckDefault.not()
                    } else {
                        // A false value navigates to the intentForCoupons target and then closes
                        // this screen.
                        this@OneKeyLoginActivity.lifecycleScope.launch {
                            val intent = UserNavModuleService.getInstance().intentForCoupons(
                                this@OneKeyLoginActivity
                            )
                            NavManager.navTo(this@OneKeyLoginActivity, intent)
                            finish()
                        }
                    }
                }
            )

            setActionListener { type, code, content ->
                KLog.logDebug(
                    "LoginLog",
                    "action type : $type , code : $code , message : $content"
                )
                // Only type and code reach the view model; content is just logged.
                viewModel.handleLoginAction(type, code)
            }
        }
    }

    /**
     * Advances the scroll by one pixel every 10 ms. For example, with a 2000 px image in an 800 px
     * view, the offsets run 0..1200 and then restart at 0. If the image is no taller than the
     * view, the offset stays at 0. The loop ends only when lifecycleScope is cancelled on destroy.
     */
    private fun scrollImage() {
        // Heights are read once, so a later resize does not change the wrap point.
        val scrollHeight = binding.scrollView.height
        val imgHeight = binding.imageView.height

        lifecycleScope.launch {
            delay(10)

            while (true) {
                binding.scrollView.smoothScrollTo(0, scrollPosition)
                scrollPosition = if (scrollPosition >= imgHeight - scrollHeight) {
                    0
                } else {
                    scrollPosition + 1
                }
                delay(10)
            }
        }
    }


    private fun observeViewModel() {
        // All four observers are bound to this activity's lifecycle.
        viewModel.startTypeLiveData.observe(this) { type ->
            onStartTypeSelected(this@OneKeyLoginActivity, type)
        }

        viewModel.jailInfoLiveData.observe(this) { bean ->
            onJailInfoReceived(this@OneKeyLoginActivity, bean)
        }

        viewModel.agreementChecked.observe(this) { isChecked ->
            onShakeVisibilityChanged(this@OneKeyLoginActivity, isChecked)
        }

        viewModel.protocolRequired.observe(this) { required ->
            onShakeStart(this@OneKeyLoginActivity, required)
        }
    }

    private fun onStartTypeSelected(activity: OneKeyLoginActivity, type: StartType) {
        activity.navTo(type)
    }

    private fun onJailInfoReceived(activity: OneKeyLoginActivity, bean: GetInJailInfoResponseBean) {
        InJailActivity.start(activity, bean.reason, bean.active_time)
    }

    private fun onShakeVisibilityChanged(activity: OneKeyLoginActivity, isChecked: Boolean) {
        // GONE rather than INVISIBLE, so the hidden image takes no layout space.
        activity.binding.shakeImageView.visibility =
            if (isChecked) View.VISIBLE else View.GONE
    }

    private fun onShakeStart(activity: OneKeyLoginActivity, required: Boolean?) {
        // Every emission starts the shake, whatever its value, including null.
        activity.binding.shakeImageView.startAnimation(activity.shakeAnimation)
    }

    override fun getLayoutId(): Int = R.layout.activity_quick_login

    /**
     * PhoneLogin opens the intentForCoupons target and then the REGISTER_ALL page with a
     * login_type parameter. Register opens the bind-phone target, and every other type starts the
     * app module service.
     */
    fun navTo(type: StartType) {
        lifecycleScope.launch {
            when (type) {
                StartType.PhoneLogin -> {
                    KLog.logDebug("LoginLog", "其他手机号登录")
                    val intent = UserNavModuleService.getInstance().intentForCoupons(this@OneKeyLoginActivity)
                    NavManager.navTo(this@OneKeyLoginActivity, intent)
                    // The parameter map tells the REGISTER_ALL page that phone-number login was
                    // chosen.
                    val map = HashMap<String, String>()
                    map["login_type"] = "phone_number_login"
                    ActivityNavigator.openPageWithParams(
                        this@OneKeyLoginActivity,
                        "REGISTER_ALL", map
                    )
                }
                StartType.Register -> {
                    val intent = UserNavModuleService.getInstance().intentForBindPhone(this@OneKeyLoginActivity)
                    NavManager.navTo(this@OneKeyLoginActivity, intent)
                }
                else -> {
                    KLog.logDebug("LoginLog", "跳转首页")
                    APPModuleService.getInstance().startService(this@OneKeyLoginActivity)
                }
            }
        }
    }

}
