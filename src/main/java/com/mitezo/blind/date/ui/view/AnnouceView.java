/*
 * A LinearLayout with no added behavior; both constructors pass their arguments straight to the
 * parent, so it can be inflated from XML.
 */
package com.mitezo.blind.date.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AnnouceView extends LinearLayout {
    public AnnouceView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public AnnouceView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }
}
