/*
 * Gathers in one place the integer ids the data-binding code uses: event codes copied from
 * app.basic.event.EventCodes and view ids copied from the generated R. Each field is a
 * compile-time alias, so a caller reading AppBindingIds.ResourceIds.ivBack gets exactly
 * R.id.ivBack. Changing a field here changes nothing in R or in the layouts.
 */
package app.databinding;

import com.blind.date.pan.xin.R;

public final class AppBindingIds {

    /** Binding variable ids: the values EventCodes and BR hold under the same names. */
    public static final class EventCodes {
        /**
         * eventLoad and eventNone hold the EventCodes values unchanged, so a code compared against
         * one of them equals the same-named EventCodes constant.
         */
        public static final int eventLoad = app.basic.event.EventCodes.eventLoad;
        public static final int eventNone = app.basic.event.EventCodes.eventNone;
    }

    /** View ids, pointing at the generated R. */
    public static final class ResourceIds {
        /**
         * Each id here must exist in R under the same name; if a layout drops one, this class no
         * longer compiles.
         */
        public static final int gender = R.id.gender;
        public static final int giftImage = R.id.giftImage;
        public static final int giftInfoText = R.id.giftInfoText;
        public static final int giftLayout = R.id.giftLayout;
        public static final int giftTitleText = R.id.giftTitleText;
        public static final int icon_user_intro_tag = R.id.icon_user_intro_tag;
        public static final int item_image_select = R.id.item_image_select;
        public static final int item_intro = R.id.item_intro;
        public static final int ivBack = R.id.ivBack;
        public static final int ivMore = R.id.ivMore;
        public static final int layoutMoreDetail = R.id.layoutMoreDetail;
        public static final int list_content = R.id.list_content;
        public static final int ll_detail = R.id.ll_detail;
        public static final int ll_introduction = R.id.ll_introduction;
        public static final int ll_mine_intro = R.id.ll_mine_intro;
        public static final int refreshLayout = R.id.refreshLayout;
        /**
         * The resourceId fields keep their R names as they stand, and each equals the id of the
         * same name.
         */
        public static final int resourceId111 = R.id.resourceId111;
        public static final int resourceId114 = R.id.resourceId114;
        public static final int resourceId133 = R.id.resourceId133;
        public static final int resourceId169 = R.id.resourceId169;
        public static final int resourceId181 = R.id.resourceId181;
        public static final int resourceId190 = R.id.resourceId190;
        public static final int resourceId199 = R.id.resourceId199;
        public static final int resourceId298 = R.id.resourceId298;
        public static final int resourceId396 = R.id.resourceId396;
        public static final int resourceId399 = R.id.resourceId399;
        public static final int resourceId64 = R.id.resourceId64;
        public static final int rootLayout = R.id.rootLayout;
        public static final int rootScroll = R.id.rootScroll;
        public static final int tvMore = R.id.tvMore;
        public static final int tvMoreStatus = R.id.tvMoreStatus;
        public static final int tvUserInfo = R.id.tvUserInfo;
    }
}
