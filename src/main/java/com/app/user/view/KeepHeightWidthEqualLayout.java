/*
 * A FrameLayout kept square: the height its parent offers is replaced by an exact height equal to
 * the size in the width spec.
 */
package com.app.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * ClassName:KeepHeightWidthEqualLayout
 * Description:保持宽高相等的控件
 */
public class KeepHeightWidthEqualLayout extends FrameLayout {
    public KeepHeightWidthEqualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeepHeightWidthEqualLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Only the width's size is copied, not its mode. Under an AT_MOST width the height is
        // exactly the upper bound, even if the final measured width comes out smaller.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY));
    }
}
