/*
 * Privacy settings screen with two switches. The second switch turns push on or off through
 * SDKModuleService, and the first calls MembershipPrivilegesHideAddressBusiness.modify in a
 * coroutine to hide the user's address. Each switch is disabled while its request runs and
 * re-enabled when it finishes. A failed modify puts the switch back in code, and the isManual flag
 * stops that change from starting another request.
 */
package com.mitezo.blind.date.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import com.app.business.sdk.SDKModuleService
import com.app.user.UserManager
import com.app.user.member.business.MembershipPrivilegesHideAddressBusiness
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import app.databinding2.ActivitySettingBinding
import app.extensions.setEnableState
import kotlinx.coroutines.launch
import app.profile.EmptyViewModel

internal class UserPrivacySettingActivity : BaseActivity<ActivitySettingBinding>() {
    /**
     * Set in onCreate and dereferenced with !! inside the hide-address listener.
     */
    private var viewModel: EmptyViewModel? = null
    private val hideAddressBusiness by lazy { MembershipPrivilegesHideAddressBusiness() }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, UserPrivacySettingActivity::class.java)
    }

    override fun getLayoutId(): Int {
        return (R.layout.user_privacy_setting_activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 22: data binding 变量 id
        viewModel = bindViewModel(this, 22, EmptyViewModel::class.java)
        // The initial state is set before the listener is attached, so it does not call
        // setPushEnabled.
        binding.secondSwitch.isChecked = SDKModuleService.getService().isPushEnabled(this)
        binding.secondSwitch.setOnCheckedChangeListener { _, isChecked ->
            KLog.logInfo("UserPrivacySetting", "切换精彩推荐：$isChecked")
            binding.secondSwitch.setEnableState(false)
            SDKModuleService.getService().setPushEnabled(isChecked) {
                binding.secondSwitch.setEnableState(true)
            }
        }

        val hideSwitch = binding.firstSwitch
        val business = hideAddressBusiness
        // With no profile the method returns here, leaving the hide-address switch without state
        // or listener.
        val user = UserManager.instance.getUserInfo()?.profile ?: return
        hideSwitch.isChecked = business.canHideLocation(user)

        // A local variable captured by the listener closure; it is true only between a
        // programmatic revert and the listener call that revert causes.
        var isManual = false
        /**
         * 按钮被手动改回原状态，isManual为true，不触发modify()
         */
        hideSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isManual) {
                isManual = false
                return@setOnCheckedChangeListener
            }

            hideSwitch.setEnableState(false)
            lifecycleScope.launch {
                val result = hideAddressBusiness.modify(this@UserPrivacySettingActivity, viewModel!!, isChecked)
                if (!result) {
                    // The flag must be set before setChecked, because setChecked calls the
                    // listener synchronously when the state changes.
                    isManual = true
                    hideSwitch.setChecked(!isChecked)
                }
                // The switch is re-enabled whether modify succeeded or failed.
                hideSwitch.setEnableState(true)
            }
        }
    }
}
