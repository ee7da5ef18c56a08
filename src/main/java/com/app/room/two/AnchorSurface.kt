/*
 * Tracks one named SurfaceView and the FrameLayout hosting it; updateParent moves the current view
 * into a new host, and onDestroy clears both references.
 */
package com.app.room.two

import android.view.SurfaceView
import android.widget.FrameLayout
import app.base2.BaseMarker
import app.spans.moveTo
import app.spans.removeFromParent
import com.basic.util.KLog

data class AnchorSurface(val name: String) : BaseMarker {
    var surfaceView: SurfaceView? = null
    var parent: FrameLayout? = null

    fun updateSurface(surfaceView: SurfaceView) {
        saveView()
        this.surfaceView = surfaceView
    }

    fun saveView() {
        surfaceView?.removeFromParent()
    }

    fun updateParent(newParent: FrameLayout) {
        // With no surfaceView yet, the move is skipped, but the new parent is still recorded.
        surfaceView?.moveTo(newParent)
        KLog.logDebug("RoomTwoLog", "$name 更换FrameLayout展示")
        parent = newParent
    }

    fun onDestroy() {
        surfaceView = null
        parent = null
    }
}
