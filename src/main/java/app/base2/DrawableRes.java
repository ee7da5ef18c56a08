/*
 * Holds two literal int IDs and errorDetailsTextSize, which copies a dimension ID from R.dimen
 * rather than a drawable ID.
 */
package app.base2;

import com.blind.date.pan.xin.R;

public final class DrawableRes {
    public static final int drawable2131165290 = 2131165290;

    public static final int drawable2131166467 = 2131166467;

    public static final int errorDetailsTextSize = R.dimen.error_details_text_size;
}
