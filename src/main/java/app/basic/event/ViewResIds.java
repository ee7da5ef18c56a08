/*
 * Holds ids in two groups: eighty-seven fixed int literals named as views, images, buttons,
 * fields, texts, menus and layouts, and six entries copied from the generated R class's drawable
 * group. The R import serves only the last group, which follows whatever R assigns on each build.
 * The literals stay as written until someone edits them here.
 */
package app.basic.event;

import com.blind.date.pan.xin.R;

public final class ViewResIds {
    /**
     * The eighty-seven literals down to layoutSplash are all distinct, so any set of them can be
     * case labels in one switch without a duplicate-label error. They are not in numeric order,
     * and the groups overlap in value. For example, buttonNext 2131231247 sits between fieldSearch
     * 2131231246 and viewCheckbox 2131231248.
     */
    public static final int viewHeader = 2131231537;
    public static final int viewFooter = 2131232884;
    public static final int viewSidebar = 2131232886;
    public static final int viewOverlay = 2131231404;
    public static final int viewDialog = 2131231399;
    public static final int viewPanel = 2131232861;
    public static final int viewBanner = 2131232346;
    public static final int viewToast = 2131231402;
    public static final int viewSpinner = 2131232516;
    public static final int viewProgress = 2131231249;
    public static final int viewSwitch = 2131232408;
    public static final int viewCheckbox = 2131231248;
    public static final int viewRadio = 2131232345;
    public static final int viewSeekbar = 2131231408;
    public static final int viewRating = 2131232344;
    public static final int viewChip = 2131232892;
    public static final int viewBadge = 2131232519;
    /**
     * As compile-time constants, these literals are copied into calling classes by javac, so a
     * value changed here reaches those callers only after they are recompiled.
     */
    public static final int imageAvatar = 2131231180;
    public static final int imageThumb = 2131231175;
    public static final int imagePhoto = 2131231400;
    public static final int imageIcon = 2131231135;
    public static final int imageBackdrop = 2131231403;
    public static final int imageCover = 2131231409;
    public static final int imageLogo = 2131231557;
    public static final int imageBanner = 2131232361;
    public static final int imageEmpty = 2131231137;
    public static final int buttonOk = 2131232524;
    public static final int buttonCancel = 2131232558;
    public static final int buttonClose = 2131232865;
    public static final int buttonNext = 2131231247;
    public static final int buttonBack = 2131231405;
    public static final int buttonSubmit = 2131231172;
    public static final int buttonReset = 2131231178;
    public static final int buttonHelp = 2131232566;
    public static final int buttonShare = 2131231401;
    public static final int buttonMore = 2131232397;
    public static final int buttonEdit = 2131231406;
    public static final int buttonDelete = 2131231469;
    /**
     * Values are not grouped by prefix: fieldPassword 2131230936 is among the lowest values in the
     * class, while fieldCountry 2131232862 is near the top.
     */
    public static final int fieldName = 2131232547;
    public static final int fieldEmail = 2131232536;
    public static final int fieldPhone = 2131231136;
    public static final int fieldAddress = 2131231177;
    public static final int fieldZip = 2131231515;
    public static final int fieldCity = 2131231128;
    public static final int fieldCountry = 2131232862;
    public static final int fieldNote = 2131231536;
    public static final int fieldSearch = 2131231246;
    public static final int fieldPassword = 2131230936;
    public static final int fieldUser = 2131231179;
    public static final int textWelcome = 2131232412;
    public static final int textError = 2131231430;
    public static final int textWarning = 2131231134;
    public static final int textInfo = 2131231410;
    public static final int textHint = 2131232877;
    public static final int textEmpty = 2131232894;
    public static final int textSuccess = 2131231176;
    public static final int textFailure = 2131231250;
    public static final int textLoading = 2131232363;
    public static final int textRetry = 2131231170;
    public static final int textTimeout = 2131232502;
    public static final int textCancelled = 2131230898;
    public static final int textDone = 2131231173;
    public static final int menuHome = 2131232858;
    public static final int menuSettings = 2131231309;
    public static final int menuProfile = 2131231167;
    public static final int menuLogout = 2131230955;
    public static final int menuHelp = 2131231166;
    public static final int menuAbout = 2131232441;
    public static final int menuExit = 2131231251;
    /**
     * layoutRow and layoutColumn are fixed literals with no tie to LAYOUT_ROW and LAYOUT_COLUMN
     * below, which copy R.drawable ids. The names differ only in letter case and style, so
     * choosing the wrong one yields a different id.
     */
    public static final int layoutRow = 2131230875;
    public static final int layoutColumn = 2131231522;
    public static final int layoutGrid = 2131231127;
    public static final int layoutStack = 2131232574;
    public static final int layoutFrame = 2131231407;
    public static final int layoutScroll = 2131231171;
    /**
     * MiscResIds declares a layoutList too, holding 2131100336 rather than 2131230957, so the
     * class qualifier decides which value a caller gets.
     */
    public static final int layoutList = 2131230957;
    public static final int layoutTab = 2131232360;
    public static final int layoutGroup = 2131230965;
    public static final int layoutCard = 2131231174;
    public static final int layoutSheet = 2131232539;
    public static final int layoutPager = 2131230897;
    public static final int layoutDrawer = 2131230966;
    public static final int layoutHeader = 2131232548;
    public static final int layoutEmpty = 2131232369;
    public static final int layoutItem = 2131232876;
    public static final int layoutForm = 2131232866;
    /**
     * A new literal must avoid every value above to keep the set distinct. layoutSplash at
     * 2131232518 sits between viewSpinner 2131232516 and viewBadge 2131232519.
     */
    public static final int layoutSplash = 2131232518;

    /**
     * From here on, each value is read from R.drawable, so it changes with the generated R instead
     * of staying fixed like the literals above.
     */
    public static final int LAYOUT_COLUMN = R.drawable.layout_column;
    public static final int LAYOUT_ROW = R.drawable.layout_row;
    public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
    public static final int ic_order_selected = R.drawable.ic_order_selected;
    public static final int ic_order_unselected = R.drawable.ic_order_unselected;
    public static final int pictureSelector = R.drawable.picture_selector;
}
