/*
 * Returns a copy of a dialog config with the dark status bar and cancel-on-outside-touch both
 * turned off.
 */
package com.app.room.three

import app.dialog2.DialogConfig

// 弹窗配置
object DarkStatusBarOffConfig : (DialogConfig) -> DialogConfig {
    override fun invoke(config: DialogConfig): DialogConfig {
        return config.copy(statusBarDarkTheme = false, isCanceledOnTouchOutside = false)
    }
}
