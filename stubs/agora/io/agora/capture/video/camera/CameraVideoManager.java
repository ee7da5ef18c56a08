// Stand-in for Agora's camera capture library (io.agora.capture.video.camera.CameraVideoManager): a camera
// device stand-in. It opens no camera: starting capture reports a first frame of the picture size,
// stopping it reports the camera closed, on the main looper.
package io.agora.capture.video.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.capture.framework.modules.processors.IPreprocessor;

public class CameraVideoManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final IPreprocessor preprocessor;
    private VideoCapture.VideoCaptureStateListener listener;
    private SurfaceView localPreview;
    private int pictureWidth = 640;
    private int pictureHeight = 480;
    private int frameRate = 15;
    private int facing;
    private int mirrorMode;
    private boolean capturing;

    public CameraVideoManager(Context context, IPreprocessor preprocessor) {
        this.context = context;
        this.preprocessor = preprocessor;
    }

    public IPreprocessor getPreprocessor() {
        return preprocessor;
    }

    public void setPictureSize(int width, int height) {
        pictureWidth = width;
        pictureHeight = height;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setLocalPreviewMirror(int mode) {
        mirrorMode = mode;
    }

    public void setLocalPreview(SurfaceView view) {
        localPreview = view;
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
        this.listener = listener;
    }

    public void startCapture() {
        if (capturing) {
            return;
        }
        capturing = true;
        final int width = pictureWidth;
        final int height = pictureHeight;
        mainHandler.post(() -> {
            if (capturing && listener != null) {
                listener.onFirstCapturedFrame(width, height);
            }
        });
    }

    public void stopCapture() {
        if (!capturing) {
            return;
        }
        capturing = false;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onCameraClosed();
            }
        });
    }

    /**
     * Only flips the stored facing value between 0 and 1 and touches no camera, whereas the
     * library switches the open camera between front and back.
     */
    public void switchCamera() {
        facing = facing == 0 ? 1 : 0;
    }
}
