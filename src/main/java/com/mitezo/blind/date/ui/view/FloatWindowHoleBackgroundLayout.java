/*
 * A RelativeLayout whose background is always wrapped in a TopCutoutDrawable. The constructors
 * wrap the background set from XML attributes, and setBackground(int) loads a drawable resource
 * and wraps it the same way.
 */
package com.mitezo.blind.date.ui.view;

import app.ui.cutout.TopCutoutDrawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FloatWindowHoleBackgroundLayout extends RelativeLayout {

    public TopCutoutDrawable holeBackground;

    /**
     * Kept so setBackground(int) can resolve resources after construction.
     */
    public Context context;

    public FloatWindowHoleBackgroundLayout(Context context, AttributeSet attrs){
        super(context, attrs);

        this.context = context;
        initHoleBackground(context, attrs, 0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b){
        // Only delegates; child placement is left to RelativeLayout.
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 设置背景资源
     * @param resId drawable 资源 id
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void setBackground(int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        holeBackground = new TopCutoutDrawable(context, drawable);
        // The argument is a Drawable, so this resolves to View.setBackground(Drawable) rather than
        // calling this method again.
        setBackground(holeBackground);
    }

    public final void initHoleBackground(Context context, AttributeSet attrs, int defStyleRes){
        // Runs after the super constructor, so getBackground returns whatever the XML attributes
        // set; that drawable is wrapped in place of the original.
        holeBackground = new TopCutoutDrawable(context, getBackground());
        setBackground(holeBackground);
    }

    public FloatWindowHoleBackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        this.context = context;
        initHoleBackground(context, attrs, defStyleAttr);
    }
}
