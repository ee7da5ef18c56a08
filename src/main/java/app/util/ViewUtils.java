/*
 * Switches a view between VISIBLE and GONE; GONE also frees the view's layout space.
 */
package app.util;

import android.view.View;

public class ViewUtils {
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
