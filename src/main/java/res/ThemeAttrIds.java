package res;

/** Attribute resource id. */
public final class ThemeAttrIds {
	/**
	 * Same value as the third entry of AttrIds.themeAttr, so change both together.
	 */
	public static final int themeAttr = 2130968628;
}
