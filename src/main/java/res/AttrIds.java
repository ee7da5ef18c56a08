/*
 * Holds thirty-four int index constants, valued 0 to 11, and five arrays of attribute resource ids
 * with 3, 7, 10, 12 and 2 entries. An index is a position inside one of these arrays, so it is
 * valid only where it is smaller than that array's length. The last entry of themeAttr equals
 * ThemeAttrIds.themeAttr.
 */
package res;

/** Styleable attribute arrays and their indices. */
public final class AttrIds {
	/**
	 * Values repeat across constants, and five of them are 0, so a value by itself does not tell
	 * which constant or array it belongs to.
	 */
	public static final int attrId01 = 10;

	public static final int attrId02 = 0;

	public static final int attrId03 = 6;

	public static final int attrId04 = 5;

	public static final int attrId05 = 2;

	public static final int attrId06 = 8;

	public static final int attrId07 = 11;

	public static final int attrId08 = 6;

	public static final int attrId09 = 1;

	public static final int attrId10 = 0;

	public static final int attrId11 = 4;

	public static final int attrId12 = 5;

	public static final int attrId13 = 0;

	public static final int attrId14 = 4;

	public static final int attrId15 = 3;

	public static final int attrId16 = 2;

	public static final int attrId17 = 1;

	public static final int attrId18 = 5;

	public static final int attrId19 = 9;

	public static final int attrId20 = 7;

	public static final int attrId21 = 3;

	public static final int attrId22 = 1;

	public static final int attrId23 = 6;

	public static final int attrId24 = 9;

	public static final int attrId25 = 2;

	public static final int attrId26 = 1;

	public static final int attrId27 = 8;

	public static final int attrId28 = 3;

	public static final int attrId29 = 4;

	public static final int attrId30 = 0;

	public static final int attrId31 = 1;

	public static final int attrId32 = 7;

	public static final int attrId33 = 0;

	public static final int attrId34 = 2;

	/** Attribute resources referenced by styleable arrays. */
	public static final int[] themeAttr = {
		16843173, 16843551, 2130968628
	};

	/**
	 * Seven entries, so only index constants from 0 to 6 can address it.
	 */
	public static final int[] styleableSizes = {
		2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321
	};

	/**
	 * Ten entries; an index of 10 or 11 would fall past its end.
	 */
	public static final int[] styleableFlags = {
		16844082, 16844083, 16844095, 16844143, 16844144, 2130969313, 2130969322, 2130969323, 2130969324, 2130970180
	};

	/**
	 * With 12 entries this is the only array that 11, the largest index value, can address.
	 */
	public static final int[] styleableLayout = {
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
	};

	/**
	 * Its first entry repeats the first entry of themeAttr, so both arrays contain that attribute
	 * id.
	 */
	public static final int[] styleableExtras = {
		16843173, 16844052
	};
}
