/*
 * Holds three fixed int constants; the class has no methods or state.
 */
package app.res.ids;

public final class LayoutIds {

    public static final int LAYOUT_1 = 0x7F0D0125;
    public static final int LAYOUT_2 = 0x7F0D0111;
    public static final int LAYOUT_3 = 0x7F0D011A;
}
