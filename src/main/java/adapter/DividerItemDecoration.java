/*
 * Reserves space around RecyclerView items and paints dividers into that space, using either a
 * drawable or a filled colour rectangle. Orientation 0 stacks items with lines between rows, 1
 * places items side by side with lines between columns, and 2 is a grid using both. getItemOffsets
 * gives each inner side half of dividerSize so two neighbouring halves make one full gap, and
 * gives an outer side a full dividerSize only when the matching Edges flag is set. onDraw then
 * paints a dividerSize band after every attached child with whichever of divider or paint the
 * constructor set.
 */
package adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.core.content.ContextCompat;

/**
 *
 * Description: Draws dividers between RecyclerView items, either with a drawable
 * or with a solid colour, for vertical lists, horizontal lists and grids.
 *
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute read by the first constructor to get the platform list divider drawable.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    // 0: vertical list, 1: horizontal list, 2: grid
    public int orientation;
    /**
     * Set only by the colour constructor; when non-null, the draw methods fill each divider band
     * with it.
     */
    public Paint paint;
    /**
     * Set by the first two constructors; when non-null, it is stretched to each divider band and
     * drawn.
     */
    public Drawable divider;
    /**
     * Thickness in pixels; inner offsets use dividerSize / 2 with integer division, so a size of 5
     * gives 2 + 2 = 4 pixels between neighbours.
     */
    public int dividerSize = 2;
    public Edges edges;
    /**
     * Uses the theme divider but keeps the default size of 2, since the drawable's own height is
     * not read here.
     */
    public DividerItemDecoration(Context context, int orientation, Edges edges) {
        setOrientation(orientation);
        // The TypedArray must be recycled after the drawable is read, which happens below.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        this.edges = edges;
        a.recycle();
    }

    public DividerItemDecoration(Context context, int orientation, int drawableId,
                                 Edges edges) {
        setOrientation(orientation);
        // The thickness comes from the drawable's intrinsic height and is used for column lines
        // too.
        divider = ContextCompat.getDrawable(context, drawableId);
        dividerSize = divider.getIntrinsicHeight();
        this.edges = edges;
    }

    public DividerItemDecoration(Context context, int orientation, int dividerSize,
                                 int dividerColor, Edges edges) {
        setOrientation(orientation);
        this.dividerSize = dividerSize;
        // Anti-aliased fill paint; the colour constructor leaves divider null.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
        this.edges = edges;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int index = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Needs an adapter attached, since the item count is read from it.
        int count = parent.getAdapter().getItemCount();

        switch (orientation) {
            case 0:
                // A single item is both first and last, so both outer edges apply.
                if ((index == 0) && ((count - 1) == 0)) {
                    outRect.set(0, edges.top ? dividerSize : 0, 0, edges.bottom ? dividerSize : 0);
                } else if (index == 0) {
                    // With dividerSize 4 and edges.top set, the first item gets 4 above and 2
                    // below; the next item adds 2 above, giving a 4-pixel gap.
                    outRect.set(0, edges.top ? dividerSize : 0, 0, dividerSize / 2);
                } else if (index == (count - 1)) {
                    outRect.set(0, dividerSize / 2, 0, edges.bottom ? dividerSize : 0);
                } else {
                    outRect.set(0, dividerSize / 2, 0, dividerSize / 2);
                }
                break;
            case 1:
                if ((index == 0) && ((count - 1) == 0)) {
                    outRect.set(edges.left ? dividerSize : 0, 0, edges.right ? dividerSize : 0, 0);
                } else if (index == 0) {
                    outRect.set(edges.left ? dividerSize : 0, 0, dividerSize / 2, 0);
                } else if (index == (count - 1)) {
                    outRect.set(dividerSize / 2, 0, edges.right ? dividerSize : 0, 0);
                } else {
                    outRect.set(dividerSize / 2, 0, dividerSize / 2, 0);
                }
                break;
            case 2:
                // Grid items get half a divider on each side and a full one below, except the last
                // row, whose bottom depends on edges.bottom; no top offset is ever set.
                if (isLastRow(parent, index, getSpanCount(parent), count)) {
                    outRect.set(dividerSize / 2, 0, dividerSize / 2, edges.bottom ? dividerSize : 0);
                } else {
                    outRect.set(dividerSize / 2, 0, dividerSize / 2, dividerSize);
                }
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // The default branch covers orientation 2, because setOrientation only accepts 0 to 2.
        switch (orientation) {
            case 0:
                drawHorizontal(canvas, parent);
                break;
            case 1:
                drawVertical(canvas, parent);
                break;
            default:
                drawHorizontal(canvas, parent);
                drawVertical(canvas, parent);
        }
    }

    /**
     * For GridLayoutManager the row of pos is pos / spanCount + 1, while the row total is the
     * summed span sizes rounded up; with 7 one-span items and 3 spans, pos 6 is row 3 of 3 and
     * returns true, pos 5 is row 2.
     */
    public final boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int lines = pos / spanCount + 1;
            int totalLines;
            int totalUnits = 0;
            for (int i = 0; i < childCount; i++) {
                int spanSize = ((GridLayoutManager) layoutManager).getSpanSizeLookup().getSpanSize(i);
                totalUnits += spanSize;
            }
            if (totalUnits % spanCount == 0) {

                totalLines = totalUnits / spanCount;
            } else {
                totalLines = totalUnits / spanCount + 1;
            }

            return totalLines == lines;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {

                // Positions at or past the start of the last row, full or partial, count as the last row.
                // For example, with 10 items and 3 spans that is position 9.
                if (pos >= (childCount - 1) / spanCount * spanCount) {

                    return true;
                }
            } else {

                // In a horizontal staggered grid, positions that fill the last span count, e.g. 2,
                // 5 and 8 with 3 spans.
                return (pos + 1) % spanCount == 0;
            }
        }
        // Any other layout manager never has a last row.
        return false;
    }

    /**
     * Returns -1 when the layout manager is neither grid type.
     */
    public final int getSpanCount(RecyclerView parent) {

        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public void setOrientation(int orientation) {
        // Constructors call this first, so a bad orientation throws before any drawable or paint
        // is created.
        if (orientation < 0 || orientation > 2) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    /**
     * Draws a full-width band, inside the parent's padding, just below each attached child and its
     * bottom margin, including the last child.
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * Draws a full-height band, inside the parent's padding, just right of each attached child and
     * its right margin.
     */
    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * Chooses which outer edges get a full gap: top and bottom for orientation 0, left and right
     * for 1, and only bottom for grids.
     */
    public static class Edges {

        public boolean left;
        public boolean top;
        public boolean right;
        public boolean bottom;

        public Edges(boolean left, boolean top, boolean right, boolean bottom) {

            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;

        }
    }
}
