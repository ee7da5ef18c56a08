// Stand-in for Android-PickerView's WheelView (com.contrarywind.view.WheelView): a wheel of text items,
// the current one in the middle between two divider lines. Dragging it up or down moves the items and
// settles on the one nearest the middle; a tap above or below the middle moves that item there. Each
// item the user settles on is told to the OnItemSelectedListener; setCurrentItem moves the wheel
// without telling it. The items come from the app's list type (app.data.IndexedList).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.listener.OnItemSelectedListener;

import app.data.IndexedList;

/**
 * Unlike the library's WheelView, releasing a drag jumps straight to the nearest item, with no
 * fling from the finger's speed and no smooth scroll into place, and the listener is called at
 * once from settle.
 */
public class WheelView extends View {
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private IndexedList<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private int currentItem;
    /** How far the items are dragged from the current one, in pixels (positive: towards the later items). */
    private float offset;
    private float downY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        setTextSize(20f);
    }

    public IndexedList<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(IndexedList<?> adapter) {
        this.adapter = adapter;
        offset = 0;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = clamp(currentItem);
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** In sp. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        outPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // An odd count keeps the current item in the middle.
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.size();
    }

    private int clamp(int index) {
        int count = itemCount();
        return count == 0 ? Math.max(index, 0) : Math.max(0, Math.min(index, count - 1));
    }

    /** The index shown at that position, or -1 for none (past either end of a wheel that is not cyclic). */
    private int indexAt(int position) {
        int count = itemCount();
        if (count == 0) {
            return -1;
        }
        if (cyclic) {
            return ((position % count) + count) % count;
        }
        return position >= 0 && position < count ? position : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int shift = Math.round(offset / itemHeight);
        float rest = offset - shift * itemHeight;
        int half = itemsVisibleCount / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = indexAt(currentItem + shift + row);
            if (index < 0) {
                continue;
            }
            float rowCenter = centerY + row * itemHeight - rest;
            Paint paint = row == 0 ? centerPaint : outPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(String.valueOf(adapter.getItem(index)), x,
                    rowCenter - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offset = downY - event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                int steps = dragging ? Math.round(offset / itemHeight())
                        : Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                settle(currentItem + steps);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(currentItem);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void settle(int position) {
        dragging = false;
        offset = 0;
        int index = cyclic ? indexAt(position) : clamp(position);
        boolean moved = index != currentItem;
        currentItem = index;
        invalidate();
        if (moved && listener != null) {
            listener.onItemSelected(index);
        }
    }
}
