/*
 * Holds twenty-five fixed int literals, named as icons, layouts, strings, dimens, menus, styles,
 * drawables, colors and ids, and no two share a value. They are compile-time constants with no
 * link to the generated R, so javac copies each value into its callers, and a value changed here
 * reaches them only after they are recompiled.
 */
package app.basic.event;

public final class MiscResIds {
    public static final int iconHome = 2131100393;
    public static final int iconBack = 2131099998;
    public static final int layoutMain = 2131100103;
    /**
     * ViewResIds also declares a layoutList, holding a different value, so the class a caller
     * names decides which id it gets.
     */
    public static final int layoutList = 2131100336;
    public static final int layoutDetail = 2131101128;
    public static final int stringSave = 2131100000;
    public static final int stringCancel = 2131100403;
    public static final int stringTitle = 2131099957;
    public static final int dimenPadding = 2131099795;
    public static final int dimenMargin = 2131099985;
    public static final int menuMain = 2131100402;
    public static final int menuEdit = 2131100312;
    public static final int dimenSmall = 2131099794;
    public static final int styleButton = 2131100360;
    public static final int styleLabel = 2131100240;
    public static final int styleTitle = 2131099825;
    public static final int styleHint = 2131100230;
    public static final int drawableLogo = 2131099747;
    public static final int drawableBanner = 2131099950;
    public static final int colorBorder = 2131100334;
    public static final int colorShadow = 2131099846;
    public static final int idTabs = 2131099906;
    public static final int idToolbar = 2131100363;
    public static final int idRecycler = 2131099778;
    public static final int idFooter = 2131099949;
}
