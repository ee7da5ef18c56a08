package res;

import com.blind.date.pan.xin.R;

/** Colour resource ids, pointing at the generated R. */
public final class Colors {
    public static final int linkColor = R.color.link_color;
}
