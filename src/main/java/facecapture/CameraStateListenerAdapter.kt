package facecapture

import io.agora.capture.video.camera.VideoCapture

/**
 * Hands the camera's state (first frame, errors, closed) on to the listener given.
 */
class CameraStateListenerAdapter(private val listener: VideoCapture.VideoCaptureStateListener) :
    VideoCapture.VideoCaptureStateListener by listener
