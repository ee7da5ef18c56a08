package app.presenter;

import android.content.Context;

import app.base.BaseMvpPresenter;
import app.identity.CheckCodeView;
import app.identity.MobileVerifyModel;
import app.view.PhoneAuthView;

import com.mitezo.blind.date.bean.response.CheckCheckCodeResponseBean;

/**
 * Each callback relays its arguments unchanged to the attached view.
 */
public class CheckCodePresenter extends BaseMvpPresenter<PhoneAuthView, MobileVerifyModel<String>> implements CheckCodeView {
    @Override
    public void onCheckFailed(int i, String str) {
        getView().onCheckFailed(i, str);
    }

    @Override
    public void onCheckSuccess(CheckCheckCodeResponseBean checkCodeResponseBean) {
        getView().onCheckSuccess(checkCodeResponseBean);
    }

    @Override
    public void onCodeFailed(int i, String str) {
        getView().onCodeFailed(i, str);
    }

    @Override
    public void onCodeSuccess() {
        getView().onCodeSuccess();
    }

    public void cacheValue(String str, String str2) {
        model.checkMobileCode(str, str2);
    }

    public void removeCachedValue(String str) {
        model.sendSmsCode(str);
    }

    /**
     * Must run before cacheValue or removeCachedValue, which call model with no null check. It
     * also registers this presenter with the model as its view.
     */
    public void attachContext(Context context) {
        MobileVerifyModel<String> identityPresenter = new MobileVerifyModel<String>(context);
        this.model = identityPresenter;
        identityPresenter.attachView(this);
    }

    @Override
    public void detach() {
        // The null check covers a presenter detached before attachContext ran.
        super.detach();
        if (model != null) {
            model.detachView(this);
        }
    }
}
