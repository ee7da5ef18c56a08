/*
 * Creates a PersonalInfoSettingModel bound to a context, attaches itself as its view, and detaches
 * on destroy.
 */
package app.presenter;

import android.content.Context;

import app.base.BaseMvpPresenter;
import app.identity.PersonalInfoSettingModel;
import app.base.MvpView;

public class ProviderPresenter extends BaseMvpPresenter<Object, PersonalInfoSettingModel<String>> implements MvpView {
    public void initializeProvider(Context context){
        // Must be called before the model is used; it is null until then.
        presenter = new PersonalInfoSettingModel<>(context);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips the detach when initializeProvider was never called.
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}
