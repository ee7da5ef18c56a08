/*
 * Animates a LinearLayout inside a CoordinatorLayout from its laid-out position and size toward
 * those of a separate target view as the AppBarLayout it depends on scrolls away. On each app bar
 * change, initTarget captures both views' window positions and sizes once, onDependentViewChanged
 * interpolates between them by the fraction scrolled, and setTran applies the result. At full
 * collapse, or when the app bar cannot scroll, the child is hidden and the target shown in its
 * place.
 */
package com.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.base2.IdRes;

public class StationBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    /**
     * Set from the dependency on each change; it stays null until the first
     * onDependentViewChanged, which is why onLayoutChild checks it.
     */
    public AppBarLayout mDependency;
    public static final int TARGET_VIEW_ID = IdRes.TARGET_VIEW_ID;
    public int targetWidth;
    public int targetHeight;
    /**
     * Target view's window coordinates; the child ends at this point when fully collapsed.
     */
    public float startX;
    public float startY;
    /**
     * Child size minus target size, scaled by the scroll fraction to shrink the child; negative if
     * the target is the larger one.
     */
    public int widthDelta;
    public int heightDelta;
    public View targetView;
    public float layoutStartX;
    public float layoutStartY;
    public int layoutHeight;
    public int layoutWidth;

    public StationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Snaps the child to the target's place and size, shows the target and removes the child from
     * layout; skipped when the child already sits at the target coordinates.
     */
    public final void collapse(LinearLayout child) {
        if (child.getX() != startX || child.getY() != startY) {
            setTran(child, startX, startY, targetWidth, targetHeight);
            targetView.setVisibility(View.VISIBLE);
            child.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull LinearLayout child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull LinearLayout child, @NonNull View dependency) {
        // 获取初始位置
        initTarget(parent, child, dependency);
        // 实时展开
        mDependency = (AppBarLayout) dependency;
        int dependencyScrollRange = mDependency.getTotalScrollRange();
        // With no scroll range the fraction would divide by zero, so the child goes straight to
        // the collapsed state.
        if (dependencyScrollRange == 0) {
            collapse(child);
        } else {
            // Fraction of the app bar scrolled off, 0 when fully expanded and 1 when fully
            // collapsed; for example layoutStartX 100, startX 20 and alpha 0.5 give posX 100 - 80
            // * 0.5 = 60.
            float alpha = Math.abs(dependency.getY()) / dependencyScrollRange;
            float posX = layoutStartX - (layoutStartX - startX) * alpha;
            float posY = layoutStartY - (layoutStartY - startY) * alpha;

            int currentWidth = (int) (layoutWidth - widthDelta * alpha);
            // Height starts from the larger of the two heights; with layoutHeight 200,
            // targetHeight 50 and alpha 0.5 this gives 200 - 150 * 0.5 = 125.
            int currentHeight = (int) (Math.max(layoutHeight, targetHeight) - heightDelta * alpha);

            setTran(child, posX, posY, currentWidth, currentHeight);

            // Only an exact fraction of 1 swaps in the target; at any lower value the target stays
            // invisible but keeps its space.
            boolean yes = alpha == 1;
            targetView.setVisibility(yes ? View.VISIBLE : View.INVISIBLE);
            child.setVisibility(yes ? View.GONE : View.VISIBLE);
        }
        return true;
    }

    /**
     * Moves the view with setX/setY and resizes it through its layout params, which are cast to
     * CoordinatorLayout.LayoutParams, so the view has to be a direct child of a CoordinatorLayout.
     */
    public final void setTran(LinearLayout view, float x, float y, int width, int height) {
        view.setX(x);
        view.setY(y);
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // Accepts every nested scroll on any axis.
        return true;
    }


    @Override
    public boolean onLayoutChild(@NonNull final CoordinatorLayout parent, @NonNull final LinearLayout child, final int layoutDirection) {
        // Re-applies the collapsed state on each layout pass while the app bar has no scroll
        // range, so a layout pass keeps the child collapsed.
        if (mDependency != null) {
            if (mDependency.getTotalScrollRange() == 0) {
                collapse(child);
            }
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    public final void initTarget(CoordinatorLayout parent, LinearLayout child, View dependency) {
        // A nonzero target width marks the values as captured, so they are taken once; if the
        // target still measures 0 wide, capture repeats on the next call.
        if (targetWidth != 0) {
            return;
        }
        AppBarLayout appBar = (AppBarLayout) dependency;
        // Looked up by id within the parent; every position uses getLocationInWindow so child and
        // target share one coordinate space.
        targetView = parent.findViewById(TARGET_VIEW_ID);
        int[] targetLocation = {0, 0};
        targetView.getLocationInWindow(targetLocation);
        startX = targetLocation[0];
        startY = targetLocation[1];
        targetWidth = targetView.getWidth();
        targetHeight = targetView.getHeight();
        int[] childLocation = {0, 0};
        child.getLocationInWindow(childLocation);
        layoutStartX = childLocation[0];
        layoutStartY = childLocation[1];
        layoutWidth = child.getWidth();
        layoutHeight = child.getHeight();
        widthDelta = layoutWidth - targetWidth;
        heightDelta = layoutHeight - targetHeight;
    }
}
