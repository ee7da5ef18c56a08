/*
 * Reads this app's version name from the package manager and returns an empty string if the lookup
 * throws.
 */
package app.util;

import com.app.MainApplication;

public class AppVersionUtils {
    public static String getVersionName() {
        try {
            return MainApplication.instance.getPackageManager().getPackageInfo(MainApplication.instance.getPackageName(), 0).versionName;
        } catch (Exception unused) {
            return "";
        }
    }
}
