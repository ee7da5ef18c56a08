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
        public static final int turntableGuide = R.layout.room_gift_turntable_guide;
    }

    /** The turntable's draw-count buttons: the background of the picked one and of the others. */
    public static final class TurntableValues {
        public static final int selected = R.drawable.bg_turntable_times_selected;
        public static final int unselected = R.drawable.bg_turntable_times_unselected;
    }

    /** The turntable rules page (a web dialog): its background. */
    public static final class ActivityExposeBinding {
        public static final int iconRes = R.drawable.bg_turntable_rule;
    }

    /** The turntable rules page (a web dialog): its title and icon colour. */
    public static final class ActivityConversationBinding {
        public static final int iconRes = R.color.white;
    }
}
