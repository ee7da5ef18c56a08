package app.basic.event;

/**
 * Values are inlined wherever used; recompile every caller after changing one.
 */
public final class StringResIds {
    public static final int titleString = 2131886981;
    public static final int messageString = 2131887096;
}
