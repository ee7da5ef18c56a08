/*
 * Shows the signed-in user's status for phone, login password, WeChat, face verification and
 * WeChat QR code, and sends taps to the matching verification or settings screen. On create it
 * registers on the default EventBus, sets up the title bar, hands this activity to the presenter,
 * paints the rows from the cached identity map, and then wires the click handlers. Success events
 * from other screens, or a finished WeChat authorization, make the presenter query the user again.
 * When onUserInfoUpdated arrives, refreshAuthStatus re-reads the cache and repaints. The five
 * boolean fields are the state shared between painting and click handling.
 */
package com.mitezo.blind.date.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.base.MvvmBaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import callback.AuthCallback
import com.app.user.beans.IdentityType
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.bean.response.WechatAuthenticationResponseBean
import com.mitezo.blind.date.wxapi.WeChatLoginManager
import app.common.ActivityNavigator
import app.databinding2.BaseAuthenticationBinding
import app.basic.event.EventBusMessage
import wechat.WeChatLoginCallback
import org.greenrobot.eventbus.ThreadMode
import app.presenter.ShareInfoPresenter
import autosize.AutoSizeHelper
import app.basic.toast.ToastUtil
import app.moments.track.AccountTracker
import app.qrcode.UserInfoUtils
import app.util.DebounceClickListener

