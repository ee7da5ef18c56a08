package app.presenter;

import android.content.Context;

import app.base.BaseMvpPresenter;
import app.identity.PersonalInfoSettingModel;
import app.base.MvpView;

public class ProviderPresenter extends BaseMvpPresenter<Object, PersonalInfoSettingModel<String>> implements MvpView {
    /**
     * Call before use. It creates the model and registers this presenter as its view, which detach
     * undoes.
     */
    public void initializeProvider(Context context){
        model = new PersonalInfoSettingModel<>(context);
        model.attachView(this);
    }

    @Override
    public void detach() {
        super.detach();
        if (model != null) {
            model.detachView(this);
        }
    }
}
