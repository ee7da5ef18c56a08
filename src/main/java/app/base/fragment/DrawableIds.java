/*
 * Holds drawable resource ids for shared use; GlideImageEngine reads iconSearch, iconClose and
 * iconCheck from here as placeholders.
 */
package app.base.fragment;

import com.blind.date.pan.xin.R;

/**
 * Drawable资源ID常量类
 */
public final class DrawableIds {

    public static final int iconClose = 2131231250;
    public static final int iconPlay = 2131232668;
    public static final int iconPause = 2131232670;
    public static final int iconNext = 2131232669;
    public static final int iconPrevious = 2131232665;

    public static final int iconShare = 2131231656;

    public static final int iconDelete = 2131232666;

    public static final int iconCheck = 2131231349;

    public static final int iconAdd = 2131232664;

    public static final int iconEdit = 2131232661;

    public static final int iconSearch = 2131231924;

    public static final int iconMenu = 2131232662;

    public static final int iconHome = 2131231255;

    public static final int iconSettings = 2131232663;

    /**
     * Unlike the literal ids above, this one is read from the generated R class, so it follows the
     * current resource table while the literals stay fixed.
     */
    public static final int backBlack = R.drawable.back_black;
}
