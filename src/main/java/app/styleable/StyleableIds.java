/*
 * Holds fixed integer tables: thirty-four int fields whose values run from 0 to 33, and forty-five
 * int arrays of listed values. All of them are set once, in the static initializer, when the class
 * is first initialized. No method here reads or combines them, so other code reads the fields
 * directly. Because each field is assigned in the static block rather than at its declaration,
 * none is a compile-time constant. Every read therefore goes through this class, and the first
 * read triggers its initialization.
 */
package app.styleable;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so the implicit public one
 * remains, but an instance carries no state of its own.
 */
public final class StyleableIds {
	/**
	 * Each styleIndexN field holds the number N, so the name gives the value. The shuffled
	 * declaration order has no effect, since each field gets its own assignment. Used as a
	 * position into one of the arrays below, an index past that array's end throws
	 * ArrayIndexOutOfBoundsException; for example, styleIndex2 against styleAttrs2, which has one
	 * element.
	 */
	public static final int styleIndex15;
	public static final int styleIndex3;
	public static final int styleIndex19;
	public static final int styleIndex1;
	public static final int styleIndex29;
	public static final int styleIndex25;
	public static final int styleIndex18;
	public static final int styleIndex7;
	public static final int styleIndex17;
	public static final int styleIndex31;
	public static final int styleIndex2;
	public static final int styleIndex8;
	public static final int styleIndex16;
	public static final int styleIndex21;
	public static final int styleIndex32;
	public static final int styleIndex4;
	public static final int styleIndex0;
	public static final int styleIndex24;
	public static final int styleIndex5;
	public static final int styleIndex11;
	public static final int styleIndex33;
	public static final int styleIndex12;
	public static final int styleIndex14;
	public static final int styleIndex26;
	public static final int styleIndex10;
	public static final int styleIndex9;
	public static final int styleIndex22;
	public static final int styleIndex28;
	public static final int styleIndex27;
	public static final int styleIndex13;
	public static final int styleIndex6;
	public static final int styleIndex20;
	public static final int styleIndex23;
	public static final int styleIndex30;
	/**
	 * The final modifier fixes only the array reference. Element values can still be overwritten
	 * by any code, and such a write would be seen by every other reader of the same field for the
	 * life of the class.
	 */
	public static final int[] styleAttrs1;
	public static final int[] styleAttrs2;
	public static final int[] styleAttrs3;
	public static final int[] styleAttrs4;
	public static final int[] styleAttrs5;
	public static final int[] styleAttrs6;
	public static final int[] styleAttrs7;
	public static final int[] styleAttrs8;
	public static final int[] styleAttrs9;
	public static final int[] styleAttrs10;
	public static final int[] styleAttrs11;
	public static final int[] styleAttrs12;
	public static final int[] styleAttrs13;
	public static final int[] styleAttrs14;
	public static final int[] styleAttrs15;
	public static final int[] styleAttrs16;
	public static final int[] styleAttrs17;
	public static final int[] styleAttrs18;
	public static final int[] styleAttrs19;
	public static final int[] styleAttrs20;
	public static final int[] styleAttrs21;
	public static final int[] styleAttrs22;
	public static final int[] styleAttrs23;
	public static final int[] styleAttrs24;
	public static final int[] styleAttrs25;
	public static final int[] styleAttrs26;
	public static final int[] styleAttrs27;
	public static final int[] styleAttrs28;
	public static final int[] styleAttrs29;
	public static final int[] styleAttrs30;
	public static final int[] styleAttrs31;
	public static final int[] styleAttrs32;
	public static final int[] styleAttrs33;
	public static final int[] styleAttrs34;
	public static final int[] styleAttrs35;
	public static final int[] styleAttrs36;
	public static final int[] styleAttrs37;
	public static final int[] styleAttrs38;
	public static final int[] styleAttrs39;
	public static final int[] styleAttrs40;
	public static final int[] styleAttrs41;
	public static final int[] styleAttrs42;
	public static final int[] styleAttrs43;
	/**
	 * Built the same way as the numbered arrays, with three values each.
	 */
	public static final int[] styleAttrsExtraA;
	public static final int[] styleAttrsExtraB;
	static {
		// Assignments follow the declaration order. Each blank final field must be assigned
		// exactly once on every path through this block, or the class will not compile, so a new
		// field needs a matching line here.
		styleIndex15 = 15;
		styleIndex3 = 3;
		styleIndex19 = 19;
		styleIndex1 = 1;
		styleIndex29 = 29;
		styleIndex25 = 25;
		styleIndex18 = 18;
		styleIndex7 = 7;
		styleIndex17 = 17;
		styleIndex31 = 31;
		styleIndex2 = 2;
		styleIndex8 = 8;
		styleIndex16 = 16;
		styleIndex21 = 21;
		styleIndex32 = 32;
		styleIndex4 = 4;
		styleIndex0 = 0;
		styleIndex24 = 24;
		styleIndex5 = 5;
		styleIndex11 = 11;
		styleIndex33 = 33;
		styleIndex12 = 12;
		styleIndex14 = 14;
		styleIndex26 = 26;
		styleIndex10 = 10;
		styleIndex9 = 9;
		styleIndex22 = 22;
		styleIndex28 = 28;
		styleIndex27 = 27;
		styleIndex13 = 13;
		styleIndex6 = 6;
		styleIndex20 = 20;
		styleIndex23 = 23;
		styleIndex30 = 30;

		// In every array below, values are in ascending order, and values below seventeen million
		// always come before the larger ones near 2.13 billion. Editing a table without keeping
		// that order would change the layout every current table shares. Some values occur in
		// several arrays; for example, 2130969762 appears in styleAttrs1, styleAttrs37 and
		// styleAttrs42.
		styleAttrs1 = new int[] {	2130968657, 2130968664, 2130968665, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969166, 2130969188, 2130969189, 2130969244, 2130969336, 2130969342, 2130969381, 2130969382, 2130969385, 2130969402, 2130969422, 2130969596, 2130969688, 2130969762, 2130969771, 2130969772, 2130970039, 2130970042, 2130970139, 2130970151};
		// Single element. The same value, 16842931, also opens styleAttrs20 and styleAttrs27.
		styleAttrs2 = new int[] {	16842931 };
		styleAttrs3 = new int[] {	16843071 };
		// Zero length, so any element access throws, while reading its length or looping over it
		// does nothing harmful and yields no values.
		styleAttrs4 = new int[] {	/* No Attributes */ };
		styleAttrs5 = new int[] {	2130968657, 2130968664, 2130969085, 2130969336, 2130970042, 2130970151};
		styleAttrs6 = new int[] {	2130969268, 2130969403};
		styleAttrs7 = new int[] {	16842994, 2130968997, 2130968998, 2130969583, 2130969584, 2130969684, 2130969887, 2130969891};
		styleAttrs8 = new int[] {	16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		styleAttrs9 = new int[] {	16842960, 16843161};
		styleAttrs10 = new int[] {	16843161, 16843849, 16843850, 16843851};
		styleAttrs11 = new int[] {	16843033, 2130969910, 2130970137, 2130970138};
		styleAttrs12 = new int[] {	16843074, 2130970133, 2130970134, 2130970135};
		styleAttrs13 = new int[] {	16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
		styleAttrs14 = new int[] {	16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130969204, 2130969205, 2130969206, 2130969207, 2130969209, 2130969210, 2130969211, 2130969212, 2130969292, 2130969314, 2130969323, 2130969493, 2130969576, 2130970080, 2130970115};
		// Largest table here. Its values include long runs of consecutive numbers, such as
		// 2130968583 through 2130968595, after which 2130968596 is skipped and the run resumes at
		// 2130968597.
		styleAttrs15 = new int[] {	16842839, 16842926, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968619, 2130968623, 2130968624, 2130968625, 2130968626, 2130968646, 2130968974, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968999, 2130969000, 2130969025, 2130969033, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969104, 2130969105, 2130969111, 2130969135, 2130969184, 2130969185, 2130969186, 2130969192, 2130969197, 2130969219, 2130969220, 2130969241, 2130969242, 2130969243, 2130969381, 2130969396, 2130969579, 2130969580, 2130969581, 2130969582, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969714, 2130969715, 2130969716, 2130969761, 2130969763, 2130969789, 2130969792, 2130969793, 2130969794, 2130969870, 2130969871, 2130969873, 2130969874, 2130969901, 2130969902, 2130970047, 2130970091, 2130970093, 2130970094, 2130970095, 2130970097, 2130970098, 2130970099, 2130970100, 2130970108, 2130970109, 2130970153, 2130970154, 2130970155, 2130970156, 2130970210, 2130970234, 2130970235, 2130970236, 2130970237, 2130970238, 2130970239, 2130970240, 2130970241, 2130970242, 2130970243};
		styleAttrs16 = new int[] {	2130968627};
		styleAttrs17 = new int[] {	16843173, 16843551, 2130968628};
		styleAttrs18 = new int[] {	16843015, 2130968995, 2130969001, 2130969002};
		styleAttrs19 = new int[] {	2130969460, 2130969984};
		styleAttrs20 = new int[] {	16842931, 2130969500, 2130969501, 2130969502, 2130969551, 2130969561, 2130969562};
		styleAttrs21 = new int[] {	2130968641, 2130968642, 2130968691, 2130969090, 2130969208, 2130969328, 2130969900, 2130970129};
		styleAttrs22 = new int[] {	2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321};
		styleAttrs23 = new int[] {	16844082, 16844083, 16844095, 16844143, 16844144, 2130969313, 2130969322, 2130969323, 2130969324, 2130970180};
		styleAttrs24 = new int[] {	16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
		styleAttrs25 = new int[] {	16843173, 16844052};
		styleAttrs26 = new int[] {	16842927, 16842948, 16843046, 16843047, 16843048, 2130969189, 2130969195, 2130969648, 2130969883};
		styleAttrs27 = new int[] {	16842931, 16842996, 16842997, 16843137};
		styleAttrs28 = new int[] {	16843436, 16843437};
		styleAttrs29 = new int[] {	16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
		styleAttrs30 = new int[] {	16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968596, 2130968616, 2130968618, 2130968629, 2130969121, 2130969391, 2130969392, 2130969694, 2130969882, 2130970157};
		styleAttrs31 = new int[] {	16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969764, 2130970037};
		styleAttrs32 = new int[] {	16843126, 16843465, 2130969707};
		styleAttrs33 = new int[] {	2130969978};
		styleAttrs34 = new int[] {	2130969709, 2130969712};
		styleAttrs35 = new int[] {	16842970, 16843039, 16843296, 16843364, 2130969078, 2130969112, 2130969178, 2130969332, 2130969393, 2130969495, 2130969785, 2130969786, 2130969868, 2130969869, 2130970038, 2130970043, 2130970218};
		// Thirty-four elements, so its positions are 0 to 33, exactly the range covered by the
		// styleIndex fields. After its first value, the entries 2130969348 through 2130969380 are
		// consecutive with no gaps.
		styleAttrs36 = new int[] {	2130969076, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380};
		styleAttrs37 = new int[] {	16842930, 16843126, 16843131, 16843362, 2130969762};
		// Same values in the same order as styleAttrs8, but a separate array created by its own
		// expression. Comparing the two with == gives false while Arrays.equals gives true, and a
		// write to one leaves the other unchanged.
		styleAttrs38 = new int[] {	16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		// Single value, 16843161, which also appears in styleAttrs9 and styleAttrs10.
		styleAttrs39 = new int[] {	16843161};
		styleAttrs40 = new int[] {	16843044, 16843045, 16843074, 2130969886, 2130969903, 2130970045, 2130970046, 2130970048, 2130970130, 2130970131, 2130970132, 2130970169, 2130970170, 2130970171};
		styleAttrs41 = new int[] {	16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969314, 2130969323, 2130970080, 2130970115};
		styleAttrs42 = new int[] {	16842927, 16843072, 2130968996, 2130969086, 2130969087, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969596, 2130969597, 2130969639, 2130969649, 2130969686, 2130969687, 2130969762, 2130970039, 2130970040, 2130970041, 2130970139, 2130970142, 2130970143, 2130970144, 2130970145, 2130970146, 2130970147, 2130970148, 2130970149};
		styleAttrs43 = new int[] {	16842752, 16842970, 2130969710, 2130969711, 2130970127};
		// Like most tables here, one value below seventeen million is followed by two larger,
		// consecutive ones.
		styleAttrsExtraA = new int[] {  16842964, 2130968666, 2130968667};
		// Its first value, 16842960, also appears in styleAttrs9, styleAttrs29 and styleAttrs30,
		// and 16842994 also opens styleAttrs7.
		styleAttrsExtraB = new int[] {  16842960, 16842994, 16842995};

	}
}
