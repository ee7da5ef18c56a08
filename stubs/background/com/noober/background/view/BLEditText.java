/*
 * Stand-in for BackgroundLibrary's BLEditText (com.noober.background:core, not served): the app's layouts
 * and bindings use it as a plain AppCompatEditText.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

public class BLEditText extends androidx.appcompat.widget.AppCompatEditText {
    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
