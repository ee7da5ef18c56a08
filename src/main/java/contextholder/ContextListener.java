package contextholder;

import android.content.Context;

/**
 * Callback for a ContextHolder, invoked with each context it is given.
 */
public interface ContextListener {
    void onContextChanged(Context context);
}
