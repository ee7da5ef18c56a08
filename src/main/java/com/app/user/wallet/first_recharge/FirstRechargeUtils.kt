/*
 * Keeps the user's first-recharge status and coin options, and works out how long the current
 * offer period has left. A single shared instance is reached through `instance`.
 * `requestHaveFirstRecharge` fetches the status on a background scope and stores the flag and
 * options, and a payment listener calls it again after each successful payment. `getCountdownText`
 * formats what `getRemainingTime` computes from the account creation time and the configured
 * period length.
 */
package com.app.user.wallet.first_recharge

import app.basic.toast.TimeUtil
import app.payment.PayChannel
import app.payment.ThirdPartyPayStep
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.user.PayFaithBean
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.wallet.pay.PayEventBLogic
import com.basic.util.KLog
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FirstRechargeUtils {
    /**
     * SupervisorJob keeps one failed request from cancelling the scope, so later requests can
     * still launch.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }
    private val payEventBLogic: PayEventBLogic = PayEventBLogic { event ->
        KLog.logInfo(TAG) {
            val channel = PayChannel.displayName(event.payModel)
            val amount = event.money
            val status = ThirdPartyPayStep.describe(event.payProgress)
            "$channel，支付金额$amount，$status"
        }

        // Only a finished payment triggers a refresh, since that can change `haveFirstPayment` and
        // the options.
        if (event.payProgress == ThirdPartyPayStep.success) {
            requestHaveFirstRecharge()
        }
    }

    var haveFirstPayment = false
        private set

    private var firstOptions: MutableList<PayFaithBean.CoinBean> = mutableListOf()

    companion object {
        private const val TAG = "FirstRechargeLog"

        val instance: FirstRechargeUtils by lazy { FirstRechargeUtils() }
    }

    /**
     * Returns [days, hours, minutes] left in the current period, or an empty list if the creation
     * time is missing or cannot be parsed.
     */
    fun getRemainingTime(): List<Int> {
        val targetDate = UserManager.instance.getUserInfo()?.created_at ?: return emptyList()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val date = dateFormat.parse(targetDate) ?: return emptyList()
        val startTime = date.time + 28800000
        val period = (RuntimeParametersUtil.firstPaymentLimitDays * 24 * 60).toLong()    //换算一个周期的分钟数
        val currentTime = System.currentTimeMillis()    //单位：毫秒
        val nowMin = TimeUtil.toMinutes(currentTime)    //毫秒转分钟
        var startMin = TimeUtil.toMinutes(startTime)
        // Steps the start forward whole periods until it passes now, giving the end of the running
        // period. For example, a 7-day limit gives a period of 10080 minutes.
        while (startMin <= nowMin) {
            startMin += period
        }
        val remainMin = startMin - nowMin  //剩余有效分钟
        val hours = remainMin / 60  //剩余小时
        val days = (hours / 24).toInt() //剩余天数
        val remainingHours = (hours - days * 24).toInt()    //剩余小时（不含天）
        // With remainMin = 1505: hours = 25, days = 1, remainingHours = 1, remainingMinutes = 1505
        // - 1440 - 60 = 5, so the result is [1, 1, 5].
        val remainingMinutes = (remainMin - days * 60 * 24 - remainingHours * 60).toInt()
        val list = mutableListOf<Int>()
        list.add(days)
        list.add(remainingHours)
        list.add(remainingMinutes)
        return list
    }

    /**
     * This is a stable partition: options with `is_user_first` keep their order at the front and
     * the rest follow in their original order. It reorders the shared list in place and returns
     * that same list, not a copy.
     */
    fun sortFirstOptions(): MutableList<PayFaithBean.CoinBean> {
        val middleCoins: MutableList<PayFaithBean.CoinBean> = mutableListOf()
        // Move every option that is not a first-user option to the end of the list
        val iterator = firstOptions.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (!bean.is_user_first) {
                iterator.remove()
                middleCoins.add(bean)
            }
        }

        firstOptions.addAll(middleCoins)
        return firstOptions
    }

    /**
     * The result and callback are handled on the IO scope, so `onSuccess` does not run on the main
     * thread. Failed results, or results with null data, leave the state as it was and skip the
     * callback.
     */
    fun requestHaveFirstRecharge(onSuccess: (() -> Unit)? = null) {
        scope.launch {
            val result = UserRepo().haveFirstRecharge()
            if (result.isSuccess) {
                val bean = result.data ?: return@launch
                haveFirstPayment = bean.have_first_payment
                setFirstOptions(bean.first_options)
                onSuccess?.invoke()
            }
        }
    }

    fun getCountdownText(): Pair<String, String>? {
        val list = getRemainingTime()
        if (list.size < 2) {
            KLog.logError(TAG, "时间转换错误")
            return null
        }
        val days = list[0]
        val hours = list[1]
        val minutes = list[2]
        val dayString = StringBuilder()
        // Days, hours and minutes are zero-padded to two digits. For example, 3, 5 and 7 give "03"
        // and " 天 05 时 07 分".
        if (days < 10) dayString.append("0")
        dayString.append(days)
        val timeString = StringBuilder()
        timeString.append(" 天 ")
        if (hours < 10) timeString.append("0")
        timeString.append("$hours 时 ")
        if (minutes < 10) timeString.append("0")
        timeString.append("$minutes 分")

        KLog.logDebug(TAG, "新人限时福利倒计时：$dayString$timeString")
        return Pair(dayString.toString(), timeString.toString())
    }

    /**
     * Replaces the options, then moves the first entry one place back, so [A, B, C] becomes [B, A,
     * C].
     */
    private fun setFirstOptions(options: List<PayFaithBean.CoinBean>) {
        firstOptions.clear()
        firstOptions.addAll(options)

        // Move the first option to the second position
        if (firstOptions.size > 1) {
            val middleOption = firstOptions[0]
            firstOptions.removeAt(0)
            firstOptions.add(1, middleOption)
        }
    }
}
