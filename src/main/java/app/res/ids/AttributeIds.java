/*
 * Holds two groups of int constants with no behavior: thirty indices named ATTR_1 to ATTR_30, each
 * between 0 and 10, and nine int arrays named ATTR_ARRAY_1 to ATTR_ARRAY_9 of two to twelve
 * entries. Nothing here ties an index to an array, so callers decide which array each index is
 * read against.
 */
package app.res.ids;

public final class AttributeIds {

    /**
     * Several indices share a value, e.g. ATTR_2, ATTR_5 and ATTR_16 are all 5, so they cannot
     * serve as separate case labels in one switch.
     */
    public static final int ATTR_1 = 2;
    public static final int ATTR_2 = 5;
    public static final int ATTR_3 = 9;
    public static final int ATTR_4 = 8;
    public static final int ATTR_5 = 5;
    public static final int ATTR_6 = 0;
    public static final int ATTR_7 = 3;
    public static final int ATTR_8 = 7;
    public static final int ATTR_9 = 6;
    public static final int ATTR_10 = 9;
    public static final int ATTR_11 = 7;
    public static final int ATTR_12 = 3;
    public static final int ATTR_13 = 4;
    public static final int ATTR_14 = 8;
    public static final int ATTR_15 = 2;
    public static final int ATTR_16 = 5;
    public static final int ATTR_17 = 6;
    public static final int ATTR_18 = 4;
    public static final int ATTR_19 = 6;
    public static final int ATTR_20 = 1;
    public static final int ATTR_21 = 1;
    public static final int ATTR_22 = 1;
    public static final int ATTR_23 = 0;
    /**
     * ATTR_24 is 10, the largest index, and stays in bounds only for the two arrays with at least
     * 11 entries: ATTR_ARRAY_2 (11) and ATTR_ARRAY_6 (12).
     */
    public static final int ATTR_24 = 10;
    public static final int ATTR_25 = 0;
    public static final int ATTR_26 = 4;
    public static final int ATTR_27 = 1;
    public static final int ATTR_28 = 2;
    public static final int ATTR_29 = 0;
    public static final int ATTR_30 = 3;

    /**
     * final fixes only the array references; any caller can still change their elements. The
     * values in each array are listed in ascending order.
     */
    public static final int[] ATTR_ARRAY_1 = {0x7f0404c3, 0x7f0404c4};
    public static final int[] ATTR_ARRAY_2 = {0x7f0404c5, 0x7f0404c6, 0x7f0404d1, 0x7f0404d2, 0x7f0404d3, 0x7f0404d4, 0x7f0404d5, 0x7f0404d6, 0x7f0404d7, 0x7f0404d8, 0x7f0404d9};
    public static final int[] ATTR_ARRAY_3 = {0x010101a5, 0x0101031f, 0x7f040034};
    public static final int[] ATTR_ARRAY_4 = {0x7f0402e3, 0x7f0402e4, 0x7f0402e5, 0x7f0402e6, 0x7f0402e7, 0x7f0402e8, 0x7f0402e9};
    public static final int[] ATTR_ARRAY_5 = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0402e1, 0x7f0402ea, 0x7f0402eb, 0x7f0402ec, 0x7f040644};
    public static final int[] ATTR_ARRAY_6 = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};
    public static final int[] ATTR_ARRAY_7 = {0x010101a5, 0x01010514};
    public static final int[] ATTR_ARRAY_8 = {0x7f0404c7, 0x7f0404c8, 0x7f0404c9, 0x7f0404ca, 0x7f0404cb, 0x7f0404cc, 0x7f0404cd, 0x7f0404ce, 0x7f0404cf, 0x7f0404d0};
    public static final int[] ATTR_ARRAY_9 = {0x7f0404da, 0x7f0404db, 0x7f0404dc, 0x7f0404dd, 0x7f0404de, 0x7f0404df, 0x7f0404e0};
}
