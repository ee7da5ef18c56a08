/*
 * Drives the SMS step that switches adolescent mode off: it requests a code for the stored phone
 * number, runs a 60-second resend countdown and checks the code the user enters. Results from
 * AdolescentModeHolder are written into observable fields (resendText, hintText, countDown,
 * sendEnabled) that the bound layout reads. phoneNum must be set before sending or checking,
 * because both return early when it is null.
 */
package com.teltarex.verification

import adolescent.AdolescentModeHolder
import adolescent.R
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.basic.BaseViewModel
import com.basic.util.KLog
import app.spans.SingleClickListener
import app.spans.showToast
import kotlinx.coroutines.launch
import app.basic.toast.DrawableUtils

class AdolescentVerificationPhoneAVM : BaseViewModel() {
    var phoneNum: String? = null
        set(value) {
            field = value
            hintText.set("验证码已发送至 $value")
        }
    val resendText: ObservableField<String> = ObservableField("重新发送 59s")
    val hintText: ObservableField<String> = ObservableField("验证码已发送至 $phoneNum")
    /**
     * Holds a color int rather than a count: countDownColor while the timer runs, resendColor once
     * resending is allowed.
     */
    val countDown: ObservableField<Int> = ObservableField(DrawableUtils.getColor(R.color.countDownColor))
    val sendEnabled: ObservableField<Boolean> = ObservableField(false)
    val sendClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            this@AdolescentVerificationPhoneAVM.viewModelScope.launch {
                val phone = phoneNum ?: return@launch
                val result = AdolescentModeHolder.sendSmsCode(phone)
                KLog.logDebug("AdolescentLog", "青少年模式发送验证码result : $result")
                // On failure the button is enabled and no countdown runs, so the user can
                // retry right away.
                if (result.isFailure) {
                    showToast(result.message)
                    resendText.set("重新发送")
                    sendEnabled.set(true)
                    countDown.set(DrawableUtils.getColor(R.color.resendColor))
                    return@launch
                }
                sendEnabled.set(false)
                countDown.set(DrawableUtils.getColor(R.color.countDownColor))
                // Cancelling first makes every successful send restart the countdown from the full
                // 60 s, even if one is still running.
                countDownTimer.cancel()
                countDownTimer.start()
                if (result.isSuccess) {
                    showToast("验证码已发送")
                }
            }
        }
    }
    /**
     * Ticks about once a second for 60 s; onFinish re-enables sending and switches the color back.
     */
    val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onFinish() {
            resendText.set("重新发送")
            sendEnabled.set(true)
            countDown.set(DrawableUtils.getColor(R.color.resendColor))
        }

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left, rounded down: 42500 ms shows as 42s.
            resendText.set("重新发送 (${millisUntilFinished / 1000}s)")
        }
    }

    fun checkCode(smsCode: String) {
        // With no number set this returns before launching, so nothing is checked.
        val phoneNum2: String = phoneNum ?: return
        this.viewModelScope.launch {
            val result = AdolescentModeHolder.checkSmsCode(phoneNum2, smsCode)
            KLog.logDebug("AdolescentLog", "检查手机号验证码正确性result : $result")
            if (result.isFailure) {
                showToast(result.message)
                return@launch
            }
            if (result.isSuccess) {
                // A correct code only acts while the mode is open: the mode is closed, a toast is
                // shown, then onViewClicked runs.
                if (AdolescentModeHolder.isOpen()) {
                    KLog.logInfo("AdolescentLog", "青少年模式已关闭")
                    showToast("青少年模式已关闭")
                    AdolescentModeHolder.closeMode()
                    onViewClicked()
                    return@launch
                } else {
                    return@launch
                }
            } else {
                return@launch
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it no longer writes to the fields after the view model is destroyed.
        countDownTimer.cancel()
    }

    companion object
}
