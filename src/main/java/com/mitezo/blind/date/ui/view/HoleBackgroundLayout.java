/*
 * A RelativeLayout whose background is always wrapped in a CornerCutoutDrawable. The constructors
 * wrap the background set from XML attributes, and setBackground(int) loads a drawable resource
 * and wraps it the same way.
 */
package com.mitezo.blind.date.ui.view;

import app.ui.cutout.CornerCutoutDrawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HoleBackgroundLayout extends RelativeLayout {

    public CornerCutoutDrawable holeBackground;

    /**
     * Kept so setBackground(int) can resolve resources after construction.
     */
    public Context context;

    public HoleBackgroundLayout(Context context, AttributeSet attrs){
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
        holeBackground = new CornerCutoutDrawable(context, drawable);
        // The argument is a Drawable, so this resolves to View.setBackground(Drawable), not back
        // to this method.
        setBackground(holeBackground);
    }

    public final void initHoleBackground(Context context, AttributeSet attrs, int defStyleRes){
        // Runs after the super constructor, so getBackground holds the XML background, which is
        // then wrapped.
        holeBackground = new CornerCutoutDrawable(context, getBackground());
        setBackground(holeBackground);
    }

    public HoleBackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        this.context = context;
        initHoleBackground(context, attrs, defStyleAttr);
    }
}
