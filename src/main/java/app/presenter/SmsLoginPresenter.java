/*
 * Requests an SMS code and sets a login password through SmsPresenter, building request beans here
 * and routing each outcome to the view; initModel must attach the model first.
 */
package app.presenter;

import android.content.Context;

import com.app.business.http.SetLoginPasswordRequestBean;
import com.app.user.beans.GetSMSCodeRequestBean;

import app.base.BaseMvpPresenter;
import app.identity.SmsPresenter;
import app.identity.SmsView;

import contract.SetPasswordView;

import encrypt.PasswordEncryptor;

public class SmsLoginPresenter extends BaseMvpPresenter<SetPasswordView, SmsPresenter<String>> implements SmsView {


    public void initModel(Context context) {
        presenter = new SmsPresenter<>(context);
        presenter.attachView(this);
    }

    public void requestSmsCode(String mobile){
        GetSMSCodeRequestBean requestBean=new GetSMSCodeRequestBean();
        requestBean.setMobile(mobile);
        // The sign is taken after the mobile is set, so getSignString runs on a bean that already
        // holds it.
        requestBean.setSign(requestBean.getSignString());
        presenter.requestSmsCode(requestBean);
    }

    public void setLoginPassword(String mobile,String smsCode,String password){
        SetLoginPasswordRequestBean requestBean=new SetLoginPasswordRequestBean();
        requestBean.setCode(smsCode);
        requestBean.setMobile(mobile);
        // Only the password passes through PasswordEncryptor; the SMS code and mobile are sent as
        // given.
        requestBean.setPassword(PasswordEncryptor.encryptPassword(password));
        presenter.setPassword(requestBean);
    }

    @Override
    public void onSmsSuccess() {
        getView().onSmsSuccess();
    }

    @Override
    public void onSmsFailed(int code,String msg) {
        // SMS failures reach showMessage and code failures reach showError; both drop the code.
        getView().showMessage(msg);
    }

    @Override
    public void onCodeSuccess() {
        getView().onCodeSuccess();
    }

    @Override
    public void onCodeFailed(int code,String msg) {
        getView().showError(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.detachView(this);
        }
    }
}
