/*
 * Shows the first-recharge countdown through LiveData for the UI. `refresh` fills in the values at
 * once, then starts a loop that updates them once a minute from the shared `FirstRechargeUtils`
 * instance.
 */
package com.app.user.wallet.first_recharge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.basic.BaseViewModel
import com.basic.util.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FirstRechargeViewModel: BaseViewModel() {
    companion object {
        private const val TAG = "FirstRechargeLog"
    }

    var countDownJob: Job? = null
        private set
    val limitedOfferText: MutableLiveData<String> = MutableLiveData<String>()
    val dayCount: MutableLiveData<String> = MutableLiveData<String>()
    val countdownText: MutableLiveData<String> = MutableLiveData<String>()

    override fun onDestroy() {
        super.onDestroy()
        KLog.logDebug(TAG, "viewModel onDestroy")
    }

    private fun startCountDown() {
        countDownJob = viewModelScope.launch(Dispatchers.IO) {
            // The loop stops when `viewModelScope` is cancelled. The first tick comes a minute
            // after `refresh` because of the delay.
            while (isActive) {
                delay(1000 * 60)//每分钟检查一次
                KLog.logInfo(TAG, "一分钟了 刷新时间")
                // LiveData `value` may only be set on the main thread, so the update switches
                // there.
                withContext(Dispatchers.Main) {
                    updateCountdownText()
                }
            }
        }
    }

    private fun updateCountdownText() {
        val pair = FirstRechargeUtils.instance.getCountdownText()
        // When no countdown text is available, the previous LiveData values stay as they were.
        pair?.let {
            val days = RuntimeParametersUtil.firstPaymentLimitDays
            limitedOfferText.value = "限时${days}天，剩余："
            dayCount.value = pair.first
            countdownText.value = pair.second
        }
    }

    fun refresh() {
        updateCountdownText()
        startCountDown()
    }
}
