package adolescent;

import app.BR;

/** Binding variable ids: the values EventCodes and BR hold under the same names. */
public final class ViewModelIds {
    public static final int ADOLESCENT_VERIFICATION_CLOSE = BR.viewModel;
}
