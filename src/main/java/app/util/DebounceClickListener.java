/*
 * Wraps a click listener so that clicks arriving within 800 ms of the last accepted click are
 * dropped.
 */
package app.util;

import android.view.View;

public class DebounceClickListener implements View.OnClickListener {
    public View.OnClickListener listener;
    public long lastClickTime = 0;
    public long intervalMillis = 800;

    public DebounceClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strict, so a click exactly 800 ms later is still dropped. Dropped
        // clicks do not move lastClickTime, and its starting value of 0 lets the first click
        // through.
        if (currentTimeMillis - this.lastClickTime > this.intervalMillis) {
            this.lastClickTime = currentTimeMillis;
            View.OnClickListener viewModelScopes = this.listener;
            if (viewModelScopes != null) {
                viewModelScopes.onClick(v);
            }
        }
    }
}
