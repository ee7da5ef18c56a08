package res;

import com.blind.date.pan.xin.R;

/** String resource ids, pointing at the generated R. */
public final class Strings {
    public static final int format_resources_title_string = R.string.format_resources_title_string;
}
