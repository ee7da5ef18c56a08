package app.delegate;

import app.base.BasePresenter;
import app.base.MvpView;
import app.ui.ActivityExposeBinding2;

public class ActivityDelegate extends ActivityExposeBinding2<Object, DelegateBase<String>> implements MvpView {

    @Override
    public void destroy() {
        // Base teardown runs first. The presenter then drops its reference to this view, unless no
        // presenter was set.
        super.destroy();
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            ((DelegateBase) presenter).detachView(this);
        }
    }
}
