/*
 * Holds telephony, location and Wi-Fi system services looked up from a context, and reports the OS
 * release, model and brand from Build, giving an empty string where Build has null.
 */
package app.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceInfo {
    public Context context;
    public LocationManager locationManager;
    public TelephonyManager telephonyManager;
    public final String tag = getClass().getSimpleName();
    public WifiManager wifiManager;

    public DeviceInfo(Context context) {
        // With a null context the constructor returns at once and every field except tag stays
        // null; only the Build getters work then.
        if (context == null) {
            return;
        }
        this.context = context;
        this.telephonyManager = (TelephonyManager) context.getSystemService("phone");
        this.locationManager = (LocationManager) context.getSystemService("location");
        // The Wi-Fi service is fetched through the application context rather than the context
        // passed in.
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
    }

    public String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        return release == null ? "" : release;
    }

    public String getModel() {
        String model = Build.MODEL;
        return model == null ? "" : model;
    }

    public String getBrand() {
        String brand = Build.BRAND;
        return brand == null ? "" : brand;
    }
}
