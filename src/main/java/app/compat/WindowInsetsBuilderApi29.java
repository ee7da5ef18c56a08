/*
 * Passes a type mask and insets to WindowInsets.Builder.setInsets and returns that builder so
 * calls can be chained.
 */
package app.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsBuilderApi29 {
    public static WindowInsets.Builder applyInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        return builder.setInsets(typeMask, insets);
    }
}
