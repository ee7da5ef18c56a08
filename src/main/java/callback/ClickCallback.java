package callback;

import android.view.View;

import app.spans.SingleClickListener;

/**
 * The click listener a binding Impl puts on a view whose click the layout binds: it calls the
 * binding back with the number of that binding expression.
 */
public final class ClickCallback extends SingleClickListener {
    private final Listener listener;
    private final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onSingleClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
