/*
 * Stand-in for BackgroundLibrary's BLTextView (com.noober.background:core, not served): the app's layouts
 * and bindings use it as a plain AppCompatTextView.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLTextView extends androidx.appcompat.widget.AppCompatTextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
