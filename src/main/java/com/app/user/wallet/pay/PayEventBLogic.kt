/*
 * Wraps the default EventBus so one object can post pay events and, if built with a callback, also
 * receive them on the main thread through its own coroutine scope. Calling onDestroy unsubscribes
 * it and cancels that scope, so it must be called when the owner goes away.
 */
package com.app.user.wallet.pay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.lifecycle.Destroyable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import money.MoneyType

class PayEventBLogic(private val consume: ((PayEvent) -> Unit)? = null): Destroyable {

    /**
     * Only an instance built with a callback subscribes to the bus; a send-only instance never
     * registers, and onDestroy skips unregistering it.
     */
    private val isRegistered = (consume != null)

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    init {
        // Checking the bus first prevents registering the same object twice.
        if (isRegistered && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun consumePayEvent(event: PayEvent) {
        // Delivery is relaunched in the scope, so once the scope is cancelled the callback no
        // longer runs.
        scope.launch {
            consume?.invoke(event)
        }
    }

    override fun onDestroy() {
        if (isRegistered && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cancelling last stops any pending deliveries and posts, and later sends are dropped too.
        scope.cancel()
    }

    // Only coin payments are broadcast
    fun sendPayEvent(moneyType: Int, payModel: Int, payProgress: Int, money: Number) {
        if(moneyType != MoneyType.COIN) return
        scope.launch {
            EventBus.getDefault().post(PayEvent(payModel, payProgress, money))
        }
    }
}
