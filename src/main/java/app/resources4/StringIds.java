/*
 * Five int constants, each value its name read as hex; for example, 0x7f130203 is 2131951616 + 515
 * = 2131952131.
 */
package app.resources4;

public final class StringIds {
    public static final int resource7f130203 = 2131952131;
    public static final int resource7f1301f7 = 2131952119;
    public static final int resource7f130204 = 2131952132;
    public static final int resource7f130006 = 2131951622;
    public static final int resource7f13018e = 2131952014;
}
