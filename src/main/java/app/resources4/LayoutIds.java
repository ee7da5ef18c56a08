/*
 * Forty-one int identifiers under the prefix resource7f04, with no methods or state. Each value
 * equals its name read as hex, which puts them between 2130968585 and 2130970154, the lowest range
 * among the resource classes. Since they are compile-time constants, the compiler inlines them, so
 * an edit needs the dependent classes rebuilt.
 */
package app.resources4;

public final class LayoutIds {
    /**
     * 0x7f040000 is 2130968576; the suffix 0x0629 adds 1577, giving 2130970153.
     */
    public static final int resource7f040629 = 2130970153;
    public static final int resource7f04050e = 2130969870;
    public static final int resource7f0405bf = 2130970047;
    public static final int resource7f0403f2 = 2130969586;
    public static final int resource7f0403f1 = 2130969585;
    public static final int resource7f040283 = 2130969219;
    public static final int resource7f040207 = 2130969095;
    public static final int resource7f04050f = 2130969871;
    public static final int resource7f040027 = 2130968615;
    public static final int resource7f0405fd = 2130970109;
    public static final int resource7f040031 = 2130968625;
    public static final int resource7f040334 = 2130969396;
    /**
     * Largest value in the class, one above the first field: 0x062a gives 2130970154.
     */
    public static final int resource7f04062a = 2130970154;
    /**
     * Suffixes 0x0203, 0x0205 to 0x0208, 0x0210 and 0x0217 cluster between 2130969091 and
     * 2130969111, spread across the list rather than grouped.
     */
    public static final int resource7f040203 = 2130969091;
    public static final int resource7f040217 = 2130969111;
    public static final int resource7f04052e = 2130969902;
    public static final int resource7f040030 = 2130968624;
    public static final int resource7f040210 = 2130969104;
    public static final int resource7f040023 = 2130968611;
    public static final int resource7f04029b = 2130969243;
    public static final int resource7f04000e = 2130968590;
    public static final int resource7f040262 = 2130969186;
    public static final int resource7f040026 = 2130968614;
    public static final int resource7f040208 = 2130969096;
    public static final int resource7f040473 = 2130969715;
    public static final int resource7f0401a7 = 2130968999;
    public static final int resource7f04000c = 2130968588;
    public static final int resource7f040205 = 2130969093;
    public static final int resource7f0404c0 = 2130969792;
    public static final int resource7f040046 = 2130968646;
    public static final int resource7f04000f = 2130968591;
    public static final int resource7f040032 = 2130968626;
    public static final int resource7f0404bd = 2130969789;
    /**
     * Smallest value in the class: suffix 0x0009 gives 2130968576 + 9 = 2130968585.
     */
    public static final int resource7f040009 = 2130968585;
    public static final int resource7f04001f = 2130968607;
    public static final int resource7f0401c1 = 2130969025;
    public static final int resource7f040010 = 2130968592;
    public static final int resource7f040011 = 2130968593;
    public static final int resource7f040206 = 2130969094;
    public static final int resource7f04000a = 2130968586;
    public static final int resource7f040013 = 2130968595;
}
