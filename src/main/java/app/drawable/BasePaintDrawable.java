/*
 * Abstract base for drawables that paint with a single shared Paint, so subclasses only implement
 * draw. The constructor sets up a filled, antialiased grey paint. Alpha, color filter and color
 * calls are applied straight to that paint, and opacity is always reported as translucent.
 */
package app.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 基于内部画笔绘制的 Drawable
 */
public abstract class BasePaintDrawable extends Drawable {

    /**
     * Public and mutable, so subclasses may change its alpha or color while drawing.
     */
    public Paint paint;

    public BasePaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }
}
