/*
 * Shows a dialog with one toggle for hiding award info. On inflate it binds SettingVM, sets the
 * toggle from TurntableManager, and on each change launches SettingVM.remindSwitch with the new
 * state in the dialog's lifecycleScope.
 */
package com.app.room.turntable.setting

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.app.room.manager.TurntableManager
import com.basic.dialog.BasicDialog
import com.basic.util.KLog
import app.ui.databinding.SettingBinding
import app.dialog2.DialogConfig
import kotlinx.coroutines.launch
import app.chat.message2.AttrRes
import app.chat.message2.LayoutIds

/**
 * 屏蔽中奖信息设置
 */
class SettingDialog : BasicDialog<SettingBinding>() {

    companion object {
        fun newInstance(): SettingDialog {
            return SettingDialog()
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        val vm = bindViewModel(this, AttrRes.viewModel, SettingVM::class.java)
        createBinding()?.toggleSwitch?.run {
            // Checked means the info is closed, so the switch shows the negation of isEnabled().
            isChecked = TurntableManager.instance.isEnabled().not()
        }
        //设置开关状态更改事件
        createBinding()?.toggleSwitch?.setOnCheckedChangeListener { _, isChecked ->
            KLog.logInfo("BasicDialog", "不对外提示中奖信息：$isChecked")
            // remindSwitch is a suspend function, so it needs a coroutine; lifecycleScope cancels
            // it with the dialog's lifecycle.
            lifecycleScope.launch {
                vm.remindSwitch(isChecked)
            }
        }
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(backgroundAlpha = 0.6f)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.dialog_turntable_setting
    }

}
