/*
 * Forty-eight int identifiers named resource7f0a plus four hex digits, each value equal to that
 * name read as hex. They run from 2131361875 to 2131364282 with no two alike and no overlap with
 * the prefixes of the other resource classes. The class only holds constants, which the compiler
 * copies into the reading code at compile time.
 */
package app.resources4;

public final class IdsSecondary {
    /**
     * The base 0x7f0a0000 is 2131361792; suffix 0x092f is 2351, and 2131361792 + 2351 =
     * 2131364143.
     */
    public static final int resource7f0a092f = 2131364143;
    public static final int resource7f0a08c2 = 2131364034;
    public static final int resource7f0a08f6 = 2131364086;
    public static final int resource7f0a08be = 2131364030;
    /**
     * Suffixes 0x08bd through 0x08c4 are all present in this class, so the values 2131364029 to
     * 2131364036 form an unbroken run of eight, though they are declared out of order.
     */
    public static final int resource7f0a08bd = 2131364029;
    public static final int resource7f0a097f = 2131364223;
    public static final int resource7f0a08b5 = 2131364021;
    public static final int resource7f0a039d = 2131362717;
    public static final int resource7f0a08c3 = 2131364035;
    public static final int resource7f0a012e = 2131362094;
    public static final int resource7f0a092c = 2131364140;
    public static final int resource7f0a099e = 2131364254;
    public static final int resource7f0a019f = 2131362207;
    public static final int resource7f0a08b7 = 2131364023;
    public static final int resource7f0a0957 = 2131364183;
    public static final int resource7f0a0265 = 2131362405;
    public static final int resource7f0a0611 = 2131363345;
    public static final int resource7f0a08c4 = 2131364036;
    public static final int resource7f0a0959 = 2131364185;
    /**
     * Largest value in the class: 0x09ba is 2490, giving 2131361792 + 2490 = 2131364282.
     */
    public static final int resource7f0a09ba = 2131364282;
    public static final int resource7f0a019e = 2131362206;
    public static final int resource7f0a059e = 2131363230;
    public static final int resource7f0a0065 = 2131361893;
    public static final int resource7f0a08b6 = 2131364022;
    public static final int resource7f0a0058 = 2131361880;
    public static final int resource7f0a06ab = 2131363499;
    public static final int resource7f0a09ad = 2131364269;
    public static final int resource7f0a008b = 2131361931;
    public static final int resource7f0a09a1 = 2131364257;
    public static final int resource7f0a03bc = 2131362748;
    public static final int resource7f0a08bf = 2131364031;
    public static final int resource7f0a01cd = 2131362253;
    public static final int resource7f0a0055 = 2131361877;
    public static final int resource7f0a027e = 2131362430;
    public static final int resource7f0a08c1 = 2131364033;
    public static final int resource7f0a01c1 = 2131362241;
    public static final int resource7f0a0059 = 2131361881;
    public static final int resource7f0a01bf = 2131362239;
    public static final int resource7f0a08c0 = 2131364032;
    /**
     * Smallest value in the class: 0x0053 is 83, giving 2131361875; it sits next to the fields
     * with suffixes 0x0054 and 0x0055, which are declared further down.
     */
    public static final int resource7f0a0053 = 2131361875;
    public static final int resource7f0a0062 = 2131361890;
    public static final int resource7f0a097e = 2131364222;
    public static final int resource7f0a01ce = 2131362254;
    public static final int resource7f0a005b = 2131361883;
    public static final int resource7f0a005f = 2131361887;
    public static final int resource7f0a0374 = 2131362676;
    public static final int resource7f0a0054 = 2131361876;
    public static final int resource7f0a0061 = 2131361889;
}
