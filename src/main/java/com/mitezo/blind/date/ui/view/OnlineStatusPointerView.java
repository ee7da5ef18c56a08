/*
 * A pointer view with a fixed background drawable that places itself on the circle inscribed in
 * its parent, at the upper-right point at angle π/4, when the parent is a RelativeLayout or
 * FrameLayout. The offset setters shift that spot by fractions of the view's own size and call
 * requestLayout so layout runs again with the new position. Layout reads measured sizes, so it
 * depends on a measure pass having run first.
 */
package com.mitezo.blind.date.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.blind.date.pan.xin.R;

public class OnlineStatusPointerView extends View {
    public OnlineStatusPointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OnlineStatusPointerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static final String TAG = OnlineStatusPointerView.class.getSimpleName();
    public float offsetX = 0.0F;
    public float offsetY = 0.0F;

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    /**
     * For supported parents the passed bounds are thrown away and recomputed; a null parent or any
     * other parent type is logged and keeps them.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        ViewParent parent = getParent();
        boolean supportedParent = false;
        if (parent == null) {
            // a detached view keeps the given bounds
        } else if (parent instanceof RelativeLayout) {
            supportedParent = true;
        } else if (parent instanceof FrameLayout) {
            supportedParent = true;
        } else {
            supportedParent = false;
        }
        if (supportedParent) {
            int selfWidth = getMeasuredWidth();
            int selfHeight = getMeasuredHeight();
            ViewGroup parentView = (ViewGroup) parent;
            int parentWidth = parentView.getMeasuredWidth();
            int parentHeight = parentView.getMeasuredHeight();
            int selfRadius = Math.min(selfWidth, selfHeight) / 2;
            int selfDx = (int) (selfRadius * Math.cos(0.7853982F));
            int parentRadius = Math.min(parentWidth, parentHeight) / 2;
            int parentCenterX = parentWidth / 2;
            int parentCenterY = parentHeight / 2;

            int dx = (int) (parentRadius * Math.cos(0.7853982F));
            int dy = (int) (parentRadius * Math.cos(0.7853982F));
            // Example: a 200x200 parent and a 20x20 view give parentRadius 100, dx and dy 70,
            // selfRadius 10 and selfDx 7, so l = 100+70-10-7 = 153 and t = 30; an offsetX of 0.5
            // then adds 10, giving 163.
            l = parentCenterX + dx - selfRadius - selfDx;
            t = parentCenterY - dy;

            l += (int) (selfWidth * offsetX);
            t += (int) (selfHeight * offsetY);
            r = l + selfWidth;
            b = t + selfHeight;
        } else {
            Log.d(TAG, "not support parent " + parent);
        }
        super.layout(l, t, r, b);
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        requestLayout();
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        requestLayout();
    }

    private void init0() {
        setBackgroundResource(R.drawable.bg_ui_view_online_status_pointer);
    }

    public boolean inited = false;

    /**
     * Public, and guarded by inited, so repeated calls set the background only once.
     */
    public final void init() {
        if (inited) {
            return;
        }
        inited = true;
        init0();
    }

    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        requestLayout();
    }
}
