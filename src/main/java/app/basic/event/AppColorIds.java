package app.basic.event;

/** The same resource ids under the names these callers read. */
public final class AppColorIds {
    public static final int colorOnSurface = app.basic.event.ColorResIds.colorOnSurface;
}
