/*
 * Marks the window inset types in the mask as visible or hidden on the given builder, then returns
 * it.
 */
package app.compat;

import android.view.WindowInsets;

public final class WindowInsetsBuilderVisibility {
    public static WindowInsets.Builder applyVisible(WindowInsets.Builder builder, int typeMask, boolean visible) {
        return builder.setVisible(typeMask, visible);
    }
}
