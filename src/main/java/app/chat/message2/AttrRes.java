package app.chat.message2;

import app.BR;

/** Binding variable ids: the values EventCodes and BR hold under the same names. */
public final class AttrRes {
    public static final int _all = BR._all;
    public static final int evvaNixRecordVModelId = BR.viewModel;
    public static final int model = BR.model;
    public static final int viewModel = BR.viewModel;
}
