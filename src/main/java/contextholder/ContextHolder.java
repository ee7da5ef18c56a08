/*
 * Holds one shared Context and tells registered listeners about it. setContext stores the value,
 * then notifies every listener. addListener first sends a new listener the current context, if
 * set, before registering it. clearContext nulls the field without notifying anyone.
 */
package contextholder;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHolder {
    public volatile Context context;
    /**
     * A copy-on-write set ignores duplicate listeners, and lets listeners be added or removed
     * while setContext iterates.
     */
    public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
        for (ContextListener listener : listeners) {
            listener.onContextChanged(context);
        }
    }

    public void clearContext(){
        this.context = null;
    }

    public void addListener(ContextListener listener) {
        // Reading the volatile field once keeps the null check and the callback on the same value.
        Context context = this.context;
        if (null != context) {
            listener.onContextChanged(context);
        }
        listeners.add(listener);
    }

    public void removeListener(ContextListener listener) {
        listeners.remove(listener);
    }
}
