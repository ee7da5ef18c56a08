package appconfig;

import com.blind.date.pan.xin.R;

/** Layout resource ids, pointing at the generated R. */
public final class LayoutIdConstants {
    public static final int ADOLESCENT_MODE = R.layout.dialog_adolescent_model;
}
