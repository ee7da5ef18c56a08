// Stand-in for Agora's camera capture library (io.agora.capture.video.camera.VideoCapture): holds the
// camera state listener type.
package io.agora.capture.video.camera;

public abstract class VideoCapture {

    public interface VideoCaptureStateListener {
        void onFirstCapturedFrame(int width, int height);

        void onCameraCaptureError(int error, String message);

        void onCameraClosed();
    }
}
