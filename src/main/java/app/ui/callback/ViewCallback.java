/*
 * Single-method click callback that receives the clicked View.
 */
package app.ui.callback;

import android.view.View;

public interface ViewCallback{
    void onViewClick(View view);
}
