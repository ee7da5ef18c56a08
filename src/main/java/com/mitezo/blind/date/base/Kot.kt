/*
 * A lifecycle observer with one annotated handler, which is called on each resume once the
 * observer is added to a lifecycle.
 */
package com.mitezo.blind.date.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class Kot : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {

    }

}
