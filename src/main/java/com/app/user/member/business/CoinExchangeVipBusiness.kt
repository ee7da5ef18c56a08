/*
 * Decides whether to offer a coin-for-VIP exchange dialog during a video call, and carries out the
 * exchange. start first runs quick checks: nothing already running, no dialog open, per-room
 * counter under 100, and the user is not female, admin or member. It then launches a coroutine in
 * the activity's lifecycle scope that checks the config and coin balance, may wait, rechecks after
 * a refresh, bumps the room counter and shows the dialog. The running flag, the low-coin flag and
 * both dialog references live in this object and are shared across calls, and dismiss listeners
 * clear the references.
 */
package com.app.user.member.business

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base2.BaseDataBindingActivity
import app.basic.toast.KvStore
import app.basic.toast.TimeUtil
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.member.datasource.repository.CoinExchangeVipRepositoty
import com.app.user.member.ui.member.coin_exchange_vip.CoinExchangeVipDialog
import com.app.user.wallet.UserWalletManager
import com.basic.dialog.BasicDialog
import com.basic.dialog.BasicDialogRepo
import com.basic.util.KLog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

object CoinExchangeVipBusiness {

    fun start(activity: BaseDataBindingActivity<*>, videoCallPrice: Int, roomId: String) {
        // inProgress is cleared in the coroutine's finally block and exchangeDialog by its dismiss
        // listener, so start can run again only after both are reset.
        if (inProgress.get() || exchangeDialog != null)
            return
        //每个房间的检查次数有上限
        val count = KvStore.getInt(buildRoomKey(roomId), 0)
        if (count >= 100) {
            KLog.logDebug(TAG, "这次通话，业务检查次数超限")
            return
        }

        val authUserInfoBean = UserManager.instance.getUserInfo()
        if (authUserInfoBean?.profile?.isFemale == true) { //女的用户
            KLog.logDebug(TAG, "是女用户")
            return
        }
        if (UserManager.instance.getUserInfo()?.isAdmin() == true) { //主播
            KLog.logDebug(TAG, "是主播")
            return
        }
        if (UserManager.instance.getMemberManager().isMember()) { //是VIP
            KLog.logDebug(TAG, "是VIP")
            return
        }
        // This is set before launching, so any start call made while the coroutine runs, including
        // during the 20-second wait, returns early.
        inProgress.set(true)
        activity.lifecycleScope.launch {
            try {
                val config = RuntimeParametersUtil.getRuntimeParameter().coinExchangeVipConfig
                if (config == null) {
                    KLog.logDebug(TAG, "没有兑换配置")
                    return@launch
                }
                if (UserWalletManager.instance.coin < config.min_coin_amount) {
                    KLog.logDebug(TAG, "心意不足触发: ${UserWalletManager.instance.coin} < ${config.min_coin_amount}")
                    // The flag outlives this call, so the next start that passes the balance check
                    // waits 20 seconds before showing the dialog.
                    insufficientCoinTriggered = true
                    return@launch
                }
                KLog.logDebug(TAG, "兑换配置:${config}")
                if (insufficientCoinTriggered) { //之前心意不足触发过，延迟20秒再弹
                    // If the scope is cancelled during this delay, finally still clears
                    // inProgress, but the low-coin flag stays true.
                    delay(TimeUtil.MILLIS_PER_SECOND * 20L)
                    insufficientCoinTriggered = false
                }

                // The balance may have changed since the first check, so it is read again after
                // refreshCoin against the same minimum.
                UserWalletManager.instance.refreshCoin() //再刷新下心意
                if (UserWalletManager.instance.coin < config.min_coin_amount) {
                    KLog.logDebug(TAG, "心意不足触发: ${UserWalletManager.instance.coin} < ${config.min_coin_amount}")
                    insufficientCoinTriggered = true
                    return@launch
                }
                //记录
                KvStore.putInt(buildRoomKey(roomId), count + 1)

                val dialog = CoinExchangeVipDialog.Factory.newInstance(videoCallPrice, config.auto_exchange_countdown)
                exchangeDialog = dialog
                // Clearing the reference lets start run again, and exchange will not dismiss a
                // dialog that is already gone.
                dialog.addOnDismissListener {
                    exchangeDialog = null
                }
                dialog.show(activity.supportFragmentManager, TAG)
            } finally {
                inProgress.set(false) //全部执行完解锁
                KLog.logDebug(TAG, "结束或被取消")
            }
        }
    }

    /**
     * For example, roomId "42" gives "CoinExchangeVip_42".
     */
    fun buildRoomKey(roomId: String): String = TAG + "_" + roomId

    @SuppressLint("StaticFieldLeak")
    private var helpDialog: BasicDialog<*>? = null

    @SuppressLint("StaticFieldLeak")
    private var exchangeDialog: CoinExchangeVipDialog? = null

    fun showExchangeHelp(activity: FragmentActivity) {
        val config = RuntimeParametersUtil.getRuntimeParameter().coinExchangeVipConfig
        if (config == null) {
            KLog.logDebug(TAG, "showExchangeHelp 没有兑换配置")
            return
        }
        val dialog = BasicDialogRepo.confirm(
            content = "使用${config.coin_amount}心意兑换${config.vip_days}天会员，即可享受视频通话半价权限，倒计时结束后将自动兑换",
            textRight = "立即兑换",
            onClickRight = {
                it.lifecycleScope.launch {
                    exchange(activity)
                }
            })
        helpDialog = dialog
        dialog.addOnDismissListener {
            helpDialog = null
        }
        dialog.show(activity.supportFragmentManager, "exchangeHelp")
    }

    suspend fun exchange(activity: FragmentActivity) {
        val loadingDialog = BasicDialogRepo.loading()
        loadingDialog.show(activity.supportFragmentManager, "loading")
        // On failure only the loading dialog is closed, and the exchange and help dialogs stay
        // open.
        if (CoinExchangeVipRepositoty().exchange().isFailure) {
            loadingDialog.dismissAllowingStateLoss()
            return
        }
        // Either dialog may be null here, so only the ones still shown are dismissed before user
        // info is refreshed.
        exchangeDialog?.dismissAllowingStateLoss()
        helpDialog?.dismissAllowingStateLoss()
        loadingDialog.dismissAllowingStateLoss()
        UserRepo().refreshUserInfo()
    }

    private const val TAG = "CoinExchangeVip"
    private val inProgress = AtomicBoolean(false) //正在进行中
    private var insufficientCoinTriggered = false  //是否心意不足触发过
}
