/*
 * Stand-in for BackgroundLibrary's BLView (com.noober.background:core, not served): the app's layouts
 * and bindings use it as a plain View.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLView extends android.view.View {
    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
