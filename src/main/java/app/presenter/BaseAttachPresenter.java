/*
 * Presenter with no model created here; on destroy it detaches itself from whatever model is set.
 */
package app.presenter;

import app.base.BaseMvpPresenter;
import app.identity.BasePresenter;
import app.base.MvpView;

public class BaseAttachPresenter extends BaseMvpPresenter<Object, BasePresenter<String>> implements MvpView {

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model may never have been assigned, so this guards the detach call.
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}
