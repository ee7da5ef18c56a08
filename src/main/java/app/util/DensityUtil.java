/*
 * Reads the Context's display metrics. Sizes in dp and sp are multiplied by density or
 * scaledDensity and rounded to the nearest pixel, while screen size and status bar height are read
 * directly from the metrics or from ResourceUtils.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts dp to pixels and reads the screen's size.
 */
public class DensityUtil {
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds half up for positive sizes: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dpToPxFloat(context, dp) + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return ResourceUtils.getStatusBarHeight(context);
    }
}
