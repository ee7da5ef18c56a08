// Stand-in for FaceUnity Nama (com.faceunity.nama.FURenderer): renders nothing. It keeps the beauty
// parameters in memory, starts them from the saved ones (or the defaults for the user's gender) and
// saves them to the app's preferences when asked.
package com.faceunity.nama;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class FURenderer {
    /** The beauty parameters, each from 0 to 1: skin smoothing, whitening, ruddiness, face thinning, eye enlarging. */
    public static final String BLUR_LEVEL = "blur_level";
    public static final String COLOR_LEVEL = "color_level";
    public static final String RED_LEVEL = "red_level";
    public static final String CHEEK_THINNING = "cheek_thinning";
    public static final String EYE_ENLARGING = "eye_enlarging";
    public static final String[] BEAUTY_PARAMS = {BLUR_LEVEL, COLOR_LEVEL, RED_LEVEL, CHEEK_THINNING, EYE_ENLARGING};

    private static final String PREFS = "faceunity_beauty";

    private final Handler renderHandler = new Handler(Looper.getMainLooper());
    private final SharedPreferences prefs;
    private final Map<String, Float> beautyParams = new LinkedHashMap<>();
    private boolean surfaceCreated;
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int cameraOrientation = 270;

    public FURenderer(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Registers the SDK with its authentication data; the stand-in needs none to run. */
    public static void setup(Context context, byte[] authPack) {
    }

    public void initBeautyData(boolean male) {
        float[] defaults = male ? new float[]{0.5f, 0.2f, 0.2f, 0.1f, 0.1f} : new float[]{0.7f, 0.5f, 0.4f, 0.4f, 0.4f};
        for (int i = 0; i < BEAUTY_PARAMS.length; i++) {
            beautyParams.put(BEAUTY_PARAMS[i], prefs.getFloat(BEAUTY_PARAMS[i], defaults[i]));
        }
    }

    public void saveBeautyData() {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, Float> param : beautyParams.entrySet()) {
            editor.putFloat(param.getKey(), param.getValue());
        }
        editor.apply();
    }

    public float getBeautyParam(String name) {
        Float value = beautyParams.get(name);
        return value == null ? 0f : value;
    }

    public void setBeautyParam(String name, float value) {
        beautyParams.put(name, Math.max(0f, Math.min(1f, value)));
    }

    public void onSurfaceCreated() {
        surfaceCreated = true;
    }

    public void onSurfaceDestroyed() {
        surfaceCreated = false;
    }

    public void onCameraChanged(int cameraFacing, int cameraOrientation) {
        this.cameraFacing = cameraFacing;
        this.cameraOrientation = cameraOrientation;
    }

    /** Runs the event before the next frame; the stand-in has no render thread, so on the main looper. */
    public void queueEvent(Runnable event) {
        renderHandler.post(event);
    }
}
