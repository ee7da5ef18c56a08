/*
 * Shows the risk warning dialog when remote config enables it and enough days have passed since
 * the last showing, which is stored per user id.
 */
package app.risk.check

import androidx.fragment.app.FragmentActivity
import app.basic.toast.KvStore
import app.basic.toast.TimeUtil
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.im.ui.risk_warning.RiskWarningDialog
import com.app.user.UserManager
import com.basic.PageManager

/** 风控提示 */
class RiskWarningChecker {

    fun lastTimeKey(): String = "KeyLastTimeRiskWarning_${UserManager.instance.getUserInfo()?._id}"

    fun showIfNeeded() {
        val runtimeConfig = RuntimeParametersUtil.getRuntimeParameter().message_tab_alert_image ?: return
        if (runtimeConfig.is_open != 1) {
            return
        }

        val lastTime = KvStore.getLong(lastTimeKey(), 0L)
        // With no stored time, lastTime is 0, so the elapsed span covers every day since the epoch
        // and the first check passes. For example, 3.5 days elapsed against 7 shows nothing.
        val timeInterval = (System.currentTimeMillis() - lastTime).toDouble() / TimeUtil.MILLIS_PER_DAY
        // 间隔为 0 时默认 7 天
        val day = runtimeConfig.time_interval.let { if (it == 0) 7 else it }
        if (timeInterval >= day) {
            val activity = PageManager.getTopActivity()
            // If the top page is not a FragmentActivity, nothing is shown and no time is saved, so
            // a later call tries again.
            val fragmentActivity = activity as? FragmentActivity ?: return
            RiskWarningDialog.newInstance().show(fragmentActivity.supportFragmentManager, "tip")
            KvStore.putLong(lastTimeKey(), System.currentTimeMillis())
        }
    }
}
