/*
 * Holds five fixed int constants under one class; it defines no methods and keeps no state.
 */
package app.res.ids;

public final class ViewIds {

    public static final int VIEW_1 = 0x7F0A0580;
    public static final int VIEW_2 = 0x7F0A057C;
    public static final int VIEW_3 = 0x7F0A0B06;
    public static final int VIEW_4 = 0x7F0A0552;
    public static final int VIEW_5 = 0x7F0A057A;
}
