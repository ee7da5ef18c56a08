/*
 * A vertical text picker view: it draws the items centred horizontally, with the selected item in
 * the vertical middle at full opacity and the other items fading with distance from it. Touch
 * input goes through a GestureDetector. Its onScroll turns the drag into a whole-item change of
 * position plus a sub-item scrollOffset, pinned at both ends of the list. layoutItems writes each
 * item's y from position and offset, and onDraw paints the items at those y values. On finger up
 * or cancel, snapToPosition notifies the listener and animates the items back to rest. Setters
 * that change geometry set needsRelayout, so onLayout redoes the layout once a measured height
 * exists.
 */
package com.app.user.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 可以切换文字颜色透明度的自定义picker控件
 * </p>
 */
public class TextPickerView extends View {

    public static final String TAG = TextPickerView.class.getSimpleName();

    /**
     * Lets initView run only once, so a repeated call cannot replace the list, paint or detector.
     */
    public boolean initialized = false;

    /**
     * 当前选中的位置
     */
    public int position = 0;
    /**
     * 上一个选择的位置
     */
    public int lastPosition = 0;

    /**
     * 字体颜色
     */
    public int textColor = 0x00000000;
    /**
     * 字体颜色alpha值
     */
    public int textAlpha = 102;
    /**
     * 字体颜色alpha值递进档次
     */
    public int alphaGear = 30;

    /**
     * item的数据
     */
    public List<PickerItem> items;
    /**
     * 手势
     */
    public GestureDetector gestureDetector;
    /**
     * 滚动对象
     */
    public Scroller scroller;

    /**
     * 画笔
     */
    public Paint paint;

    /**
     * 滚动偏移量
     */
    public float scrollOffset = 0;
    /**
     * 字体高度
     */
    public float textHeight = 0;
    /**
     * item之间的间距
     */
    public int itemSpaceSize = 44;
    /**
     * Only applied to the paint in initView and setTextSize; changing the field alone has no
     * effect.
     */
    public float textSize = 32f;
    /**
     * Distance from the top of the text box to the baseline; onDraw adds it to item.y, which is
     * the box top, to get the baseline for drawText.
     */
    public float textAscent = 0;
    /**
     * 每个item的高度
     */
    public float itemHeight = 0;

    /**
     * 是否需要重新布局
     */
    public boolean needsRelayout = false;

    /**
     * The snap-back animation; while it is running, onTouchEvent keeps touches away from the
     * gesture detector.
     */
    public ValueAnimator animator = null;

    /**
     * 可见的item数量
     */
    public int visibleItemCount = 0;

    /**
     * 信息改变监听器
     */
    public OnValueChangeListener valueChangeListener;
    /**
     * 是否滚动中通知改变
     */
    public boolean notifyWhileScrolling = true;

