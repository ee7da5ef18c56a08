package resources;

import com.blind.date.pan.xin.R;

/** Layout resource ids, pointing at the generated R. */
public final class Layouts {
    public static final int pullDownRefreshHeader = R.layout.default_pull_down_view;
    public static final int pullUpLoadMoreFooter = R.layout.default_pull_up_view;
}
