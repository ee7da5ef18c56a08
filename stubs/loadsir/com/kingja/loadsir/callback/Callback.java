/*
 * Stand-in for LoadSir's Callback (com.kingja.loadsir:loadsir, not served): one page state of a
 * page (empty, error, loading, timeout). The subclass names the state's layout; getRootView
 * inflates it and hands taps on it to onReloadEvent.
 */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
    private View rootView;

    protected abstract int onCreateView();

    /** True when the page's own content stays visible under this state's view. */
    public boolean getSuccessVisible() {
        return false;
    }

    /** True consumes the tap; false lets the page reload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public View getRootView(Context context, OnReloadListener onReloadListener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, rootView) && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
