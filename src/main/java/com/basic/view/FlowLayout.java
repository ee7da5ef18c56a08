/*
 * Places visible children left to right and wraps to a new row when the next child would pass the
 * width inside the padding. A child's width counts its margins, plus the horizontal spacing for
 * any child after the first in a row. onMeasure records how many children each row holds in
 * lineCounts and each row's tallest child in lineHeights, then sums them into the height. onLayout
 * walks the same children and uses lineCounts to find each row break, so it relies on the lists
 * from the preceding measure pass.
 */
package com.basic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.base2.ResourceIds;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {
    /**
     * 最大宽度
     */
    public int maxWidth;
    /**
     * tag水平间距
     */
    public int horizontalSpacing;
    /**
     * tag垂直间距
     */
    public int verticalSpacing;
    /**
     * 每行的高度数据
     */
    public List<Integer> lineHeights = new ArrayList<>();
    /**
     * 每行的子控件数量
     */
    public List<Integer> lineCounts = new ArrayList<>();
    /**
     * 高度的MeasureSpec
     */
    public int measuredHeight;

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * When an attribute is absent the spacing keeps the field's current value, which is 0 at
     * construction.
     */
    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性
        TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.flowLayoutStyleable);
        horizontalSpacing = array.getDimensionPixelOffset(
                ResourceIds.horizontalSpacingAttr, horizontalSpacing);//水平间距
        verticalSpacing = array.getDimensionPixelOffset(
                ResourceIds.verticalSpacingAttr, verticalSpacing);//垂直间距
        array.recycle();//释放资源
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returning MarginLayoutParams lets children inflated from XML carry the margins that the
        // measure and layout passes read.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lineCounts.clear();
        lineHeights.clear();
        int lineWidth = 0;
        int height = 0;
        int count = 0;//当前行子控件数
        int lineHeight = 0;
        maxWidth = MeasureSpec.getSize(widthMeasureSpec);//最大宽度
        int childCount = getChildCount();
        //父容器水平边距
        int hPadding = getPaddingLeft() + getPaddingRight();
        int w = maxWidth - hPadding;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != View.GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int leftMargin = 0;
                int rightMargin = 0;
                int topMargin = 0;
                int bottomMargin = 0;
                // If a child's params are not MarginLayoutParams the cast fails, the exception is
                // printed and that child's margins stay 0.
                try {
                    ViewGroup.MarginLayoutParams params = (MarginLayoutParams) child
                            .getLayoutParams();//获取参数
                    leftMargin = params.leftMargin;//左边距
                    topMargin = params.topMargin;//上边距
                    rightMargin = params.rightMargin;//右边距
                    bottomMargin = params.bottomMargin;//下边距
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //child宽度
                int childWidth = child.getMeasuredWidth() + leftMargin + rightMargin;
                //child高度
                int childHeight = child.getMeasuredHeight() + topMargin + bottomMargin;
                // Example with an inner width of 100, spacing 10 and three children 40 wide: the
                // row reaches 40, then 90, then 140. Since 140 > 100, the row closes with two
                // children and the third starts a new row at width 40, giving lineCounts [2, 1].
                lineWidth += childWidth;
                count += 1;//当前行计数递增
                if (count != 1) {
                    lineWidth += horizontalSpacing;
                }
                //总宽度大于控件宽度
                if (lineWidth > w) {
                    // The current child does not fit, so the row closes with count - 1 children
                    // and this child becomes the first of the next row.
                    lineCounts.add(count - 1);
                    lineHeights.add(lineHeight);
                    lineWidth = childWidth;
                    count = 1;
                    lineHeight = 0;
                }
                //lineHeight属于上一行的高度值
                lineHeight = Math.max(lineHeight, childHeight);
                //遍历到最后一个child时，若不为隐藏，最后一行的高度值还没放到lineHeights中
                if (index == childCount - 1) {
                    lineHeight = Math.max(lineHeight, childHeight);
                    lineCounts.add(count);
                    lineHeights.add(lineHeight);
                    // Zeroing count stops the check after the loop from adding this row a second
                    // time.
                    count = 0;
                }
            }
        }
        //最后一个child隐藏时，最后一行尚未记录
        if (count != 0) {
            // Reached only when the last child is GONE after some visible child, which leaves the
            // final row unrecorded by the loop.
            lineCounts.add(count);
            lineHeights.add(lineHeight);
        }
        //控件竖直方向边距
        int vPadding = getPaddingTop() + getPaddingBottom();
        //控件高度
        height = vPadding;
        for (int i = 0, size = lineHeights.size(); i < size; i++) {
            height += this.lineHeights.get(i);
        }
        // Spacing goes only between rows. Heights 30 and 20 with spacing 8 and no padding give 30
        // + 20 + 8 = 58, and with no rows max keeps the spacing term at 0.
        height += Math.max(lineHeights.size() - 1, 0) * verticalSpacing;
        setMeasuredDimension(widthMeasureSpec,
                measuredHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int count = 0;
        int lineHeight = 0;//行初始高度
        int line = 1;//第一行
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);//子view
            if (child.getVisibility() != View.GONE) {
                int leftMargin = 0;
                int rightMargin = 0;
                int topMargin = 0;
                try {
                    MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                    leftMargin = layoutParams.leftMargin;
                    rightMargin = layoutParams.rightMargin;
                    topMargin = layoutParams.topMargin;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // count is the child's 1-based position in its row. Once it exceeds the count
                // stored for the current row, the child starts the next row.
                count += 1;//行计数
                //超出当前行的子控件数量则换行
                if (count > lineCounts.get(line - 1)) {
                    //换行，左边距重置
                    left = getPaddingLeft();
                    //初始高度 = 上一行的高度
                    top = lineHeight + topMargin;
                    line++;
                    count = 1;//重新计数
                    lineHeight = 0;//初始高度
                }
                int childLeft = left + leftMargin;
                if (count != 1) {
                    childLeft += horizontalSpacing;
                }
                // After a break, top holds the lowest bottom edge of the previous row plus this
                // child's top margin. Rows after the first also get the vertical spacing.
                int childTop = top + topMargin;
                if (line != 1) {
                    childTop += verticalSpacing;
                }
                int childRight = childLeft + child.getMeasuredWidth();//测量宽度
                int childBottom = childTop + child.getMeasuredHeight();
                //判断每个child是否越界了
                if (childRight - childLeft > maxWidth - getPaddingLeft() - getPaddingRight()) {
                    // A child wider than the inner width has its right edge clamped to the inner
                    // right edge minus its right margin, so it is narrowed instead of drawn past
                    // the padding.
                    childRight = maxWidth - getPaddingRight() - rightMargin;
                }
                //修改每个子View的坐标位置
                child.layout(childLeft, childTop, childRight, childBottom);
                //记录当前行的最大高度
                lineHeight = Math.max(childBottom, lineHeight);
                // The next child starts after this child's right margin. lineHeight tracks the
                // row's lowest bottom edge rather than a height, and the next row break uses it.
                left = childRight + rightMargin;
            }
        }
    }
}
