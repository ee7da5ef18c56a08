/*
 * Holds three fixed int constants; the class has no methods or state.
 */
package app.res.ids;

public final class ColorIds {

    public static final int COLOR_1 = 0x7F060585;
    public static final int COLOR_2 = 0x7F060583;
    public static final int COLOR_3 = 0x7F060584;
}
