/*
 * An about screen with header taps that close the page, open the privacy policy and user agreement
 * as in-app web pages, and export logs after repeated taps on the cover image. The tap handlers
 * run their work in coroutines on lifecycleScope, so that work is tied to this activity's
 * lifecycle. Page views are tracked in onResume and onPause.
 */
package com.app.main.ui.about

import app.config.AppConfig
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import app.basic.toast.TriggerCounter
import app.databinding.AbstractStatusHeaderBinding
import app.moments.track.AboutPageTracker
import app.qrcode.UserInfoUtils
import app.spans.setOnClickBlock
import app.spans.setOnClickLambda
import app.spans.showToast
import com.app.business.app.APPModuleService
import com.basic.NavManager
import com.basic.util.Log2FileManager
import com.blind.date.pan.xin.R
import kotlinx.coroutines.launch

/**
 * 关于
 */
class AboutActivity : BaseActivity<AbstractStatusHeaderBinding>() {

    companion object {
        /**
         * Lets callers build the launch intent without naming the class directly.
         */
        fun createIntent(context: Context): Intent = Intent(context, AboutActivity::class.java)
    }
    /**
     * Stays null until the first cover tap and is then kept, so later taps feed the same counter.
     */
    private var countdown: TriggerCounter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 返回按钮
        binding.bannerImage.setOnClickBlock { finish() }
        // 隐私政策
        binding.titleText.setOnClickBlock {
            lifecycleScope.launch {
                NavManager.navTo(this@AboutActivity, APPModuleService.getInstance().intentForH5(this@AboutActivity, AppConfig.address("http://203.0.113.20:3880/privacy"), "隐私政策"))
            }
        }
        // 用户协议
        binding.subtitleText.setOnClickBlock {
            lifecycleScope.launch {
                NavManager.navTo(this@AboutActivity, APPModuleService.getInstance().intentForH5(this@AboutActivity, AppConfig.address("http://203.0.113.20:3880/agreement"), "用户协议"))
            }
        }

        // 连续点击图片触发日志导出
        binding.coverImage.setOnClickLambda {
            // Created only once, because a new counter on each tap would lose the taps already
            // counted.
            if (countdown == null) {
                countdown = TriggerCounter(5, 1000, true) {
                    lifecycleScope.launch {
                        showToast("开始导出日志")
                        // The export name is the current user id with a "_log" suffix, so id "123"
                        // gives "123_log".
                        val id = UserInfoUtils.getCurrentId() + "_log"
                        Log2FileManager.exportLogToSdcard(id)
                        // Shown only after exportLogToSdcard returns in this coroutine.
                        showToast("导出成功")
                    }
                }
            }
            // 计数器
            countdown?.onTrigger()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.main_activity_about
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page calls trackPageView, while returning calls the separate
        // trackPageViewDirect.
        AboutPageTracker.trackPageView()
    }

    override fun onResume() {
        super.onResume()
        AboutPageTracker.trackPageViewDirect()
    }

}
