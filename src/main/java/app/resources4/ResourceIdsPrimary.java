/*
 * Twenty-two int constants named resource7f0d plus four hex digits, each value being that name
 * read as hex. All but one suffix lies between 0x0000 and 0x001b, so most values sit between
 * 2131558400 and 2131558427.
 */
package app.resources4;

public final class ResourceIdsPrimary {
    /**
     * The one outlier: suffix 0x0287 is 647, so 2131558400 + 647 = 2131559047.
     */
    public static final int resource7f0d0287 = 2131559047;
    public static final int resource7f0d0010 = 2131558416;
    public static final int resource7f0d0012 = 2131558418;
    public static final int resource7f0d0018 = 2131558424;
    public static final int resource7f0d0011 = 2131558417;
    public static final int resource7f0d000e = 2131558414;
    public static final int resource7f0d0005 = 2131558405;
    public static final int resource7f0d000f = 2131558415;
    public static final int resource7f0d0016 = 2131558422;
    public static final int resource7f0d0003 = 2131558403;
    public static final int resource7f0d0019 = 2131558425;
    public static final int resource7f0d0015 = 2131558421;
    public static final int resource7f0d0006 = 2131558406;
    public static final int resource7f0d0013 = 2131558419;
    /**
     * Suffix 0x0000 adds nothing, so this value equals the base 2131558400 itself.
     */
    public static final int resource7f0d0000 = 2131558400;
    public static final int resource7f0d000d = 2131558413;
    public static final int resource7f0d0017 = 2131558423;
    public static final int resource7f0d0007 = 2131558407;
    public static final int resource7f0d000b = 2131558411;
    public static final int resource7f0d001b = 2131558427;
    public static final int resource7f0d0002 = 2131558402;
    public static final int resource7f0d000c = 2131558412;
}
