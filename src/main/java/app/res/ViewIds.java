package app.res;

import com.blind.date.pan.xin.R;

/** View ids, pointing at the generated R. */
public final class ViewIds {
    public static final int background_view = R.id.background_view;
    public static final int recycler_view = R.id.recycler_view;
}
