/*
 * Holds only constant tables: attrIds with 37 int entries, extraAttrIds with two, and named int
 * positions into them. There are no methods and no mutable state.
 */
package app.resources2;

public final class StyleableAttrs {
    /**
     * Entries are listed in ascending numeric order. The attrIndex constants are positions in this
     * array, so inserting or removing an entry shifts every later position, and attrIndex36 is the
     * last valid one.
     */
    public static final int[] attrIds = {
        16842986,
        16842987,
        2130969911,
        2130969913,
        2130969914,
        2130969915,
        2130969922,
        2130969923,
        2130969924,
        2130969925,
        2130969926,
        2130969927,
        2130969928,
        2130969931,
        2130969932,
        2130969933,
        2130969934,
        2130969935,
        2130969936,
        2130969937,
        2130969938,
        2130969939,
        2130969940,
        2130969942,
        2130969943,
        2130969944,
        2130969945,
        2130969946,
        2130969947,
        2130969948,
        2130969949,
        2130969950,
        2130969951,
        2130969952,
        2130969953,
        2130969954,
        2130969955
    };
    /**
     * With two entries, 0 and 1 are the only positions that reach this array; any larger index
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] extraAttrIds = { 2130969567, 2130969568 };
    public static final int attrIndex0 = 0;
    /**
     * attrIndex0b and attrIndex1b repeat the values 0 and 1, so a lookup with either reads the
     * same slot as attrIndex0 or attrIndex1 in whichever array it indexes.
     */
    public static final int attrIndex0b = 0;
    public static final int attrIndex1 = 1;
    public static final int attrIndex1b = 1;
    public static final int attrIndex2 = 2;
    /**
     * From here on each attrIndexN equals N and selects the (N+1)th entry of attrIds; for example,
     * attrIndex2 picks the third value listed.
     */
    public static final int attrIndex3 = 3;
    public static final int attrIndex4 = 4;
    public static final int attrIndex5 = 5;
    public static final int attrIndex6 = 6;
    public static final int attrIndex7 = 7;
    public static final int attrIndex8 = 8;
    public static final int attrIndex9 = 9;
    public static final int attrIndex10 = 10;
    public static final int attrIndex11 = 11;
    public static final int attrIndex12 = 12;
    public static final int attrIndex13 = 13;
    public static final int attrIndex14 = 14;
    public static final int attrIndex15 = 15;
    public static final int attrIndex16 = 16;
    public static final int attrIndex17 = 17;
    public static final int attrIndex18 = 18;
    public static final int attrIndex19 = 19;
    public static final int attrIndex20 = 20;
    public static final int attrIndex21 = 21;
    public static final int attrIndex22 = 22;
    public static final int attrIndex23 = 23;
    public static final int attrIndex24 = 24;
    public static final int attrIndex25 = 25;
    public static final int attrIndex26 = 26;
    public static final int attrIndex27 = 27;
    public static final int attrIndex28 = 28;
    public static final int attrIndex29 = 29;
    public static final int attrIndex30 = 30;
    public static final int attrIndex31 = 31;
    public static final int attrIndex32 = 32;
    public static final int attrIndex33 = 33;
    public static final int attrIndex34 = 34;
    public static final int attrIndex35 = 35;
    public static final int attrIndex36 = 36;
}
