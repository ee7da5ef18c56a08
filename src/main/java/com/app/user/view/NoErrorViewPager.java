/*
 * A ViewPager that catches IllegalArgumentException thrown while intercepting touches and reports
 * such an event as not intercepted. It can also hold its scroll position by dropping scrollTo
 * calls while scanScrollEnabled is false.
 */
package com.app.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoErrorViewPager extends ViewPager {
    public boolean scanScrollEnabled = true;

    public NoErrorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException exception) {
            return false;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // While false, every scrollTo request is ignored, so the visible offset stays where it is.
        if (scanScrollEnabled) {
            super.scrollTo(x, y);
        }
    }

    /**
     * Despite the parameter name, true enables scrolling and false blocks it.
     */
    public void setScanScroll(boolean forbid) {
        scanScrollEnabled = forbid;
    }
}
