/*
 * A RecyclerView whose height ignores the limit its parent passes down: it always measures against
 * a very large AT_MOST bound, so its height follows its content instead.
 */
package com.app.user.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AtMostHeightRecyclerView extends RecyclerView {
    public AtMostHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtMostHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Shifting Integer.MAX_VALUE right by 2 keeps the size within the 30 bits a MeasureSpec
        // reserves for size, because the top two bits hold the mode.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
