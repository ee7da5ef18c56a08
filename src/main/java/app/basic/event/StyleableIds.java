/*
 * Attribute arrays for CheckBoxTextView and CircleProgressView, with their indexes. The indexes
 * keep R's Array_attr naming, so each one shows which array's TypedArray it reads.
 */
package app.basic.event;

import com.blind.date.pan.xin.R;

/** Styleable attribute arrays and indexes, pointing at the generated R. */
public final class StyleableIds {
    public static final int[] CheckBoxTextView = R.styleable.CheckBoxTextView;
    /**
     * These seven indexes are only valid on a TypedArray obtained with the CheckBoxTextView array.
     * The checked and unchecked states each get their own text, colour and drawable.
     */
    public static final int CheckBoxTextView_checked = R.styleable.CheckBoxTextView_checked;
    public static final int CheckBoxTextView_checkedDrawable = R.styleable.CheckBoxTextView_checkedDrawable;
    public static final int CheckBoxTextView_checkedText = R.styleable.CheckBoxTextView_checkedText;
    public static final int CheckBoxTextView_checkedTextColor = R.styleable.CheckBoxTextView_checkedTextColor;
    public static final int CheckBoxTextView_uncheckedDrawable = R.styleable.CheckBoxTextView_uncheckedDrawable;
    public static final int CheckBoxTextView_uncheckedText = R.styleable.CheckBoxTextView_uncheckedText;
    public static final int CheckBoxTextView_uncheckedTextColor = R.styleable.CheckBoxTextView_uncheckedTextColor;
    public static final int[] CircleProgressView = R.styleable.CircleProgressView;
    /**
     * Likewise, these four indexes read only from a TypedArray obtained with the
     * CircleProgressView array.
     */
    public static final int CircleProgressView_bgColor = R.styleable.CircleProgressView_bgColor;
    public static final int CircleProgressView_fgColor = R.styleable.CircleProgressView_fgColor;
    public static final int CircleProgressView_percent = R.styleable.CircleProgressView_percent;
    public static final int CircleProgressView_startAngle = R.styleable.CircleProgressView_startAngle;
}
