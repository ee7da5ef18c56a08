/*
 * Holds four distinct fixed int literals named as colors, with no link to the generated R.
 */
package app.basic.event;

public final class ColorResIds {
    public static final int colorPrimary = 2131951852;
    public static final int colorAccent = 2131951850;
    public static final int colorSurface = 2131951837;
    public static final int colorOnSurface = 2131951849;
}
