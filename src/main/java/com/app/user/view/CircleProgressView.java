/*
 * Draws a pie-style progress indicator: a full background disc, a filled wedge covering percent of
 * the circle from a start angle, and two stroked rings. Colours, percent and start angle are read
 * from XML attributes in the constructor, and the paints are built once from those colours. The
 * setters store a new value and post a redraw. onSizeChanged computes the rect and radius that
 * onDraw depends on.
 */
package com.app.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.basic.event.StyleableIds;

public class CircleProgressView extends View {

    public float percent;
    public Paint bgPaint, fgPaint, borderPaint, innerBorderPaint;
    public int bgColor;
    public int fgColor;
    public RectF progressRect;
    public float startAngle;
    public float radius;

    public CircleProgressView(Context context, AttributeSet attr) {
        super(context, attr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attr, StyleableIds.CircleProgressView, 0, 0);
        try {
            bgColor = typedArray.getColor(StyleableIds.CircleProgressView_bgColor, 0xffe5e5e5);
            fgColor = typedArray.getColor(StyleableIds.CircleProgressView_fgColor, 0xffff765c);
            percent = typedArray.getFloat(StyleableIds.CircleProgressView_percent, 0);
            // Canvas angles start at 3 o'clock and grow clockwise, so adding 270 puts zero at 12
            // o'clock. An attribute of 0 gives 270, and an attribute of 90 gives 360, which is 3
            // o'clock.
            startAngle = 270 + typedArray.getFloat(StyleableIds.CircleProgressView_startAngle, 0);
        } finally {
            typedArray.recycle();
        }
        initPaints();
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getFgColor() {
        return fgColor;
    }

    public float getPercent() {
        return percent;
    }

    public float getStartAngle() {
        return startAngle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each percent unit is 3.6 degrees, so percent 25 sweeps 90 degrees from startAngle. Both
        // circles are centred at (radius, radius): the outer one is inset 2dp, and the thin black
        // one a further 0.5dp.
        super.onDraw(canvas);
        //draw bg
        canvas.drawArc(progressRect, 0, 360, true, bgPaint);
        //draw progress
        canvas.drawArc(progressRect, startAngle, 3.6f * percent, true, fgPaint);
        //draw outer ring
        canvas.drawCircle(radius, radius, radius - dpToPx(2), borderPaint);
        //draw border
        canvas.drawCircle(radius, radius, radius - dpToPx(2) - dpToPx(0.5f), innerBorderPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        int min = Math.min(w, h);
        super.onSizeChanged(min, min, oldw, oldh);
        // The arc rect spans the full width and height minus padding and 2dp on each side, while
        // the circles use the smaller side. On a non-square view the wedge is therefore oval and
        // the rings are round.
        this.progressRect = new RectF(getPaddingLeft() + dpToPx(2), getPaddingTop() + dpToPx(2),
                w - getPaddingRight() - dpToPx(2), h - getPaddingBottom() - dpToPx(2));
        // Integer division: a 101x120 view gives min 101 and radius 50.
        radius = min / 2;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        refresh();
    }

    public void setFgColor(int fgColor) {
        this.fgColor = fgColor;
        refresh();
    }

    public void setNewPercent(float newPercent) {
        // Progress only moves forward here. A value equal to or below the current percent is
        // ignored, so for example 40 then 30 leaves 40; setPercent can lower it.
        if (newPercent <= this.percent) {
            return;
        }
        setPercent(newPercent);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        refresh();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = 270 + startAngle;
        refresh();
    }

    public final void refresh() {
        // postInvalidate queues the redraw on the UI thread, so the setters may be called from
        // other threads.
        postInvalidate();
    }

    public final int dpToPx(float dp) {
        // Rounds to the nearest pixel. At density 2.75, 2dp becomes 5.5 and rounds to 6 px, and
        // 0.5dp becomes 1.375 and rounds to 1 px.
        return Math.round(getResources().getDisplayMetrics().density * dp);
    }

    public final void initPaints() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);

        fgPaint = new Paint();
        fgPaint.setAntiAlias(true);
        fgPaint.setColor(fgColor);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        // The outer ring shares the foreground colour, while the inner ring below is fixed black.
        borderPaint.setColor(fgColor);
        borderPaint.setStrokeWidth(dpToPx(2));
        borderPaint.setStyle(Paint.Style.STROKE);

        innerBorderPaint = new Paint();
        innerBorderPaint.setAntiAlias(true);
        innerBorderPaint.setColor(0xff000000);
        innerBorderPaint.setStrokeWidth(dpToPx(0.5f));
        innerBorderPaint.setStyle(Paint.Style.STROKE);
    }
}
