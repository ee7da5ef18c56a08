package resources;

import com.blind.date.pan.xin.R;

public final class ResourceIds {

    /** Layout resource ids, pointing at the generated R. */
    public static final class LayoutIds {
        public static final int turntableGuide = R.layout.room_gift_turntable_guide;
    }
}
