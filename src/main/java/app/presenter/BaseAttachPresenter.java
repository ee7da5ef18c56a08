package app.presenter;

import app.base.BaseMvpPresenter;
import app.identity.BasePresenter;
import app.base.MvpView;

public class BaseAttachPresenter extends BaseMvpPresenter<Object, BasePresenter<String>> implements MvpView {

    @Override
    public void detach() {
        super.detach();
        // Covers a presenter whose model was never set.
        if (model != null) {
            model.detachView(this);
        }
    }
}
