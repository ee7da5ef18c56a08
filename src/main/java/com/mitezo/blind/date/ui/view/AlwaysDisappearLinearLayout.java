/*
 * A LinearLayout that can be held hidden: while alwaysDisappear is true, every setVisibility call
 * is turned into GONE, whatever value the caller passes.
 */
package com.mitezo.blind.date.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AlwaysDisappearLinearLayout extends LinearLayout {

    public boolean initialized = false;
    public boolean alwaysDisappear = false;

    public AlwaysDisappearLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlwaysDisappearLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        // The guard makes repeat calls do nothing; the only work done is setting the flag.
        if (initialized) {
            return;
        }
        initialized = true;
    }

    public void setAlwaysDisappear(boolean alwaysDisappear) {
        this.alwaysDisappear = alwaysDisappear;
        // Re-applies the current visibility so the new flag takes effect at once. Clearing the
        // flag leaves the view GONE until a caller sets VISIBLE again.
        setVisibility(getVisibility());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(alwaysDisappear ? View.GONE : visibility);
    }
}
