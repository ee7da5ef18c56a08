package res;

import com.blind.date.pan.xin.R;

/** Layout resource ids, pointing at the generated R. */
public final class LayoutIds {
    public static final int pageBinder = R.layout.page_binder;
    public static final int simplePageBinder = R.layout.simple_page_binder;
}
