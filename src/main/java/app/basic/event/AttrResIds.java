package app.basic.event;

/**
 * Holds a single id; its value is inlined into every user.
 */
public final class AttrResIds {
    public static final int attrStyleable = 2130772092;
}
