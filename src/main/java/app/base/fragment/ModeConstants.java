package app.base.fragment;

/**
 * Three int constants, two mode values and a size limit, with no behavior.
 */
public class ModeConstants {
    public static final int modeNone = 0;
    public static final int modeMulti = 3;
    public static final int sizeLimit = 22;
}
