/*
 * Base view model that sends UI events through a shared flow and forwards its child view models'
 * events into that same flow. sendUIEvent launches in viewModelScope and emits the event, so
 * callers never suspend. addChildViewModel collects the child's flow in this model's scope and
 * marks the child cleared. When the framework clears this model, onCleared runs its own onDestroy
 * first, then clears each child, then drops the list.
 */
package com.basic

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base2.EmptyListItem
import app.base2.ListItem
import app.basic.toast.AppContextHolder
import app.util.ResourceUtils
import app.spans.SingleClickListener
import com.basic.util.KLog
import java.util.LinkedList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    var cleared = false
        protected set

    private var childViewModels: LinkedList<BaseViewModel>? = null

    private var destroyed = false

    val isDestroyed get() = destroyed

    val uniqueId = ResourceUtils.generateId(AppContextHolder.context)

    /**
     * There is no replay, so an event emitted while nothing collects is lost. Three extra slots
     * hold events for slow collectors, and a fourth pending emit suspends its coroutine.
     */
    private val uiEvents = MutableSharedFlow<ListItem>(
        0,
        extraBufferCapacity = 3,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    val uiEventFlow: SharedFlow<ListItem> = uiEvents.asSharedFlow()

    /**
     * The bound screen's collection of [uiEventFlow]; it ends when that screen is destroyed, so a
     * screen made again (a configuration change) collects anew.
     */
    var uiEventJob: Job? = null

    /**
     * Clicks go to onViewClicked, which by default sends EmptyListItem as the event.
     */
    val clickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            onViewClicked()
        }
    }

    open fun onViewClicked() {
        sendUIEvent(EmptyListItem)
    }

    fun addChildViewModel(childViewModel: BaseViewModel) {
        // Adding itself would collect its own flow and re-emit every event to itself forever.
        if (childViewModel == this) {
            throw RuntimeException("Cannot add yourself.")
        }
        if (childViewModels == null) {
            childViewModels = LinkedList<BaseViewModel>()
        }
        // A repeated add returns here, so a child's flow is never collected twice.
        if (childViewModels?.contains(childViewModel) == true) {
            return
        }

        childViewModels?.add(childViewModel)
        // Forward the child's UI events through this view model
        viewModelScope.launch {
            childViewModel.uiEventFlow.collect {
                sendUIEvent(it)
            }
        }
        childViewModel.markCleared()
    }

    open fun onCreate() {
    }

    open fun markCleared() {
        cleared = true
    }

    fun sendUIEvent(event: ListItem) {
        viewModelScope.launch {
            KLog.logInfo { event }
            uiEvents.emit(event)
        }
    }

    /**
     * This is final, so subclasses hook in through onDestroy instead. The children are cleared
     * recursively after this model's own onDestroy.
     */
    public final override fun onCleared() {
        onDestroy()
        childViewModels?.forEach { viewModel ->
            viewModel.onCleared()
        }
        childViewModels = null
        super.onCleared()
    }

    open fun onDestroy() {
        destroyed = true
    }
}
