/*
 * Turns the callbacks of a GiftEventHandler into show, queue and dismiss calls that subclasses
 * implement. A new gift event is shown only when no event is current; otherwise it goes to the
 * queue. Every animation reports back through onCompletedForAnim, which tells the controller
 * either the combo count that was shown or that the animation was aborted. startHandling must be
 * called before any events arrive.
 */
package com.app.sdk.gift_event

import app.gift.event.GiftEventHandler
import app.gift.event.GiftEvent
import app.gift.event.GiftEventManager

abstract class GiftUIHandler(
    giftEventManager: GiftEventManager,
    giftType: Int,
    _priority: Int,
) {
    /**
     * A non-null value means an event is on screen, so new events are queued; it is cleared only
     * after the dismiss animation finishes.
     */
    private var currentGiftEvent: GiftEvent? = null
    private var comboCount = 1

    private val handlerListener = object : GiftEventHandler.GiftListener {
        override fun onShow(giftEvent: GiftEvent?, number: Int?) {
            // The count is overwritten even when the event is only queued, so the next completion
            // reports the latest count; a null number becomes 1.
            comboCount = number ?: 1
            giftEvent?.let {
                if (currentGiftEvent == null) {
                    currentGiftEvent = it
                    showGiftEvent(it, comboCount, onCompletedForAnim)
                } else {
                    queueGiftEvent(it, comboCount, onCompletedForAnim)
                }
            }
        }

        override fun onHide() {
            currentGiftEvent?.let {
                // The Boolean the subclass passes here is ignored; finishing a dismiss is always
                // reported as an abort (true).
                dismissGiftEvent(it) {
                    currentGiftEvent = null
                    onCompletedForAnim.invoke(true)
                }
            }
        }
    }

    private val eventController =
        GiftEventHandler(giftEventManager, giftType, _priority, handlerListener)

    /**
     * The listener reads this field only when it is called, so the declaration order works as long
     * as no callback arrives during construction.
     */
    private val onCompletedForAnim: (Boolean) -> Unit = { isAbort ->
        if (!isAbort) {
            eventController.notifyGiftCountShown(comboCount)
        } else {
            eventController.signalHandler()
        }
    }

    fun startHandling() {
        eventController.start()
    }

    /**
     * A subclass that overrides this without calling super leaves the controller running.
     */
    open fun onAnimationCompleted() {
        eventController.quit()
    }

    /**
     * Start displaying gift event
     */
    abstract fun showGiftEvent(
        giftEvent: GiftEvent,
        comboCount: Int,
        onCompleted: (Boolean) -> Unit,
    )

    /**
     * Dismiss gift event
     */
    abstract fun dismissGiftEvent(giftEvent: GiftEvent, onCompleted: (Boolean) -> Unit)

    /**
     * Queue gift event
     */
    abstract fun queueGiftEvent(giftEvent: GiftEvent, comboCount: Int, onCompleted: (Boolean) -> Unit)
}
