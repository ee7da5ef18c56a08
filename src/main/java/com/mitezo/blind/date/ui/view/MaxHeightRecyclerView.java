/*
 * A RecyclerView that caps its measured height at a pixel limit read from a styled attribute; a
 * limit of zero or less leaves measuring unchanged.
 */
package com.mitezo.blind.date.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.resources3.AttributeIds;

public class MaxHeightRecyclerView extends RecyclerView {
    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    public int maxHeight;

    /**
     * When capped, the parent's height spec is replaced by an AT_MOST spec of maxHeight rather
     * than combined with it.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int height;
        if (maxHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } else {
            height = heightSpec;
        }
        super.onMeasure(widthSpec, height);
    }

    public void setMaxHeight(int value) {
        maxHeight = value;
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, AttributeIds.MaxHeightRecyclerView);
        // Reads index 0 with the current field as the default; match_parent and wrap_content come
        // back negative, so they act as no cap.
        maxHeight = array.getLayoutDimension(0, maxHeight);
        array.recycle();
    }
}
