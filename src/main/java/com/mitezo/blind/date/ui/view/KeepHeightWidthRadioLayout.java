/*
 * A FrameLayout that can derive one dimension from the other by a ratio. Flags and ratio come from
 * XML attributes at construction, or from setRadio later. They are applied each time onMeasure
 * runs.
 */
package com.mitezo.blind.date.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.resources3.AttributeIds;

public class KeepHeightWidthRadioLayout extends FrameLayout {
    public static final String TAG = KeepHeightWidthRadioLayout.class.getSimpleName();

    /**
     * If both flags are true, heightFromWidth wins and widthFromHeight is ignored.
     */
    public boolean heightFromWidth = false;
    public boolean widthFromHeight = false;
    /**
     * Multiplied by the known side to get the derived side; 1.0 keeps the two equal.
     */
    public float ratio = 1.0f;

    public KeepHeightWidthRadioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeepHeightWidthRadioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public KeepHeightWidthRadioLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightFromWidth) {
            // Example: width 301 with ratio 0.5 gives 150.5, which the int cast truncates to an
            // EXACTLY height of 150.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * ratio), MeasureSpec.EXACTLY);
        } else if (widthFromHeight) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(heightMeasureSpec) * ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Changes only the ratio, not the flags; requestLayout makes the next measure pass use it.
     */
    public void setRadio(float newRatio) {
        ratio = newRatio;
        requestLayout();
    }

    public final void initAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // With no attribute set, the field defaults stay: neither flag set and ratio 1.0.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttributeIds.KeepHeightWidthRadioLayout, defStyleAttr, defStyleRes);
            // The indices are positions within the AttributeIds.KeepHeightWidthRadioLayout array:
            // 1 and 0 feed the two flags, and 2 feeds the ratio.
            heightFromWidth = typedArray.getBoolean(1, false);
            widthFromHeight = typedArray.getBoolean(0, false);
            ratio = typedArray.getFloat(2, 1.0f);
            // The TypedArray is recycled once all three values are copied into fields.
            typedArray.recycle();
        }
    }
}
