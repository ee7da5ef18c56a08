/*
 * Runs base teardown on destroy, then detaches this view from the stored presenter, if one is set,
 * by casting it to DelegateBase.
 */
package app.delegate;

import app.base.BasePresenter;
import app.base.MvpView;
import app.base.BaseMvpPresenter;

public class ActivityDelegate extends BaseMvpPresenter<Object, DelegateBase<String>> implements MvpView {

    @Override
    public void onDestroy() {
        super.onDestroy();
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            ((DelegateBase) presenter).detachView(this);
        }
    }
}
