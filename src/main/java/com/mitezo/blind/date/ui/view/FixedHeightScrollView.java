/*
 * Caps this ScrollView's height at two-thirds of the display height by replacing the height spec
 * given by the parent before measuring.
 */
package com.mitezo.blind.date.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

/**
 * 最大高度限制为屏幕高度的 2/3
 */
public class FixedHeightScrollView extends ScrollView {

    public Context context;

    public FixedHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FixedHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The cast needs an Activity context. With any other context it throws, the exception
            // is caught and logged, and the parent's original spec is used.
            Activity activity = (Activity) context;
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // The incoming height spec is discarded even when it is tighter. Example: a
            // 1920px-tall display gives AT_MOST 1280.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dm.heightPixels * 2 / 3, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
