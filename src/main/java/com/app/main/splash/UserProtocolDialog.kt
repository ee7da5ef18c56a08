/*
 * Shows a blocking consent dialog asking the user to accept the user agreement and privacy policy.
 * The constructor inflates the layout, sizes the window, makes the dialog non-cancellable, then
 * calls setupViews. setupViews fills the text from buildProtocolText and wires the two buttons.
 * Tapping either bracketed title launches a coroutine on the dialog's scope that opens an in-app
 * web page. Agree and disagree each dismiss the dialog and then invoke their matching callback.
 */
package com.app.main.splash

import app.config.AppConfig
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.app.business.app.APPModuleService
import com.basic.NavManager
import databinding.DialogUserProtocolBinding
import app.extensions.setScrollable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.spans.dpToPx

class UserProtocolDialog(
    activity: Activity,
    private val onAgreeListener: () -> Unit,
    private val onDisAgreeListener: () -> Unit
) : Dialog(activity) {

    private val binding = DialogUserProtocolBinding.inflate(layoutInflater)
    /**
     * The SupervisorJob keeps one failed navigation coroutine from cancelling the scope, so later
     * link taps can still launch; the Main dispatcher keeps navigation on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        setContentView(binding.root)
        window?.apply {
            // 设置背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setBackgroundDrawableResource(android.R.color.transparent)

            // 设置居中显示
            setGravity(Gravity.CENTER)

            // 设置宽度（屏幕宽度减去 50dp）
            val screenWidth = context.resources.displayMetrics.widthPixels
            // Worked example: on a 1080 px wide screen at density 3, the margin is 150 px, so the
            // dialog is 930 px wide with its height wrapping the content.
            val margin = 50f.dpToPx(context)
            setLayout(screenWidth - margin, WindowManager.LayoutParams.WRAP_CONTENT)
        }


        // Together these block both outside taps and the back key, so the dialog can only close
        // through the agree or disagree button.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setupViews()
    }

    private fun buildProtocolText(): CharSequence {
        val text = "您可以查看完整版 《用户协议》 及 《隐私政策》"
        val spannable = SpannableStringBuilder(text)

        val userAgreement = "《用户协议》"
        val privacyPolicy = "《隐私政策》"

        // Both titles must appear verbatim in text, because indexOf returns -1 on a miss and the
        // span range would be invalid. Each title is 6 characters, so its end index is start + 6.
        val startUserAgreement = text.indexOf(userAgreement)
        val endUserAgreement = startUserAgreement + userAgreement.length

        val startPrivacyPolicy = text.indexOf(privacyPolicy)
        val endPrivacyPolicy = startPrivacyPolicy + privacyPolicy.length

        // 设置《用户协议》点击事件
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理点击《用户协议》的逻辑
                scope.launch {
                    // AppConfig.address receives the agreement page address, and the result is
                    // turned into a web-page intent before NavManager opens it.
                    NavManager.navTo(
                        context,
                        APPModuleService.getInstance().intentForH5(
                            context,
                            AppConfig.address("http://203.0.113.20:3880/agreement")
                        )
                    )
                }
            }

            // The empty body skips the default link styling of underline and link colour, so the
            // title keeps only the colour from the ForegroundColorSpan over the same range.
            override fun updateDrawState(ds: TextPaint) {
                // 不需要额外的状态处理
            }
        }, startUserAgreement, endUserAgreement, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // 设置《用户协议》颜色
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#634D99")),
            startUserAgreement,
            endUserAgreement,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // 设置《隐私政策》点击事件
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理点击《隐私政策》的逻辑
                scope.launch {
                    NavManager.navTo(
                        context,
                        APPModuleService.getInstance().intentForH5(
                            context,
                            AppConfig.address("http://203.0.113.20:3880/privacy")
                        )
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // 不需要额外的状态处理
            }
        }, startPrivacyPolicy, endPrivacyPolicy, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // 设置《隐私政策》颜色
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#634D99")),
            startPrivacyPolicy,
            endPrivacyPolicy,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return spannable
    }


    private fun setupViews() {
        binding.contentTv.setScrollable(true)
        // 设置 TextView 的内容和点击事件
        binding.contentText.text = buildProtocolText()
        // ClickableSpan.onClick only fires when the TextView uses LinkMovementMethod; without it
        // the titles would be coloured but not tappable.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.highlightColor = Color.TRANSPARENT // 去除点击时的背景色

        // 设置按钮点击事件
        binding.agreeButton.setOnClickListener {
            // The dialog is dismissed before the callback runs, so whatever the callback shows
            // next appears with the dialog already gone.
            dismiss()
            onAgreeListener()
        }
        binding.disagreeButton.setOnClickListener {
            dismiss()
            onDisAgreeListener()
        }
    }


}
