/*
 * Passes a type mask and insets to setInsetsIgnoringVisibility, which records insets that apply
 * whether or not those types are shown.
 */
package app.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsBuilderApi30 {
    public static WindowInsets.Builder applyInsetsIgnoringVisibility(WindowInsets.Builder builder, int typeMask, Insets insets) {
        return builder.setInsetsIgnoringVisibility(typeMask, insets);
    }
}
