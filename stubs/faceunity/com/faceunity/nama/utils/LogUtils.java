// Stand-in for FaceUnity Nama (com.faceunity.nama.utils.LogUtils): the module's log level.
package com.faceunity.nama.utils;

public class LogUtils {
    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
