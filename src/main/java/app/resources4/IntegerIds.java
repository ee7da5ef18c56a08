/*
 * Eight int constants, each value its name read as hex; suffixes 0x0015 to 0x001a form a run of
 * six consecutive values from 2131099669 to 2131099674.
 */
package app.resources4;

public final class IntegerIds {
    public static final int resource7f060016 = 2131099670;
    public static final int resource7f060015 = 2131099669;
    public static final int resource7f060017 = 2131099671;
    public static final int resource7f060007 = 2131099655;
    public static final int resource7f060018 = 2131099672;
    public static final int resource7f060019 = 2131099673;
    public static final int resource7f060008 = 2131099656;
    public static final int resource7f06001a = 2131099674;
}
