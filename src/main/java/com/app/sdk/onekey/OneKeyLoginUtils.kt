/*
 * Wraps a one-tap phone login SDK behind a single shared object. init starts one SDK call and
 * computes pixel sizes from the screen. preFetchPhoneNumber starts a second SDK call, and each
 * callback records whether its code was 1022; isOneKeyAvailable is true only once both have done
 * so. setCustomLayout must follow init, because the theme config and the inflated custom view read
 * topMargin and contentWidth, which stay 0 until init runs. openAuthPage and setActionListener
 * pass SDK callbacks on to caller lambdas.
 */
package com.app.sdk.onekey

import app.config.AppConfig
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.RelativeLayout
import sdk.auth.AuthSdk
import uiconfig.ActivityBlindDateFinishBinding
import com.basic.util.KLog
import androidx.core.content.ContextCompat
import databinding.ActivityExposeBinding
import app.spans.dpToPx
import app.spans.dpToPxRounded
import kotlin.LazyThreadSafetyMode
import app.init.ResIdsTertiary

class OneKeyLoginUtils {
    /**
     * Pixel sizes filled by init and read later, when the auth page config and the custom view are
     * built.
     */
    private var topMargin = 0
    private var contentWidth = 0

    private var preFetchDone = false
    /**
     * Set from the callback of preFetchPhoneNumber; stays false until that callback reports code
     * 1022.
     */
    var preFetchSuccess = false

    private var initDone = false
    /**
     * True only after the callback started in init reports code 1022; read by isOneKeyAvailable.
     */
    private var initSuccess = false

    /**
     * 初始化闪验sdk
     */
    fun init(context: Context) {
        AuthSdk.getInstance().setDebug(false)
        // The callback runs later, so initSuccess is still false right after init returns.
        AuthSdk.getInstance().prefetchNumber(context, "12345678") { i, result ->
            KLog.logDebug(TAG, "初始化闪验结果 code : $i , result : $result")
            initDone = true
            initSuccess = i == 1022
        }
        // Top margin of the custom view: 400 dp converted to pixels.
        topMargin = 400f.dpToPx(context)
        // Screen width in pixels minus 80 dp in pixels, then passed through dpToPxRounded; the
        // result is used as the privacy bar width.
        contentWidth =
            (context.resources.displayMetrics.widthPixels - 80f.dpToPx(context)).dpToPxRounded(
                context
            )
    }


    fun setDebugMode(open: Boolean) {
        // Passes the flag straight to the SDK's enable switch.
        AuthSdk.getInstance().setSdkEnabled(open)
    }

    /**
     * 预先获取手机号码
     */
    fun preFetchPhoneNumber() {
        // The outcome is stored in preFetchDone and preFetchSuccess only when this callback
        // arrives.
        AuthSdk.getInstance().login { i, result ->
            KLog.logDebug(TAG, "闪验预取号结果 code : $i , result : $result")
            preFetchDone = true
            // Any code other than 1022 leaves this false, so isOneKeyAvailable reports false.
            preFetchSuccess = i == 1022
        }
    }

    /**
     * checkbox是否被选中
     */
    fun setCheckBoxChecked(enable: Boolean) {
        AuthSdk.getInstance().setAuthEnabled(enable)
    }

    fun setActionListener(actionListener: (Int, Int, String?) -> Unit) {
        // Forwards type, code and content to the caller unchanged.
        AuthSdk.getInstance().setUiListener { type, code, content ->
            actionListener(type, code, content)
        }
    }

    /**
     * 打开授权页
     */
    fun openAuthPage(
        onKeyLoginListener: (Int, String) -> Unit,
        openLoginAuthListener: (Boolean) -> Unit,
    ) {
        KLog.logDebug(TAG, "打开授权页")
        // 参数2 授权页拉起回调
        // 参数3 一键登录回调
        AuthSdk.getInstance().requestAuth(false, { i, result ->
            KLog.logDebug(TAG, "openLoginAuthListener code : $i , result : $result")
            // Only code 1000 counts as the page having opened; any other code passes false.
            val aBoolean = i == 1000
            openLoginAuthListener.invoke(aBoolean)
        }, { i, result ->
            KLog.logDebug(TAG, "oneKeyLoginListener code : $i , result : $result")
            // Hands the raw code and result string to the caller without checking them.
            onKeyLoginListener.invoke(i, result)
        })
    }

    /**
     * 销毁授权页
     */
    fun dismissAuthPage() {
        KLog.logDebug(TAG, "销毁授权页")
        // Closes the page opened by openAuthPage.
        AuthSdk.getInstance().dismissAuthPage()
    }

    /**
     * 设置自定义授权页
     */
    fun setCustomLayout(context: Context, enable: Boolean, otherLoginListener: () -> Unit) {
        KLog.logDebug(TAG, "设置自定义布局")
        val authConfig = buildAuthConfig(context, enable, otherLoginListener)
        // The config and the custom view are rebuilt on each call; the second argument is passed
        // as null.
        AuthSdk.getInstance().setAuthThemeConfig(authConfig, null)
    }

