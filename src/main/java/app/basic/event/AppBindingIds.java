/*
 * Several id sets live in nested classes. The top-level fields and EventCodes copy binding ids
 * from this package's EventCodes, while LayoutIds and ResourceIds read R. MiscResIds and
 * ViewResIds copy the package classes of the same names. Callers reach each set by its nested
 * name, as in AppBindingIds.LayoutIds.tagItem.
 */
package app.basic.event;

import com.blind.date.pan.xin.R;

/** Binding variable ids: the values EventCodes and BR hold under the same names. */
public final class AppBindingIds {
    /**
     * The package-qualified name matters here. Inside this class a bare EventCodes means the
     * nested class below, which has no eventStart, so the eventStart line would not compile.
     */
    public static final int eventLoad = app.basic.event.EventCodes.eventLoad;
    public static final int eventNone = app.basic.event.EventCodes.eventNone;
    public static final int eventStart = app.basic.event.EventCodes.eventStart;

    /** Binding variable ids: the values EventCodes and BR hold under the same names. */
    public static final class EventCodes {
        /**
         * Here too the qualified name picks the package's EventCodes. A bare EventCodes.eventLoad
         * inside this nested class would read its own field instead. According to the BR in this
         * package, eventLoad is 22 and eventNone is 0.
         */
        public static final int eventLoad = app.basic.event.EventCodes.eventLoad;
        public static final int eventNone = app.basic.event.EventCodes.eventNone;
    }

    /** Layout resource ids, pointing at the generated R. */
    public static final class LayoutIds {
        /**
         * Field names do not follow the layout file names: rechargeOption is user_pay_vh and
         * vipEnter is item_membercenter_vipdesc_page. When renaming a layout, find it here by its
         * R name.
         */
        public static final int dynamicTitleItem = R.layout.user_dynamic_title_vh;
        public static final int homeVideoMatch = R.layout.home_video_match;
        public static final int identityIconItem = R.layout.identity_icon_item;
        public static final int rechargeOption = R.layout.user_pay_vh;
        public static final int tagItem = R.layout.user_info_tag_vh;
        public static final int userDynamicEmpty = R.layout.user_dynamic_empty_vh;
        public static final int userImageAlbum = R.layout.user_image_album_activity;
        public static final int userPersonalInfoVh = R.layout.user_personal_info_vh;
        public static final int vipEnter = R.layout.item_membercenter_vipdesc_page;
    }

    /** The same resource ids under the names these callers read. */
    public static final class MiscResIds {
        /**
         * Qualified for the same reason as EventCodes: the nested MiscResIds would otherwise
         * shadow the package class of that name.
         */
        public static final int layoutDetail = app.basic.event.MiscResIds.layoutDetail;
        public static final int menuMain = app.basic.event.MiscResIds.menuMain;
    }

    /** View ids, pointing at the generated R. */
    public static final class ResourceIds {
        /**
         * R.id is one namespace for the whole app, so a shared name such as recyclerView or
         * titleText is the same int in every layout that declares it. findViewById returns the
         * first matching view in the tree it searches.
         */
        public static final int avatarLayout = R.id.avatarLayout;
        public static final int communityRecyclerView = R.id.communityRecyclerView;
        public static final int communityStatusBar = R.id.communityStatusBar;
        public static final int communityTitleText = R.id.communityTitleText;
        public static final int contentLayout = R.id.contentLayout;
        public static final int coverImage = R.id.coverImage;
        public static final int descText = R.id.descText;
        public static final int dynamicEmptyImage = R.id.dynamicEmptyImage;
        public static final int guideEndImage = R.id.guideEndImage;
        public static final int guideFirstText = R.id.guideFirstText;
        public static final int guideLine = R.id.guideLine;
        public static final int guideSecondText = R.id.guideSecondText;
        public static final int guideStartImage = R.id.guideStartImage;
        public static final int guideThirdText = R.id.guideThirdText;
        public static final int headerImage = R.id.headerImage;
        public static final int iconImage = R.id.iconImage;
        public static final int itemLayout = R.id.itemLayout;
        public static final int leftImage = R.id.leftImage;
        public static final int lineView = R.id.lineView;
        public static final int magicIndicator = R.id.magicIndicator;
        public static final int mainImage = R.id.mainImage;
        public static final int nameText = R.id.nameText;
        public static final int recyclerView = R.id.recyclerView;
        public static final int rightImage = R.id.rightImage;
        public static final int statusBarHolder = R.id.statusBarHolder;
        public static final int tabContainer = R.id.tabContainer;
        public static final int tabLayout = R.id.tabLayout;
        public static final int tabPager = R.id.tabPager;
        public static final int titleText = R.id.titleText;
        public static final int topImage = R.id.topImage;
        public static final int viewPager = R.id.viewPager;
        public static final int walletAvatarImage = R.id.walletAvatarImage;
        public static final int walletBackImage = R.id.walletBackImage;
        public static final int walletEmptyLayout = R.id.walletEmptyLayout;
        public static final int walletMoreImage = R.id.walletMoreImage;
        public static final int walletRecyclerView = R.id.walletRecyclerView;
        public static final int walletShareImage = R.id.walletShareImage;
        public static final int walletSubtitleText = R.id.walletSubtitleText;
        public static final int walletTitleBar = R.id.walletTitleBar;
        public static final int walletTitleText = R.id.walletTitleText;
    }

    /** The same resource ids under the names these callers read. */
    public static final class ViewResIds {
        /**
         * Each field reads the package-level ViewResIds, which this nested class of the same name
         * would otherwise shadow.
         */
        public static final int buttonNext = app.basic.event.ViewResIds.buttonNext;
        public static final int fieldSearch = app.basic.event.ViewResIds.fieldSearch;
        public static final int textError = app.basic.event.ViewResIds.textError;
        public static final int textFailure = app.basic.event.ViewResIds.textFailure;
        public static final int viewCheckbox = app.basic.event.ViewResIds.viewCheckbox;
        public static final int viewProgress = app.basic.event.ViewResIds.viewProgress;
    }
}
