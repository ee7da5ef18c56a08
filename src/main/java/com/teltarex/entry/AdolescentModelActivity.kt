/*
 * Activity hosting the adolescent mode screen. onCreate binds AdolescentModelAVM to the layout's
 * viewModel variable and refreshes it, then hides the title bar back button while the mode is on.
 * onRestart repeats both steps, so returning from a verification screen shows the current mode.
 * The back key goes to the view model's exit handling.
 */
package com.teltarex.entry

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.fragment.BaseActivity
import ui.binding.AdolescentModelBinding
import adolescent.AdolescentModeHolder
import adolescent.BR
import adolescent.LayoutIdConstants

class AdolescentModelActivity : BaseActivity<AdolescentModelBinding>() {

    /**
     * Null until onCreate binds it, so every use goes through a safe call.
     */
    var viewModel: AdolescentModelAVM? = null

    /**
     * 返回键交给 ViewModel 处理，已开启青少年模式时需连续点击两次才退出
     */
    override fun onBackPressed() {
        viewModel?.handleExitClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = bindViewModel(this, BR.viewModel, AdolescentModelAVM::class.java)
        viewModel?.refreshState()
        val isOpen = viewModel?.isAdolescentModeOpen()
        // Comparing with true treats a null result as closed, so the back button shows.
        binding.titleBar.setVisibleBack(isOpen != true)

        val platformName = AdolescentModeHolder.platformName()
        // The platform name from the holder is inserted at three points in the notice.
        binding.textA.text = "温馨提示：在青少年模式中，${platformName}将不会为您提供服务，需要输入密码关闭青少年模式，才能继续使用${platformName}。\n${platformName}是直播交友平台，禁止未满18周岁的未成年人注册使用，若您是未成年人，请退出应用或进入青少年模式浏览，感谢您的配合！"
    }

    override fun onRestart() {
        super.onRestart()
        val isOpen = viewModel?.isAdolescentModeOpen()
        binding.titleBar.setVisibleBack(isOpen != true)
        viewModel?.refreshState()
    }

    override fun getLayoutId(): Int = LayoutIdConstants.ADOLESCENT_MODEL

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AdolescentModelActivity::class.java)
        }
    }
}
