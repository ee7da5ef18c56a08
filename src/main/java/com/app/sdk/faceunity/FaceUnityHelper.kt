/*
 * Wraps a lazily built camera manager that runs a face-processing preprocessor, and exposes
 * capture, camera switching and beauty-data saving around the renderer held by that preprocessor.
 * The first use of videoManager sets up the renderer with the runtime key, configures logging, and
 * sets a 480x640 capture at 15 fps. initView installs the capture state listener, takes the
 * renderer out of the preprocessor, loads the beauty data chosen by male, and attaches the preview
 * surface. Until initView runs, renderer is null, so the renderer calls in switchCamera2,
 * saveBeautyData, setCaptureEnabled and release are skipped, and getRenderer throws.
 */
package com.app.sdk.faceunity

import android.view.SurfaceView
import app.basic.toast.AppContextHolder
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.basic.util.KLog
import com.basic.util.Log2FileManager
import com.faceunity.nama.FURenderer
import com.faceunity.nama.utils.CameraUtils
import com.faceunity.nama.utils.LogUtils
import com.faceunity.wrapper.faceunity
import facecapture.CameraStateListenerAdapter
import facecapture.PreprocessorFaceUnity
import facecapture.VideoSource
import io.agora.capture.video.camera.CameraVideoManager
import io.agora.capture.video.camera.VideoCapture
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.video.VideoEncoderConfiguration
import java.io.File
import okio.ByteString.Companion.decodeBase64

class FaceUnityHelper(private val male: Boolean) {

    companion object {
        private const val TAG = "FaceUnity"
    }

    private var viewInitialized: Boolean = false

    /**
     * Built on first access, so the setup and log configuration below run once, the first time any
     * method touches the camera.
     */
    private val videoManager: CameraVideoManager by lazy {
        val context = AppContextHolder.context
        // The key stays null if it cannot be read or decoded
        var bs: ByteArray? = null
        runCatching {
            bs = RuntimeParametersUtil.getRuntimeParameter().faceUnityKey.decodeBase64()?.toByteArray()
        }
        FURenderer.setup(context, bs)
        faceunity.fuSetLogLevel(6)
        faceunity.fuOpenFileLog(
            Log2FileManager.getLogDir() + File.separator + "faceUnity.log",
            10485760,
            5
        )
        LogUtils.setLogLevel(7)
        CameraVideoManager(
            context,
            PreprocessorFaceUnity(context)
        ).apply {
            setPictureSize(480, 640)
            setFrameRate(VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15.value)
            setFacing(0)
            setLocalPreviewMirror(0)
        }
    }

    private var renderer: FURenderer? = null

    var cameraId: Int = 1

    fun switchCamera2() {
        videoManager.switchCamera()
        // Toggles between 0 and 1: from the initial 1, the first switch gives 0 and the next gives
        // 1 again.
        cameraId = 1 - cameraId
        renderer?.onCameraChanged(
            cameraId,
            CameraUtils.getCameraOrientation(cameraId)
        )
    }

    fun saveBeautyData() {
        renderer?.saveBeautyData()
    }

    fun initView(surfaceView: SurfaceView) {
        KLog.logInfo(TAG, "initView")
        viewInitialized = true
        videoManager.setCameraStateListener(CameraStateListenerAdapter(object : VideoCapture.VideoCaptureStateListener {
            override fun onCameraCaptureError(error: Int, msg: String) {
                KLog.logInfo(TAG, "onCameraCaptureError: error:$error $msg")
                // Any capture error stops capture, and nothing here restarts it; only a later
                // setCaptureEnabled(true) starts it again.
                videoManager.stopCapture()
            }

            override fun onFirstCapturedFrame(width: Int, height: Int) {
                KLog.logInfo(TAG, "onFirstCapturedFrame: ${width}x$height")
            }

            override fun onCameraClosed() {
            }

        }))

        // The cast relies on the preprocessor being the PreprocessorFaceUnity that was passed in
        // when the manager was built.
        renderer = (videoManager.preprocessor as PreprocessorFaceUnity).renderer
        renderer?.initBeautyData(male)

        videoManager.setLocalPreview(surfaceView)
    }

    fun setCaptureEnabled(enabled: Boolean) {
        if (enabled) {
            videoManager.startCapture()
            // The renderer call is queued after capture starts, and it is skipped when initView
            // has not yet set renderer.
            renderer?.queueEvent {
                renderer?.onSurfaceCreated()
            }
        } else {
            videoManager.stopCapture()
        }
    }

    fun release() {
        renderer?.queueEvent {
            renderer?.onSurfaceDestroyed()
        }

        setCaptureEnabled(false)
    }

    fun createVideoSource(): IVideoSource {
        return VideoSource()
    }

    fun getRenderer(): FURenderer {
        // Throws until initView has set renderer.
        return renderer ?: throw IllegalStateException("must call init()")
    }

    fun isViewInitialized(): Boolean {
        return viewInitialized
    }
}
