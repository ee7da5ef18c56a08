package app.util;

import java.io.IOException;

public class FileChmodUtils {
    /**
     * chmod is started without waiting for it. Its exit status is never checked; only a failure to
     * start is caught.
     */
    public static void grantFullPermission(String path) {
        // The path is passed as one argument so that spaces in it do not split it.
        String[] command = {"chmod", "777", String.valueOf(path)};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
