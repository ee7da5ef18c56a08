/*
 * Reads a display cutout's waterfall insets by forwarding directly to the platform method.
 */
package app.compat;

import android.graphics.Insets;
import android.view.DisplayCutout;

public final class DisplayCutoutWaterfall {
    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }
}
