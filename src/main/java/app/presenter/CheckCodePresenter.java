/*
 * Relays SMS code sending and checking between a PhoneAuthView and a MobileVerifyModel.
 * attachContext creates the model and registers this presenter as its CheckCodeView. The request
 * methods delegate to the model. The four callback overrides translate outcomes into the view's
 * differently named methods.
 */
package app.presenter;

import android.content.Context;

import app.base.BaseMvpPresenter;
import app.identity.CheckCodeView;
import app.identity.MobileVerifyModel;
import app.view.PhoneAuthView;

import com.mitezo.blind.date.bean.response.CheckCheckCodeResponseBean;

public class CheckCodePresenter extends BaseMvpPresenter<PhoneAuthView, MobileVerifyModel<String>> implements CheckCodeView {
    @Override
    public void onCheckFailed(int code, String msg) {
        // Calls getView() without a null check, so these callbacks assume a view is still
        // attached.
        getView().onCheckCodeFailed(code, msg);
    }

    @Override
    public void onCheckSuccess(CheckCheckCodeResponseBean checkCodeResponseBean) {
        getView().onCheckCodeSuccess(checkCodeResponseBean);
    }

    @Override
    public void onCodeFailed(int code, String msg) {
        getView().onSendCodeFailed(code, msg);
    }

    @Override
    public void onCodeSuccess() {
        getView().onCodeSent();
    }

    public void checkMobileCode(String mobile, String code) {
        // The outcome reaches the view only through onCheckSuccess or onCheckFailed above.
        presenter.checkMobileCode(mobile, code);
    }

    public void sendSmsCode(String mobile) {
        // The outcome reaches the view through onCodeSuccess or onCodeFailed.
        presenter.sendSmsCode(mobile);
    }

    /**
     * Must run before checkMobileCode or sendSmsCode, which call model with no null check. It
     * also registers this presenter with the model as its view.
     */
    public void attachContext(Context context) {
        // Each call builds a new model, replacing any previous one without detaching it.
        MobileVerifyModel<String> identityPresenter = new MobileVerifyModel<String>(context);
        this.presenter = identityPresenter;
        identityPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model is null if attachContext never ran, so this guards the detach.
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}
