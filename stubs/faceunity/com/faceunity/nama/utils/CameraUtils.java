// Stand-in for FaceUnity Nama (com.faceunity.nama.utils.CameraUtils): the camera's sensor orientation.
package com.faceunity.nama.utils;

import android.hardware.Camera;

public class CameraUtils {

    /** The device's answer where it has the camera, else the usual 270 degrees (front) or 90 (back). */
    @SuppressWarnings("deprecation")
    public static int getCameraOrientation(int cameraFacing) {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
                Camera.getCameraInfo(id, info);
                if (info.facing == cameraFacing) {
                    return info.orientation;
                }
            }
        } catch (RuntimeException ignored) {
        }
        return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
    }
}
