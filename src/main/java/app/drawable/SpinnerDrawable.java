/*
 * Draws a stepping loading spinner of 12 spokes. A repeating ValueAnimator drives the angle, and
 * each update snaps it to a 30-degree step and invalidates the drawable. draw then rotates one
 * cached spoke path around the center with varying alpha. start attaches this object as the update
 * listener and stop detaches it, so frames advance only between those calls.
 */
package app.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

/**
 * 转圈等待绘制
 */
public class SpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public int angle = 0;

    public int lastWidth = 0;
    public int lastHeight = 0;
    public Path spokesPath = new Path();

    public SpinnerDrawable() {
        super();
        // Runs from 30 to 3600 over 10 seconds with a null (linear) interpolator, which is one
        // turn per second, restarting endlessly.
        animator = ValueAnimator.ofInt(30, 360 * 10);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();

        // The spoke radius is width/22 but at least 1; at a width of 220 it is 10, giving a
        // rounded bar from x=170 to x=220 at mid-height.
        float radius = Math.max(1, width / 22f);
        // The path is rebuilt only when the bounds size changes; otherwise the cached path is
        // reused each frame.
        if (lastWidth != width || lastHeight != height) {
            spokesPath.reset();
            spokesPath.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            spokesPath.addRect(width - radius * 5, height / 2f - radius, width - radius, height / 2f + radius, Path.Direction.CW);
            spokesPath.addCircle(width - radius * 5, height / 2f, radius, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(angle, width / 2f, height / 2f);
        // Each of the 12 passes turns a further 30 degrees, so the spokes cover the full circle.
        // Alpha grows by 17 per spoke starting at 85, which produces the fading tail.
        for (int i = 0; i < 12; i++) {
            paint.setAlpha(17 * (i + 5));
            canvas.rotate(30f, width / 2f, height / 2f);
            canvas.drawPath(spokesPath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // 防止过度平滑, 控制每次只旋转 30 度
        angle = ((int) valueAnimator.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The listener is added only when starting and removed in stop, so repeated start
            // calls never register it twice.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
