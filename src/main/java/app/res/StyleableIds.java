/*
 * Holds fixed integer constants: single index values and arrays of attribute identifiers. The
 * index values are positions into such arrays, so each one must be less than the length of the
 * array it is used with. The four indexes equal to 0 are in range for every array here, including
 * the one-element ATTRS_I.
 */
package app.res;

public final class StyleableIds {
    // styleable index values
    public static final int attrFlag06 = 6;
    public static final int attrFlag07 = 3;
    public static final int attrFlag08 = 3;
    public static final int attrFlag09 = 0;
    public static final int attrFlag10 = 0;
    public static final int attrFlag11 = 4;
    public static final int attrFlag12 = 2;
    public static final int attrFlag13 = 0;
    public static final int attrFlag14 = 3;
    /**
     * An index of 8 is in range only for ATTRS_C, ATTRS_D and ATTRS_F, the only arrays here with
     * at least nine entries.
     */
    public static final int attrFlag15 = 8;
    public static final int attrFlag16 = 2;
    public static final int attrFlag17 = 1;
    public static final int attrFlag18 = 0;
    public static final int attrFlag19 = 1;
    /**
     * FLAG_A and FLAG_D share the value 1 and FLAG_C is 7, so FLAG_C is in range only for arrays
     * with eight or more entries.
     */
    public static final int FLAG_A = 1, FLAG_B = 5, FLAG_C = 7, FLAG_D = 1, FLAG_E = 2;
    // styleable values
    public static final int[] ATTRS_A = {
            16843173,
            16843551,
            2130968628
    };
    /**
     * Seven consecutive identifiers, so indexes 0 through 6 are valid here; attrFlag06 at 6 would
     * select the last one.
     */
    public static final int[] ATTRS_B = {
            2130969315,
            2130969316,
            2130969317,
            2130969318,
            2130969319,
            2130969320,
            2130969321
    };
    public static final int[] ATTRS_C = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969313,
            2130969322,
            2130969323,
            2130969324,
            2130970180
    };
    /**
     * Each array in this class lists its values in ascending order. Inserting a value moves every
     * later position that an index constant points at.
     */
    public static final int[] ATTRS_D = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    /**
     * Index 0 holds the same identifier as index 0 of ATTRS_A.
     */
    public static final int[] ATTRS_E = {
            16843173,
            16844052
    };
    public static final int[] ATTRS_F = {
            16842960,
            2130969183,
            2130969260,
            2130969267,
            2130969494,
            2130969756,
            2130969757,
            2130969758,
            2130969759
    };
    public static final int[] ATTRS_G = {
            16842755,
            16843245,
            2130968640,
            2130969692
    };
    public static final int[] ATTRS_H = {
            16844014,
            2130968582,
            2130969651,
            2130970201
    };
    public static final int[] ATTRS_I = {
            2130969972
    };
    /**
     * The second value is also the first entry of ATTRS_F.
     */
    public static final int[] ATTRS_J = {
            16842753,
            16842960
    };
}
