package common;

import app.BR;

/** Binding variable ids: the values EventCodes and BR hold under the same names. */
public final class AppBindingIds {
    public static final int eventLoad = app.basic.event.EventCodes.eventLoad;
    public static final int viewModel = BR.viewModel;
}
