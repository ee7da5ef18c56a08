// Stand-in for FaceUnity Nama's native wrapper (com.faceunity.wrapper.faceunity): the SDK's own logging.
// The stand-in renders nothing, so it has nothing to log; it keeps the settings.
package com.faceunity.wrapper;

public class faceunity {
    private static int logLevel;
    private static String logFile;

    public static int fuSetLogLevel(int level) {
        logLevel = level;
        return 1;
    }

    public static int fuOpenFileLog(String path, int maxSize, int maxFiles) {
        logFile = path;
        return 1;
    }
}