    /**
     * <p>初始化自定义控件</p>
     */
    public final void initView() {
        if (initialized) {
            return;
        }
        initialized = true;
        items = new ArrayList<>();
        scroller = new Scroller(getContext());
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        // For example, font metrics with top -30 and bottom 8 give textHeight 38 and textAscent
        // 30, and with the default spacing of 44 an itemHeight of 82.
        final Paint.FontMetrics metrics = paint.getFontMetrics();
        textHeight = metrics.bottom - metrics.top;
        textAscent = Math.abs(metrics.top);
        itemHeight = textHeight + itemSpaceSize;

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Starts every drag at zero offset and records the position at touch-down.
                // Returning true is what makes the detector deliver the later scroll events.
                scrollOffset = 0;
                lastPosition = position;
                layoutItems(scrollOffset);
                invalidate();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                int itemCount = items.size();
                int width = getMeasuredWidth();
                int height = getMeasuredHeight();

                float contentTop = ((height * 1.0f) / 2.0f) - (textHeight / 2.0f);
                float contentDown = ((height * 1.0f) / 2.0f) + (textHeight / 2.0f);
                float topLimit = ((height * 1.0f) / 2.0f) - (itemHeight / 2.0f);
                float downLimit = ((height * 1.0f) / 2.0f) + (itemHeight / 2.0f);

                // distanceY is the previous y minus the current y, so dragging downward makes it
                // negative and grows scrollOffset.
                scrollOffset -= distanceY;
                // Splits the offset into whole items and a remainder. With itemHeight 82, an
                // offset of 100 gives addOffset 1 and remainder 18.
                int addOffset = (int) (scrollOffset / itemHeight);
                scrollOffset = scrollOffset % itemHeight;
                int addItemIndex = 0;
                // Past half an item the neighbour becomes selected. An offset of 50 turns into
                // position - 1 with offset -32, so item y = baseY + (i - position) * 82 + offset
                // is unchanged and nothing visibly jumps.
                if (Math.abs(scrollOffset) > itemHeight / 2f) {
                    if (scrollOffset > 0) {
                        addItemIndex = -1;
                        scrollOffset -= itemHeight;
                    } else {
                        addItemIndex = 1;
                        scrollOffset += itemHeight;
                    }
                }
                // With scrolling notifications on, lastPosition is refreshed on every scroll step,
                // so the listener below reports each single step; otherwise it keeps the position
                // from when the finger went down, for the release check.
                if (notifyWhileScrolling) {
                    lastPosition = position;
                }
                position = position - addOffset + addItemIndex;

                // contentTop lies itemSpaceSize / 2 below topLimit, so this test reduces to
                // scrollOffset > 0. The first item is pinned at the centre when it is pulled down
                // past it.
                if (position <= 0 && distanceY < 0) {
                    if (contentTop + scrollOffset - itemSpaceSize * 1f / 2 > topLimit
                            || position < 0) {
                        position = 0;
                        scrollOffset = 0;
                    }
                } else if (position >= itemCount - 1 && distanceY > 0) {
                    // Mirror of the top case: the test reduces to scrollOffset < 0, pinning the
                    // last item once it is pushed above the centre. With an empty list an upward
                    // drag leaves position at -1.
                    if ((contentTop + scrollOffset + itemSpaceSize * 1f / 2 + textHeight < downLimit)
                            || position > itemCount - 1) {
                        position = itemCount - 1;
                        scrollOffset = 0;
                    }
                }
                layoutItems(scrollOffset);
                if (notifyWhileScrolling && position != lastPosition && valueChangeListener != null) {
                    valueChangeListener.onValueChange(TextPickerView.this, position, lastPosition);
                }
                invalidate();
                return true;
            }
        });

        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Horizontal centre; each text is shifted left by half its measured width.
        float x = (getMeasuredWidth() * 1.0f) / 2.0f;

        for (int i = 0; i < items.size(); i++) {
            final PickerItem item = items.get(i);
            final float w = paint.measureText(item.text);

            // 设置向中心靠拢的阴影特效
            float measureX = x - (w / 2.0f);
            // The selected row is drawn fully opaque, ignoring textAlpha.
            int offsetAlpha = 0xFF000000;
            if (!item.selected) {
                // 增加透明度
                int alphaEffect = textAlpha - (Math.abs(i - position) * alphaGear);
                if (alphaEffect < 32) {
                    alphaEffect = 32;
                }
                // Moves the alpha value into the top byte, where it is combined with the RGB-only
                // textColor.
                offsetAlpha = (alphaEffect << 24) & 0xFF000000;
            }
            paint.setColor(offsetAlpha | textColor);

            canvas.drawText(item.text, measureX, item.y + textAscent, paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // layoutItems needs the measured height, so geometry changes made before layout are
        // applied here, once.
        if (needsRelayout) {
            needsRelayout = false;
            resetLayout();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A nonzero count forces an exact height. For example, 5 rows of 82 give 410, which keeps
        // the selected row in the middle.
        heightMeasureSpec = visibleItemCount > 0 ?
                MeasureSpec.makeMeasureSpec(Math.round(itemHeight * visibleItemCount), MeasureSpec.EXACTLY)
                : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches during the 50 ms snap go to the plain View handling, so a new drag cannot start
        // halfway through it.
        if (animator != null && animator.isRunning()) {
            return super.onTouchEvent(event);
        } else {
            boolean result = gestureDetector.onTouchEvent(event);
            switch (event.getAction()) {
                // Both lifting the finger and a cancelled gesture end in a snap to the current
                // position.
                case MotionEvent.ACTION_UP:
                    onFingerUp();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    snapToPosition();
                    break;
                default:
                    break;
            }
            return result;
        }
    }

    /**
     * 手势松开后自动滚动到指定位置
     */
    public final void onFingerUp() {
        snapToPosition();
    }

    /**
     * 重置控件的item,通过重新布局
     */
    public final void resetLayout() {
        layoutItems(0);
    }

    /**
     * <p>重新布局item</p>
     *
     * @param viewOffset 偏移量
     */
    public final void layoutItems(float viewOffset) {
        // baseY is the top of the text box that centres the selected item. With height 410 and
        // textHeight 38 it is 186, and the next item sits at 186 + 82 = 268.
        final int height = getMeasuredHeight();
        float baseY = ((height * 1.0f) / 2.0f) - (textHeight / 2.0f);
        for (int i = 0; i < items.size(); i++) {
            PickerItem item = items.get(i);
            item.y = baseY + ((i - position) * itemHeight) + viewOffset;
            // Selection follows position only; the selected flag is what onDraw uses to choose
            // full opacity.
            if (i == position) {
                item.selected = true;
            } else {
                item.selected = false;
            }
        }
    }

    /**
     * 设置控件显示的元素
     *
     * @param items 元素列表
     */
    public void setItemList(List<PickerItem> items) {
        // Copies the given elements into the view's own list. A null or empty argument just clears
        // it.
        this.items.clear();
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        position = 0;
        // Before the first layout the height is unknown, so the layout is deferred to onLayout
        // through needsRelayout.
        if (isLaidOut()) {
            resetLayout();
            invalidate();
        } else {
            needsRelayout = true;
            requestLayout();
        }
    }

    /**
     * 获取设置的items
     *
     * @return List PickerItem
     */
    public List<PickerItem> getItemList() {
        // Returns the view's own list; changing it directly does not trigger a relayout or redraw.
        return items;
    }

    /**
     * 设置控制item的字体颜色：alpha需要使用16进制，如0xff000000
     *
     * @param color 字体颜色
     */
    public void setTextColor(int color) {
        // Splits the colour. 0xFF336699 gives alpha 255, capped to 0x66, and RGB 0x336699. An
        // alpha of 0 also becomes 0x66, which is the starting alpha for unselected rows.
        textAlpha = (color & 0xFF000000) >>> 24;
        textColor = color & 0x00FFFFFF;
        if (textAlpha == 0) {
            textAlpha = 0x66;
        } else {
            if (textAlpha > 0x66) {
                textAlpha = 0x66;
            }
        }
        invalidate();
    }

    /**
     * 设置alpha递进的间隔梯度，越小则上下之间的区域越宽
     *
     * @param alphaGear 渐变间隔
     *                  The gradient of the alpha gear of the font, the smaller the area between the item up and down
     */
    public void setAlphaGear(int alphaGear) {
        // A larger gear fades faster. With alpha 102 and gear 50, the neighbour gets 52 and the
        // next row is already at the floor of 32.
        this.alphaGear = alphaGear;
        invalidate();
    }

    /**
     * 设置控件容器的最大显示item个数
     *
     * @param count 可见个数
     *              The number of items displayed on the container
     */
    public void setVisibleItemCount(int count) {
        // Counts below 3 turn off the fixed height. Even counts are raised to the next odd one,
        // for example 4 to 5, so there is always a centre row.
        if (count < 3) {
            visibleItemCount = 0;
        } else {
            visibleItemCount = count % 2 == 0 ? count + 1 : count;
        }
        needsRelayout = true;
        requestLayout();
        invalidate();
    }

    /**
     * 设置每个item的间隔
     *
     * @param space 间距
     */
    public void setItemSpaceSize(int space) {
        this.itemSpaceSize = space;
        // itemHeight must be recomputed here because the scroll maths and layoutItems read the
        // cached value.
        this.itemHeight = textHeight + itemSpaceSize;
        needsRelayout = true;
        requestLayout();
        invalidate();
    }

    /**
     * 设置字体大小
     *
     * @param size 字体尺寸
     */
    public void setTextSize(float size) {
        this.textSize = size;
        paint.setTextSize(size);

        // Same metric derivation as initView; both must agree, or the row height and the baseline
        // offset drift apart.
        final Paint.FontMetrics metrics = paint.getFontMetrics();
        textHeight = metrics.bottom - metrics.top;
        textAscent = Math.abs(metrics.top);
        itemHeight = textHeight + itemSpaceSize;
        needsRelayout = true;
        requestLayout();
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    /**
     * 回弹到当前位置，并在位置改变时通知监听器
     */
    public final void snapToPosition() {
        // Takes the selected item's y as it is after the drag, before resetLayout centres it, as
        // the animation's start point. It is 0 when position is out of range.
        final float startY = (position >= 0 && position < items.size()) ? items.get(position).y : 0;
        resetLayout();
        invalidate();

        if (position >= 0
                && position < items.size()) {

            // lastPosition is the touch-down position when scrolling notifications are off. When
            // they are on, it is the last scroll step, which has already been reported, so the
            // same change is not sent twice.
            if (valueChangeListener != null && position != lastPosition) {
                valueChangeListener.onValueChange(TextPickerView.this, position, lastPosition);
            }

            final int height = getMeasuredHeight();
            float baseY = ((height * 1.0f) / 2.0f) - (textHeight / 2.0f);
            // Each frame sets y = (i - position) * itemHeight + value, the same formula as
            // layoutItems with the animated value in place of baseY + offset. All rows slide
            // together from the dragged spot to rest.
            animator = ValueAnimator.ofFloat(startY, baseY);
            animator.setDuration(50);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final float animationAffect = (float) animation.getAnimatedValue();
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).y = (i - position) * itemHeight + animationAffect;
                    }
                    invalidate();
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    /**
     * 布局列表对象
     */
    public static class PickerItem {
        /**
         * text is what gets drawn; value is only carried for callers.
         */
        public String text;
        public String value;
        /**
         * Top of the text box in view coordinates, written by layoutItems and the snap animation.
         */
        public float y;
        public boolean selected;

        public PickerItem() {
        }

        public PickerItem(String text, String value) {
            this.text = text;
            this.value = value;
        }
    }

    /**
     * 改变获取新的数据
     */
    public interface OnValueChangeListener {
        /**
         * Gets the new and the previous index; called from onScroll and from snapToPosition.
         */
        void onValueChange(TextPickerView picker, int newPickedIndex, int oldPickedIndex);
    }

    /**
     * 设置值改变监听器
     *
     * @param listener OnValueChangeListener 改变获取的信息
     *                 Listening for value changes
     */
    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    /**
     * 设置是否因为滚动而通知改变
     *
     * @param should 是否滚动改变
     *               Enable notify change while scrolling
     */
    public void setNotifyValueChangeWhileScrolling(boolean should) {
        // When false, listeners hear only from snapToPosition, which compares against the position
        // at touch-down.
        this.notifyWhileScrolling = should;

    }

    /**
     * 获取OnValueChangeListener对象
     *
     * @return OnValueChangeListener
     */
    public OnValueChangeListener getOnValueChangeListener() {
        return valueChangeListener;
    }

    /**
     * 设置选择位置
     *
     * @param position 当前位置
     *                 Set the position
     */
    public void setPosition(int position) {
        // Indices past the end are clamped to the last one; zero or negative values are stored as
        // given. No listener is notified.
        if (position <= 0) {
            this.position = position;
        } else {
            if (position >= items.size()) {
                this.position = items.size() - 1;
            } else {
                this.position = position;
            }
        }
        resetLayout();
        invalidate();
    }

    /**
     * 获取当前选择的位置
     *
     * @return int
     */
    public int getPosition() {
        return position;
    }

    /**
     * Both constructors run initView, so the paint, list and detector exist before any setter is
     * called.
     */
    public TextPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TextPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
