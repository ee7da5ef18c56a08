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
        getView().onCheckCodeFailed(i, str);
    }

    @Override
    public void onCheckSuccess(CheckCheckCodeResponseBean checkCodeResponseBean) {
        getView().onCheckCodeSuccess(checkCodeResponseBean);
    }

    @Override
    public void onCodeFailed(int i, String str) {
        getView().onSendCodeFailed(i, str);
    }

    @Override
    public void onCodeSuccess() {
        getView().onCodeSent();
    }

    public void cacheValue(String str, String str2) {
        presenter.checkMobileCode(str, str2);
    }

    public void removeCachedValue(String str) {
        presenter.sendSmsCode(str);
    }

    /**
     * Must run before cacheValue or removeCachedValue, which call model with no null check. It
     * also registers this presenter with the model as its view.
     */
    public void attachContext(Context context) {
        MobileVerifyModel<String> identityPresenter = new MobileVerifyModel<String>(context);
        this.presenter = identityPresenter;
        identityPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // The null check covers a presenter detached before attachContext ran.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}
