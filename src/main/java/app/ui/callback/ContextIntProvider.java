/*
 * Computes an int from a given Context; implementers define its meaning.
 */
package app.ui.callback;

import android.content.Context;

public interface ContextIntProvider {

    int resolveValue(Context context);
}
