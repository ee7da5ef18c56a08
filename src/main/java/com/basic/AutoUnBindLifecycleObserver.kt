/*
 * Observer that attaches to a Lifecycle only while it is alive and detaches once DESTROYED is
 * reached; subclasses can extend removeObserver.
 */
package com.basic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class AutoUnBindLifecycleObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (source.lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            removeObserver(source.lifecycle)
        }
    }

    fun bind(lifecycle: Lifecycle) {
        // DESTROYED is the lowest state, so this matches only it, and a lifecycle that is already
        // dead is never observed.
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            removeObserver(lifecycle)
        } else {
            lifecycle.addObserver(this)
        }
    }

    open fun removeObserver(lifecycle: Lifecycle) {
        lifecycle.removeObserver(this)
    }

}
