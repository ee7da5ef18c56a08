/*
 * Shows a circular bar after each successful gift send, drains it from 100 to 0 over the
 * configured burst time, then hides it. attachProgressBar comes first, and each send refills the
 * bar and restarts one coroutine in the owner's lifecycle scope.
 */
package com.app.room.three.gift

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.lifecycle.Destroyable
import math.MathUtils
import app.spans.toVisibility
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.basic.view.CircleProgressBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GiftProgressContinuousSendBLogic(_lifecycleOwner: LifecycleOwner) :
    Destroyable {
    private var lifecycleOwner: LifecycleOwner? = _lifecycleOwner
    private var progressBar: CircleProgressBar? = null
    private var progress = 100f
    private var job: Job? = null

    override fun onDestroy() {
        progressBar = null
        lifecycleOwner = null
    }

    fun attachProgressBar(progressBar: CircleProgressBar) {
        this.progressBar = progressBar
        progressBar?.setVisibility(false.toVisibility())
    }

    fun sendGiftSuccess() {
        progress = 100f
        progressBar?.setProgress(progress)
        progressBar?.setVisibility(true.toVisibility())
        // Cancelling the earlier countdown stops two loops from draining the shared progress field
        // at once.
        job?.cancel()
        // Counts the progress down to zero over the burst duration, then hides the bar.
        job = lifecycleOwner?.lifecycleScope?.launch {
            val spend = 100f / RuntimeParametersUtil.systemGiftBurstMillis
            while (isActive) {
                // Each 100 ms tick removes 10000 / burstMillis, so 3000 ms gives about 3.33 per
                // tick, or about 30 ticks.
                progress -= spend * 100
                progressBar?.setProgress(MathUtils.clampMin(0f, progress))
                delay(100)
                // This check runs after the delay, so the bar shows 0 for one tick before it
                // hides.
                if (progress <= 0f) {
                    progressBar?.setVisibility(false.toVisibility())
                    job?.cancel()
                }
            }
        }
    }
}
