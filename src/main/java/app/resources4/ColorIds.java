/*
 * Fifteen int identifiers kept as public static final constants, with no methods or state. Every
 * value equals the hex number spelled in its field name. The compiler copies these constants into
 * the classes that read them, so a changed value reaches callers only after they are recompiled.
 */
package app.resources4;

public final class ColorIds {
    /**
     * For example, 0x7f070000 is 2131165184, and adding the suffix 0x0507 (1287) gives 2131166471.
     */
    public static final int resource7f070507 = 2131166471;
    public static final int resource7f07050a = 2131166474;
    public static final int resource7f070508 = 2131166472;
    public static final int resource7f070041 = 2131165249;
    public static final int resource7f07001c = 2131165212;
    public static final int resource7f070042 = 2131165250;
    public static final int resource7f07001b = 2131165211;
    public static final int resource7f07002e = 2131165230;
    public static final int resource7f07050b = 2131166475;
    public static final int resource7f07000e = 2131165198;
    public static final int resource7f070040 = 2131165248;
    public static final int resource7f07002f = 2131165231;
    public static final int resource7f07003b = 2131165243;
    public static final int resource7f07000f = 2131165199;
    public static final int resource7f07003c = 2131165244;
}