    /**
     * 构建一键登录布局
     */
    private fun buildAuthConfig(
        context: Context, enable: Boolean, otherLoginListener: () -> Unit,
    ): ActivityBlindDateFinishBinding {
        // 获取自定义布局
        val layoutView = createCustomView(context, otherLoginListener)

        // 通过 ActivityBlindDateFinishBinding.Builder 方式设置授权页配置
        return ActivityBlindDateFinishBinding.Builder()
            .setNavColor(ContextCompat.getColor(context, ResIdsTertiary.stubIconId)) // 导航色
            .setNavTitle("", "") // 导航页title
            .setNavElevation(0f) // 导航阴影
            .setNavHidden(true) //隐藏导航
            .setLogoSize(0) //隐藏logo
            .setNumberVisible(false) // 是否显示手机号
            .setSloganVisible(true) //显示声明
            .setSloganText("")// 设置声明文案
            .setNumberSize(24) // 手机号字号大小
            .setSloganSize(24) // 声明文字字号大小
            .setNumberTopMargin(12) // 手机号顶部控件间隔
            .setSloganTopMargin(20) // 设置声明距顶部间距
            .setNumberColor(ContextCompat.getColor(context, ResIdsTertiary.loadingLayoutId)) // 手机号颜色

            .setSwitchVisible(true) // 切换账号按钮是否展示
            .setSubmitTextColor(Color.WHITE) // 一键登录按钮文字颜色
            .setLoginBtnTopMargin(124) // 一键登录按钮顶部间距
            .setLoginTextSize(26) // 一键登录按钮文字字号
            .setLoginBtnEnabled(true) // 设置登录按钮是否可点击
            .setLoginBtnColor(Color.parseColor("#60FFFFFF")) // 登录按钮背景色
            .setPrivacyTextSize(12) // 隐私协议文字大小
            .setPrivacyTopMargin(162) //协议顶部间距
            .setLoginBtnText("本机号码一键登录") // 一键登录按钮文本
            .setLoginBtnTextColor(Color.WHITE) // 一键登录按钮文本颜色
            .setCheckBoxColor(ContextCompat.getColor(context, ResIdsTertiary.errorIconId)) // 自定义checkbox颜色
            .setCheckBoxSize(15) // 自定义checkbox尺寸
            .setPrivacyWidth(contentWidth) // 协议栏宽度
            .setPrivacyHeight(48) // 隐私协议高度
            .setDialogWidth(320) // 弹窗宽度
            .setPrivacyCheckBoxChecked(true) // checkbox 默认是否选中
            .setUserAgreement("用户协议", AppConfig.address("http://203.0.113.20:3880/agreement"))
            .setPrivacyAgreement("隐私政策", AppConfig.address("http://203.0.113.20:3880/privacy"))
            .setPrivacyTextColor(Color.parseColor("#60FFFFFF"), Color.parseColor("#FFFFFF")) // 协议文字颜色
            .setPrivacyTextCenter(true) // 协议解释文字居中
            .setPrivacyTextParts(
                "我已阅读并同意",
                "和",
                "以及",
                "",
                ""
            ) // 设置协议前、协议间及协议后的文字
            .setPrivacyTextSizeValue(12) // 条款文字字号
            .setPrivacyTextMarginLeft(204) // 条款文字距左边距
            .setPrivacyPaddingBottom(44) // 协议栏底部文字类内容间距
            .setPrivacyHidden(true) // 设置隐私协议是否隐藏
            .setPrivacyColor(ContextCompat.getColor(context, ResIdsTertiary.retryButtonId)) // 协议栏背景色
            .setPrivacyLinkColor(ContextCompat.getColor(context, ResIdsTertiary.emptyTextId)) // 协议文字点击后颜色
            .setPrivacyHintText("请先同意用户协议和隐私政策")//协议栏未同意时，点击登录按钮提示文本
            .setCheckBoxEnabled(enable) // checkbox 是否可操作
            .setPrivacyPadding(16, 16) // 设置隐私条款内边距

            .setPrivacyMargin(0, 0, 1, 0) // 采用自定义布局时，设置协议布局位置

            .setPrivacyOffset(0, 6) // 设置协议布局偏移量
            .setLayoutView(layoutView, true, false, null)
            .build()
    }

    /**
     * 自定义view
     */
    private fun createCustomView(
        context: Context,
        otherLoginListener: () -> Unit,
    ): RelativeLayout {
        val binding = ActivityExposeBinding.inflate(LayoutInflater.from(context))
        // Wrap-content params with a top margin and horizontal centering place the custom view
        // inside the auth page.
        val rlp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // topMargin is 0 if init has not run, which puts the view at the top.
        rlp.setMargins(0, topMargin, 0, 0)

        // 控制布局内相对位置
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL)

        binding.root.layoutParams = rlp
        binding.giftView.run {
            // Tapping giftView calls the caller's alternative-login lambda.
            setOnClickListener {
                otherLoginListener()
            }
        }
        return binding.root
    }

    fun isOneKeyAvailable(): Boolean {
        // Both SDK callbacks must have reported 1022; this is false until both have arrived.
        return initSuccess && preFetchSuccess
    }


    companion object {
        private const val TAG = "OneKeyLoginUtils"

        /**
         * Created once on first access under a lock; all callers using it share the flags and
         * sizes set by init.
         */
        val instance: OneKeyLoginUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OneKeyLoginUtils()
        }

    }


}