class MyAuthenticationActivity : MvvmBaseActivity<BaseAuthenticationBinding, ShareInfoPresenter>(), AuthCallback {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyAuthenticationActivity::class.java))
        }
    }

    /**
     * Only refreshAuthStatus writes these flags, so until it first runs they are all false and
     * every row acts as unverified.
     */
    private var isPhoneBound = false
    private var isWechatBound = false
    private var isFaceVerified = false
    private var isWechatQrBound = false
    private var isPasswordSet = false

    override fun getLayoutId(): Int = R.layout.activity_my_authentication

    override fun createViewModel(): ShareInfoPresenter =
        defaultViewModelProviderFactory.create(ShareInfoPresenter::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        AutoSizeHelper.setDesignWidth(this, 375f)
        super.onCreate(savedInstanceState)
        // This pairs with unregister in onDestroy, and because getMsg is a sticky subscriber, a
        // matching sticky message posted earlier is delivered as soon as this registers.
        EventBus.getDefault().register(this)
        initTitleBar()
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        AccountTracker.IdentityTracker.trackViewExposureDefault()
    }
    override fun onResume() {
        super.onResume()
        AccountTracker.IdentityTracker.trackViewExposure()
    }

    private fun initTitleBar() {
        binding.myAuthenticationTitleBar.commonTitleBarTvTitle.text = "我的认证"
        binding.myAuthenticationTitleBar.commonTitleBarIvBack.setOnClickListener { finish() }
    }

    private fun initData() {
        // The presenter gets this activity before refreshAuthStatus runs and before any click
        // handler can call it.
        presenter.initModel(this)
        refreshAuthStatus()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // While the phone is unbound, the phone row opens phone verification. Once it is bound,
        // the same row opens SetPasswordActivity, which matches the password wording shown in
        // passwordStatusText.
        binding.phoneAuthLayout.setOnClickListener(DebounceClickListener { v ->
            if (!isPhoneBound) {
                // Each row calls openPage with its own string key just before it opens its screen.
                ActivityNavigator.openPage(this,"PHONE_VERIFICATION")
                startActivity(Intent(this, PersonalInfoPhoneAuthenticationActivity::class.java))
            } else {
                SetPasswordActivity.start(this)
            }
        })

        // Once WeChat is bound, a tap does nothing, and refreshAuthStatus also hides this row's
        // arrow.
        binding.wechatAuthLayout.setOnClickListener(DebounceClickListener { v ->
            if (!isWechatBound) {
                ActivityNavigator.openPage(this,"WECHAT_VERIFICATION")
                WeChatLoginManager.getInstance(this).login(
                    WeChatLoginCallback { errCode, errStr ->
                        if (errCode == 0) {
                            presenter.authorizeWechat(errStr)
                        } else {
                            ToastUtil.showToast(errStr)
                        }
                    }
                )
            }
        })

        // Once face verification is done, a tap does nothing and the arrow is hidden.
        binding.realNameLayout.setOnClickListener(DebounceClickListener { v ->
            if (!isFaceVerified) {
                ActivityNavigator.openPage(this,"REALNAME_VERIFICATION")
                startActivity(Intent(this, PersonalInfoCertificationActivity::class.java))
            }
        })

        // Unlike the other rows, the QR row always opens its screen, and only its status wording
        // changes between upload and modify.
        binding.wechatCodeLayout.setOnClickListener(DebounceClickListener { v ->
            ActivityNavigator.openPage(this,"QRCODE_VERIFICATION")
            startActivity(Intent(this, PersonalInfoWechatCodeAuthenticationActivity::class.java))
        })
    }

    /**
     * Lookups are compared with == true, so a missing or null entry reads as false. If the whole
     * map is null, the flags keep their previous values instead of being reset, and the views are
     * repainted from those values.
     */
    private fun refreshAuthStatus() {
        val identityMap = UserInfoUtils.getCurrentIdentityMap()
        if (identityMap != null) {
            isPhoneBound = identityMap[IdentityType.MOBILE] == true
            isWechatBound = identityMap[IdentityType.WECHAT] == true
            isFaceVerified = identityMap[IdentityType.FACE] == true
            isWechatQrBound = identityMap[IdentityType.WECHATQRCODE] == true
            // The password flag comes from hasPassword rather than the map, and it is read only
            // when the map is non-null.
            isPasswordSet = UserInfoUtils.hasPassword()
        }

        if (isPhoneBound) {
            binding.phoneStatusText.text = "已认证"
            // Every row uses #666666 for its done state and #FA8287 for its pending state.
            binding.phoneStatusText.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.phoneStatusText.text = "去认证"
            binding.phoneStatusText.setTextColor(Color.parseColor("#FA8287"))
        }

        if (isPasswordSet) {
            binding.passwordStatusText.text = "修改登录密码"
            binding.passwordStatusText.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.passwordStatusText.text = "设置登录密码"
            binding.passwordStatusText.setTextColor(Color.parseColor("#FA8287"))
        }

        if (isWechatBound) {
            binding.wechatStatusText.text = "已认证"
            binding.wechatStatusText.setTextColor(Color.parseColor("#666666"))
            binding.wechatArrow.visibility = View.GONE
        } else {
            binding.wechatStatusText.text = "去认证"
            binding.wechatStatusText.setTextColor(Color.parseColor("#FA8287"))
            binding.wechatArrow.visibility = View.VISIBLE
        }

        if (isFaceVerified) {
            binding.faceStatusText.text = "已认证"
            binding.faceStatusText.setTextColor(Color.parseColor("#666666"))
            binding.faceArrow.visibility = View.GONE
        } else {
            binding.faceStatusText.text = "去认证"
            binding.faceStatusText.setTextColor(Color.parseColor("#FA8287"))
            binding.faceArrow.visibility = View.VISIBLE
        }

        if (isWechatQrBound) {
            binding.qrStatusText.text = "去修改"
            binding.qrStatusText.setTextColor(Color.parseColor("#666666"))
        } else {
            binding.qrStatusText.text = "去上传"
            binding.qrStatusText.setTextColor(Color.parseColor("#FA8287"))
        }
    }

    // Reloads the user info after any verification or password change elsewhere
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        // Only these four message ids start a reload, and all others are ignored. The query result
        // arrives through onUserInfoUpdated, which repaints the rows.
        if ("RECEIVE_USER_INFO_PHONEAUTH_SUCCESS" == msg.msgId
            || "RECEIVE_USER_INFO_WECHAT_CODE_AUTH_SUCCESS" == msg.msgId
            || "RECEIVE_USER_INFO_CERTIFICATE_SUCCESS" == msg.msgId
            || "SET_USER_LOGIN_PASSWORD_SUCCESS" == msg.msgId
        ) {
            presenter.queryUser(UserInfoUtils.getCurrentId())
        }
    }
    override fun onWechatAuthSuccess(responseBean: WechatAuthenticationResponseBean?) {
        // The response bean is not read. The status change shows up only after the user query that
        // follows finishes.
        presenter.queryUser(UserInfoUtils.getCurrentId())
    }

    override fun onLoadFailed(loadFailedCode: Int, message: String?) {
        // Both failure callbacks only show the message, so the flags and rows stay as they were.
        ToastUtil.showToast(message)
    }

    override fun onRequestFailed(requestFailedCode: Int, message: String?) {
        ToastUtil.showToast(message)
    }

    override fun onUserInfoUpdated() {
        refreshAuthStatus()
    }
}
