package app.res;

import app.BR;

/** Binding variable ids: the values EventCodes and BR hold under the same names. */
public final class BindingIds {
    public static final int _all = BR._all;
    public static final int viewModel = BR.viewModel;
}
