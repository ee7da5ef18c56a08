/*
 * Draws a rounded, gradient-filled line under a row of page items and slides it as pages scroll.
 * The row's geometry arrives as PageItem lists through onItemsChanged. Each onPageScrolled call
 * blends the current and next item's bounds by the scroll fraction into indicatorRect and requests
 * a redraw. onDraw then fills that rect using a LinearGradient built from startColor and endColor.
 * The mode chooses whether the line follows the item edges, the content edges, or a fixed width
 * centered on the item.
 */
package com.mitezo.blind.date.ui.view;

import indicator.Lazy;

import ui.pager.PageChangeListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import app.util.DensityUtil;

import pagemodel.PageItem;

public class AppLinePagerIndicator extends View implements PageChangeListener {

    public static enum GradientDirection {
        LeftToRight,
        TopToBottom,
    }

    // 0：线条随条目宽度；1：线条随内容宽度；2：固定线宽并居中
    public int mode;

    public float lineHeight;

    /**
     * Read only in mode 2, where it sets the line's length; modes 0 and 1 take the length from the
     * item or content bounds.
     */
    public float lineWidth;

    // 线条两端向内收缩的水平偏移
    public float xOffset;

    // 线条距底部的偏移
    public float yOffset;

    // 圆角半径
    public float roundRadius;

    public GradientDirection gradientDirection = GradientDirection.LeftToRight;

    // 线条左、右端移动的插值器
    public Interpolator startInterpolator = new LinearInterpolator();
    public Interpolator endInterpolator = new LinearInterpolator();

    // 渐变起止颜色
    public int startColor = 0xFFFF0000;
    public int endColor = 0xFF000000;

    /**
     * Created in initView as an anti-aliased fill paint, and given the gradient as its shader on
     * every draw.
     */
    public Paint paint;

    public LinearGradient gradient;            // 渐变渲染
    public RectF indicatorRect = new RectF();  //最终矩形
    /**
     * onDraw compares this rect with indicatorRect; while any edge differs by 1px or more, the
     * gradient is rebuilt on each draw.
     */
    public RectF targetRect = new RectF();

    /**
     * Null until onItemsChanged runs; onPageScrolled does nothing while it is null or empty.
     */
    public List<PageItem> pageItems;

    public AppLinePagerIndicator(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Sizes are given in dp and converted to pixels, so the line keeps the same physical size on
     * screens of any density.
     */
    public final void initView(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // 默认3，单位dp
        lineHeight = DensityUtil.dpToPx(context, 3.0f);
        // 默认10，单位dp
        lineWidth = DensityUtil.dpToPx(context, 10.0f);
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        // A null argument falls back to a linear interpolator, so onPageScrolled can always call
        // getInterpolation on this field.
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        // As with the start interpolator, null is replaced by a linear one.
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public int getStartColor() {
        return startColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public GradientDirection getGradientDirection() {
        return gradientDirection;
    }

    public void setGradientDirection(GradientDirection gradientDirection) {
        this.gradientDirection = gradientDirection;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        // Any value other than 0, 1 or 2 throws, and the current mode is left unchanged.
        if (mode != 2 && mode != 0 && mode != 1) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // A new shader is built when none exists yet or when indicatorRect has moved 1px or more
        // from targetRect on any edge.
        if (gradient == null
                || Math.abs(indicatorRect.left - targetRect.left) >= 1.0f
                || Math.abs(indicatorRect.top - targetRect.top) >= 1.0f
                || Math.abs(indicatorRect.right - targetRect.right) >= 1.0f
                || Math.abs(indicatorRect.bottom - targetRect.bottom) >= 1.0f) {
            if (gradientDirection == GradientDirection.LeftToRight) {
                // This gradient runs diagonally from the rect's top-left corner to its
                // bottom-right corner. The other branch runs it straight down the left edge, from
                // top to bottom.
                gradient = new LinearGradient(indicatorRect.left, indicatorRect.top, indicatorRect.right, indicatorRect.bottom, startColor, endColor, Shader.TileMode.CLAMP);
            } else {
                gradient = new LinearGradient(indicatorRect.left, indicatorRect.top, indicatorRect.left, indicatorRect.bottom, startColor, endColor, Shader.TileMode.CLAMP);
            }
        }
        paint.setShader(gradient);
        canvas.drawRoundRect(indicatorRect.left, indicatorRect.top, indicatorRect.right, indicatorRect.bottom, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageItems == null || pageItems.isEmpty()) {
            return;
        }

        // The item at position + 1 is the one the line moves toward as positionOffset goes from 0
        // to 1.
        PageItem current = Lazy.itemAt(pageItems, position);
        PageItem next = Lazy.itemAt(pageItems, position + 1);

        float leftX;
        float nextLeft;
        float rightX;
        float nextRight;
        if (mode == 0) {
            // 条目两端减去水平偏移
            leftX = current.left + xOffset;
            nextLeft = next.left + xOffset;
            rightX = current.right - xOffset;
            nextRight = next.right - xOffset;
        } else if (mode == 1) {
            // 内容两端减去水平偏移
            leftX = current.contentLeft + xOffset;
            nextLeft = next.contentLeft + xOffset;
            rightX = current.contentRight - xOffset;
            nextRight = next.contentRight - xOffset;
        } else {
            // 固定线宽，居中于条目
            leftX = current.left + (current.width() - lineWidth) / 2;
            nextLeft = next.left + (next.width() - lineWidth) / 2;
            rightX = current.left + (current.width() + lineWidth) / 2;
            nextRight = next.left + (next.width() + lineWidth) / 2;
        }

        // Each end moves from the current item toward the next item by its own interpolator, so
        // the two ends can travel at different rates. Example, linear, offset 0.5: leftX 125 and
        // nextLeft 185 give left = 155.
        indicatorRect.left = leftX + (nextLeft - leftX) * startInterpolator.getInterpolation(positionOffset);
        indicatorRect.right = rightX + (nextRight - rightX) * endInterpolator.getInterpolation(positionOffset);
        // Places the line lineHeight tall, yOffset above the view's bottom. Example: height 40,
        // lineHeight 6, yOffset 2 gives top 32 and bottom 38.
        indicatorRect.top = getHeight() - lineHeight - yOffset;
        indicatorRect.bottom = getHeight() - yOffset;
        // Schedules onDraw, which paints the rect just computed.
        invalidate();
    }

    /**
     * Left empty: the line's position comes only from onPageScrolled offsets.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onItemsChanged(List<PageItem> itemList) {
        // Only stores the list; nothing is redrawn until the next onPageScrolled call reads it.
        pageItems = itemList;
    }
}
