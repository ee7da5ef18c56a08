/*
 * Tracks one named guest's subscribed SurfaceView and the FrameLayout showing it; saveView
 * detaches the view, updateParent moves it elsewhere, and onDestroy drops both references.
 */
package com.app.room.three

import android.view.SurfaceView
import android.widget.FrameLayout
import app.base2.BaseMarker
import app.spans.moveTo
import app.spans.removeFromParent
import com.basic.util.KLog

/**
 * As a data class, equality and hashing use only name, not the view or parent.
 */
data class Guest(
    val name: String,
) : BaseMarker {
    //订阅用户的View
    var surfaceView: SurfaceView? = null

    //展示区
    var parent: FrameLayout? = null

    /**
     * Derived on each read, so onDestroy clearing surfaceView makes this false.
     */
    val isSubscription: Boolean
        get() = surfaceView != null


    fun onDestroy() {
        surfaceView = null
        parent = null
    }

    //界面不在的时候，可以保存
    fun saveView() {
        surfaceView?.removeFromParent()
    }

    //更新Parent
    fun updateParent(newParent: FrameLayout) {
        surfaceView?.moveTo(newParent)
        KLog.logDebug("RoomVM", "$name 更换FrameLayout展示")
        parent = newParent
    }

}
