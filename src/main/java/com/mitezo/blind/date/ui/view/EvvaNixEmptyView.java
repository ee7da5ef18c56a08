/*
 * A LinearLayout that fills itself from the view_room_empty layout in both constructors.
 */
package com.mitezo.blind.date.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.blind.date.pan.xin.R;

public class EvvaNixEmptyView extends LinearLayout {

    public Context context;

    public EvvaNixEmptyView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    public final void inflateLayout(){
        // Passing this as the root adds the inflated views as this layout's own children.
        View.inflate(context, R.layout.view_room_empty, this);
    }

    public EvvaNixEmptyView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflateLayout();
    }
}
