/*
 * Holds one call member's name, whether that member is the local user, and the SurfaceView that
 * shows them with its current container. updateParent moves the view between FrameLayouts.
 * saveView detaches the view but keeps the reference. onDestroy drops both references.
 */
package com.app.room.video_call.video_chat

import android.view.SurfaceView
import android.widget.FrameLayout
import app.base2.BaseMarker
import com.basic.util.KLog
import app.call.PreviewType
import app.spans.removeFromParent

/**
 * 通话成员数据
 * @property isSelf Boolean
 * @property name String
 * @property surfaceView SurfaceView?
 * @property parent FrameLayout?
 * @property previewType PreviewType?
 */
data class ChatUser(val isSelf: Boolean, val name: String) : BaseMarker {
    /**
     * These properties are outside the constructor, so data-class equals, hashCode and copy ignore
     * them.
     */
    var surfaceView: SurfaceView? = null
    var parent: FrameLayout? = null
    var previewType: PreviewType? = null
    fun onDestroy() {
        surfaceView = null
        parent = null
    }

    fun saveView() {
        surfaceView?.let {
            it.removeFromParent()
        }
    }

    fun updateParent(newParent: FrameLayout, isMediaOverlay: Boolean? = null) {

        // With no surfaceView, only the new parent is recorded. A null isMediaOverlay leaves the
        // z-order as it is.
        this.surfaceView?.let {
            // The view is detached first because Android rejects adding a view that still has a
            // parent.
            it.removeFromParent()
            isMediaOverlay?.let { mediaOverlay ->
                it.setZOrderMediaOverlay(mediaOverlay)
            }
            newParent.addView(it)
        }
        KLog.logDebug("VideoChatVM", "${name} 更换FrameLayout展示")
        this.parent = newParent
    }
}
