package res;

import com.blind.date.pan.xin.R;

/** Layout resource ids, pointing at the generated R. */
public final class Layouts {
    public static final int activityComplaint = R.layout.user_activity_complaint;
    public static final int adapterComplaint = R.layout.user_adapter_complaint;
}
