/*
 * A RecyclerView that takes over gestures whose horizontal travel from the touch-down point is at
 * least as large as their vertical travel, and also stops its ancestors from intercepting them.
 */
package com.mitezo.blind.date.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollRecyclerView extends RecyclerView {
    public ScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float downX = 0.0F;
    public float downY = 0.0F;


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean result = super.onInterceptTouchEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = e.getX();
                downY = e.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float deltaX = Math.abs(e.getX() - downX);
                float deltaY = Math.abs(e.getY() - downY);
                // Example: a down at (100,100) and a move to (130,110) give 30 ≥ 10, so it
                // intercepts; a move to (105,140) keeps super's result.
                if (deltaX > 0 || deltaY > 0) {
                    if (deltaX >= deltaY) {
                        requestDisallowInterceptTouchEvent(true);
                        result = true;
                    }
                }
                break;
            }
            // Release always reports no interception, while other actions such as cancel keep
            // super's result.
            case MotionEvent.ACTION_UP: {
                result = false;
                break;
            }
        }
        return result;
    }
}
