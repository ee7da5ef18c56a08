package layouts;

import com.blind.date.pan.xin.R;

/** Layout resource ids, pointing at the generated R. */
public final class LoadSirLayouts {
    public static final int emptyLayout = R.layout.page_empty;
    public static final int errorLayout = R.layout.page_error;
    public static final int loadingLayout = R.layout.page_loading;
    public static final int timeoutLayout = R.layout.page_network_weak;
}
