/*
 * Forty-five int identifiers under the name prefix resource7f08, declared in no numeric order,
 * with no behaviour or shared state. Every value is its field name read as hex, so the values are
 * distinct and lie from 2131230727 to 2131230804. Because the compiler inlines such constants,
 * callers must be recompiled to see an edited value.
 */
package app.resources4;

public final class DrawableIds {
    /**
     * 0x7f080000 is 2131230720; adding the suffix 0x004f, which is 79, gives 2131230799, and each
     * other field here is built the same way.
     */
    public static final int resource7f08004f = 2131230799;
    public static final int resource7f080049 = 2131230793;
    public static final int resource7f08004d = 2131230797;
    public static final int resource7f080045 = 2131230789;
    public static final int resource7f080044 = 2131230788;
    public static final int resource7f080053 = 2131230803;
    public static final int resource7f080041 = 2131230785;
    public static final int resource7f080037 = 2131230775;
    public static final int resource7f08004a = 2131230794;
    /**
     * 0x001a is 26, so this field is 2131230746; declaration order does not follow value order.
     */
    public static final int resource7f08001a = 2131230746;
    public static final int resource7f08004e = 2131230798;
    /**
     * Largest value in the class: suffix 0x0054 is 84, so 2131230720 + 84 = 2131230804.
     */
    public static final int resource7f080054 = 2131230804;
    public static final int resource7f08001c = 2131230748;
    public static final int resource7f080043 = 2131230787;
    public static final int resource7f080050 = 2131230800;
    public static final int resource7f080025 = 2131230757;
    public static final int resource7f08003a = 2131230778;
    public static final int resource7f08004c = 2131230796;
    public static final int resource7f080051 = 2131230801;
    public static final int resource7f08001b = 2131230747;
    public static final int resource7f080039 = 2131230777;
    public static final int resource7f080017 = 2131230743;
    public static final int resource7f080042 = 2131230786;
    public static final int resource7f08000b = 2131230731;
    public static final int resource7f08003b = 2131230779;
    public static final int resource7f080018 = 2131230744;
    public static final int resource7f080038 = 2131230776;
    public static final int resource7f080046 = 2131230790;
    public static final int resource7f080022 = 2131230754;
    public static final int resource7f08000a = 2131230730;
    public static final int resource7f080026 = 2131230758;
    public static final int resource7f080048 = 2131230792;
    public static final int resource7f080021 = 2131230753;
    public static final int resource7f08000e = 2131230734;
    public static final int resource7f08001f = 2131230751;
    public static final int resource7f080047 = 2131230791;
    /**
     * Smallest value in the class: suffix 0x0007 adds 7 to 2131230720, giving 2131230727.
     */
    public static final int resource7f080007 = 2131230727;
    public static final int resource7f080016 = 2131230742;
    public static final int resource7f080052 = 2131230802;
    public static final int resource7f080024 = 2131230756;
    public static final int resource7f08000f = 2131230735;
    public static final int resource7f080010 = 2131230736;
    public static final int resource7f08002c = 2131230764;
    public static final int resource7f080009 = 2131230729;
    public static final int resource7f080011 = 2131230737;
}
