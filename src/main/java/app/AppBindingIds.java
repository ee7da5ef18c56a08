package app;

/** Binding variable ids: the values EventCodes and BR hold under the same names. */
public final class AppBindingIds {
    public static final int eventLoad = app.basic.event.EventCodes.eventLoad;
}
