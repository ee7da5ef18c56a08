/*
 * Callback with one method receiving a Context and a View together.
 */
package app.callback;

import android.content.Context;
import android.view.View;

public interface ContextViewListener {
    void onContextView(Context context, View view);
}
