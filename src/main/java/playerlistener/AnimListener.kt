package playerlistener

import com.app.mp4.alphaplayer.model.ScaleType

/** Told when an effect video starts, ends or fails, and the size it plays at. */
interface AnimListener {
    fun startAction()

    fun endAction()

    fun onFail(errorMsg: String?)

    fun onVideoSizeChanged(width: Int, height: Int, scaleType: ScaleType)
}
