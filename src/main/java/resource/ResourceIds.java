package resource;

import com.blind.date.pan.xin.R;

/** Drawable resource ids, pointing at the generated R. */
public final class ResourceIds {
    public static final int emptyPlaceholder = R.drawable.empty_placeholder;
}
