/*
 * A TextView that measures itself as a square while visible, using the larger of the two offered
 * sizes as both width and height.
 */
package com.mitezo.blind.date.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.basic.util.KLog;

public class KeepHeightWidthEqualTextView extends TextView {
    public static final String TAG = KeepHeightWidthEqualTextView.class.getSimpleName();

    public KeepHeightWidthEqualTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeepHeightWidthEqualTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = widthMeasureSpec;
        int height = heightMeasureSpec;

        // When the view is not VISIBLE, both specs pass through unchanged.
        if (getVisibility() == VISIBLE) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            KLog.logDebug(TAG, "onMeasure: " + width + " " + height);
            // The larger side wins and both specs become EXACTLY that size. Example: 200 wide by
            // 120 high gives 200x200; 80 by 150 gives 150x150.
            if (width >= height) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            } else {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            heightMeasureSpec = widthMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
