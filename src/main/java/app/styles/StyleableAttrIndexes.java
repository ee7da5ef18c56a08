/*
 * Pairs one table of 45 ints with constants attrIndex0 through attrIndex44, which name every
 * position in it. There are no methods and no mutable state.
 */
package app.styles;

public final class StyleableAttrIndexes {
    /**
     * The values rise by exactly one from the first entry to the last, so attrIds[n] equals
     * attrIds[0] + n. For example, attrIds[attrIndex10] is 2130969992 + 10 = 2130970002. Adding an
     * entry anywhere but the end breaks that pattern and shifts every later position.
     */
    public static final int[] attrIds = {
        2130969992,
        2130969993,
        2130969994,
        2130969995,
        2130969996,
        2130969997,
        2130969998,
        2130969999,
        2130970000,
        2130970001,
        2130970002,
        2130970003,
        2130970004,
        2130970005,
        2130970006,
        2130970007,
        2130970008,
        2130970009,
        2130970010,
        2130970011,
        2130970012,
        2130970013,
        2130970014,
        2130970015,
        2130970016,
        2130970017,
        2130970018,
        2130970019,
        2130970020,
        2130970021,
        2130970022,
        2130970023,
        2130970024,
        2130970025,
        2130970026,
        2130970027,
        2130970028,
        2130970029,
        2130970030,
        2130970031,
        2130970032,
        2130970033,
        2130970034,
        2130970035,
        2130970036
    };
    /**
     * Each constant equals its own numeric suffix, so attrIndexN is always N and picks the (N+1)th
     * value of attrIds.
     */
    public static final int attrIndex0 = 0;
    public static final int attrIndex1 = 1;
    public static final int attrIndex2 = 2;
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
    public static final int attrIndex37 = 37;
    public static final int attrIndex38 = 38;
    public static final int attrIndex39 = 39;
    public static final int attrIndex40 = 40;
    public static final int attrIndex41 = 41;
    public static final int attrIndex42 = 42;
    public static final int attrIndex43 = 43;
    /**
     * This is the last valid position; an index of 45 or more would throw
     * ArrayIndexOutOfBoundsException on attrIds.
     */
    public static final int attrIndex44 = 44;
}
