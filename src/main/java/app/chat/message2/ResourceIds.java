package app.chat.message2;

import com.blind.date.pan.xin.R;
import app.BR;

public final class ResourceIds {

    /** Binding variable ids: the values EventCodes and BR hold under the same names. */
    public static final class AttrRes {
        public static final int all = BR._all;
        public static final int vm = BR.vm;
    }

    /** View ids, pointing at the generated R. */
    public static final class IdRes {
        public static final int backgroundView = R.id.backgroundView;
        public static final int descText = R.id.descText;
        public static final int ivIcon = R.id.ivIcon;
        public static final int spacer = R.id.spacer;
        public static final int titleText = R.id.titleText;
        public static final int toggleSwitch = R.id.toggleSwitch;
        public static final int tvDesc = R.id.tvDesc;
        public static final int tvTitle = R.id.tvTitle;
    }

    /** Layout resource ids, pointing at the generated R. */
    public static final class LayoutIds {
        public static final int popupTurntableMenu = R.layout.turntable_popup;
    }
}
