/*
 * Base FrameLayout for refresh header and footer views. It holds the current offset, state and
 * completion flag, and maps a drag offset to a RefreshState against the subclass's trigger height.
 */
package com.basic.view.refresh_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.absoluteValue

abstract class RefreshHandler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    abstract fun getTriggerHeight(): Int
    abstract fun getRefreshHeight(): Int
    abstract fun getRefreshType(): RefreshType
    open fun isRefreshEnabled(): Boolean = true
    var offsetY: Int = 0
    var refreshState: RefreshState = RefreshState.None
    var displayView: View = this
    var isRefreshCompleted: Boolean = false


    /**
     * The sign is ignored. With a trigger height of 100, offsets of 40 or -40 give Pulling, 100 or
     * more give ReleaseRefresh, and 0 gives None.
     */
    fun resolveState(offsetY: Int): RefreshState {
        val offset = offsetY.absoluteValue
        return when {
            offset in 1..<getTriggerHeight() -> RefreshState.Pulling
            offset >= getTriggerHeight() -> RefreshState.ReleaseRefresh
            else -> RefreshState.None
        }
    }

    fun updateOffsetAndState(offsetY: Int, state: RefreshState) {
        this.offsetY = offsetY
        this.refreshState = state
        // Returning to None clears the completion flag, so the next refresh starts uncompleted.
        if(state == RefreshState.None){
            this.isRefreshCompleted = false
        }
    }

    abstract fun onStateChanged(oldSate: RefreshState, newState: RefreshState, diffY: Float)
}
