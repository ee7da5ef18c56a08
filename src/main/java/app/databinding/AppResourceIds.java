/*
 * Collects integer ids for the data-binding code in two groups: binding-variable ids taken from BR
 * and from app.basic.event.EventCodes, and view ids taken from the generated R. Every field is a
 * constant copied from its source. Code that uses these names therefore binds or finds exactly
 * what the same-named BR, EventCodes or R field names, and renaming a source entry breaks the copy
 * here at compile time.
 */
package app.databinding;

import com.blind.date.pan.xin.R;
import app.BR;

public final class AppResourceIds {

    /** Binding variable ids: the values EventCodes and BR hold under the same names. */
    public static final class BindingVariables {
        /**
         * BR._all is the id data binding treats as every variable at once, so notifying it rebinds
         * every expression of a binding.
         */
        public static final int all = BR._all;
        /**
         * The three event codes come from EventCodes, not BR, so they name events rather than
         * binding variables even though they sit beside BR ids.
         */
        public static final int eventLoad = app.basic.event.EventCodes.eventLoad;
        public static final int eventNone = app.basic.event.EventCodes.eventNone;
        public static final int eventPause = app.basic.event.EventCodes.eventPause;
        /**
         * intimacyViewModel and viewModel both hold BR.viewModel, so a binding's setVariable
         * cannot tell them apart. Either id sets the same variable, as the check against
         * BR.viewModel in BasePersonalInfoBindingImpl shows.
         */
        public static final int intimacyViewModel = BR.viewModel;
        public static final int viewModel = BR.viewModel;
        public static final int vm = BR.vm;
    }

    /** View ids, pointing at the generated R. */
    public static final class ViewIds {
        /**
         * Each view id equals the same-named R.id entry; a layout that drops that id makes this
         * class fail to compile.
         */
        public static final int actionView = R.id.actionView;
        public static final int albumRecyclerView = R.id.albumRecyclerView;
        public static final int appBar = R.id.appBar;
        public static final int blockListRecyclerView = R.id.blockListRecyclerView;
        public static final int coinActionText = R.id.coinActionText;
        public static final int coinAmountText = R.id.coinAmountText;
        public static final int coinBonusText = R.id.coinBonusText;
        public static final int coinDescText = R.id.coinDescText;
        public static final int coinDivider = R.id.coinDivider;
        public static final int coinIconImage = R.id.coinIconImage;
        public static final int coinLabelText = R.id.coinLabelText;
        public static final int coinPriceText = R.id.coinPriceText;
        public static final int coinTagImage = R.id.coinTagImage;
        public static final int coinTipText = R.id.coinTipText;
        public static final int coinTitleText = R.id.coinTitleText;
        public static final int coinUnitText = R.id.coinUnitText;
        public static final int dynamicFirstIcon = R.id.dynamicFirstIcon;
        public static final int dynamicImageList = R.id.dynamicImageList;
        public static final int dynamicMediaLayout = R.id.dynamicMediaLayout;
        public static final int dynamicSecondIcon = R.id.dynamicSecondIcon;
        public static final int footerImage = R.id.footerImage;
        public static final int frameLayout = R.id.frameLayout;
        public static final int iconImage = R.id.iconImage;
        public static final int labelText = R.id.labelText;
        public static final int listView = R.id.listView;
        public static final int recyclerView = R.id.recyclerView;
        public static final int registerFirstImage = R.id.registerFirstImage;
        public static final int registerFirstText = R.id.registerFirstText;
        public static final int registerPager = R.id.registerPager;
        public static final int registerSecondImage = R.id.registerSecondImage;
        public static final int registerSecondText = R.id.registerSecondText;
        public static final int registerThirdText = R.id.registerThirdText;
        public static final int registerTopBar = R.id.registerTopBar;
        public static final int registerTopLayout = R.id.registerTopLayout;
        public static final int scrollContent = R.id.scrollContent;
        public static final int scrollFirstImage = R.id.scrollFirstImage;
        public static final int scrollSecondImage = R.id.scrollSecondImage;
        public static final int searchIcon = R.id.searchIcon;
        public static final int statusBarHolder = R.id.statusBarHolder;
        public static final int titleBarEndText = R.id.titleBarEndText;
        public static final int titleBarMiddleText = R.id.titleBarMiddleText;
        public static final int titleBarStartText = R.id.titleBarStartText;
        public static final int visibilityView = R.id.visibilityView;
    }
}
