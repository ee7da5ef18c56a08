/*
 * Holds int resource IDs: two fixed literals plus callMedia and messageMedia, which copy entries
 * from R.raw rather than from color resources.
 */
package app.base2;

import com.blind.date.pan.xin.R;

public final class ColorRes {
    public static final int color2131820544 = 2131820544;

    public static final int color2131820545 = 2131820545;

    public static final int callMedia = R.raw.call_media;
    public static final int messageMedia = R.raw.message_media;
}
