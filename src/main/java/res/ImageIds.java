package res;

import com.blind.date.pan.xin.R;

/** Drawable resource ids, pointing at the generated R. */
public final class ImageIds {
    public static final int backWhite = R.drawable.back_white;
    public static final int backYellow = R.drawable.back_yellow;
}
