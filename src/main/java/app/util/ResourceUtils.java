/*
 * Thin helpers over Android resources and the window: colors and strings by resource id,
 * process-local ids from a shared counter, status and navigation bar heights read from framework
 * dimensions, and the status bar icon mode.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import java.util.concurrent.atomic.AtomicInteger;

import app.window.SystemBarsKt;

public class ResourceUtils {
    private static final AtomicInteger nextId = new AtomicInteger(1);

    /**
     * The color is resolved with a null theme, so theme attributes are not applied.
     */
    public static int getColor(Context context, int i) {
        return ResourcesCompat.getColor(context.getResources(), i, null);
    }

    public static String getString2(Context context, int i) {
        return context.getResources().getString(i);
    }

    /**
     * A number not handed out before in this process, for telling instances apart.
     */
    public static int generateId(Context context) {
        // The counter starts at 1, and AtomicInteger gives concurrent callers distinct values.
        // context is not consulted, and after Integer.MAX_VALUE the values wrap to negative
        // numbers.
        return nextId.getAndIncrement();
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    public static int getNavBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    /**
     * Light mode gives dark status bar icons, for a light page.
     */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        SystemBarsKt.setStatusBarDarkTheme(activity.getWindow(), light);
    }

    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    private static int getSystemDimension(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the framework has no dimension by that name, so the height
        // comes back as 0 rather than throwing.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
