package common;

import app.base.MvpView;
import com.basic.BaseViewModel;

/**
 * A screen's presenter that only holds the view it reports to.
 */
public class BaseDefaultPresenter extends BaseViewModel {
    protected MvpView view;

    public void setView(MvpView view) {
        this.view = view;
    }
}
