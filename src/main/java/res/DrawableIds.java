package res;

import com.blind.date.pan.xin.R;

/** Drawable resource ids, pointing at the generated R. */
public final class DrawableIds {
    public static final int bg_turntable = R.drawable.bg_turntable;
    public static final int ic_prize_placeholder = R.drawable.ic_prize_placeholder;
    public static final int login_phone_vip = R.drawable.login_phone_vip;
}
