package app.view;

import app.base.MvpView;
import com.mitezo.blind.date.bean.response.CheckCheckCodeResponseBean;

/**
 * The phone verification screen, as its presenter tells it the outcome of sending the SMS code and
 * of checking it.
 */
public interface PhoneAuthView extends MvpView {
    void onCodeSent();

    void onSendCodeFailed(int code, String message);

    void onCheckCodeSuccess(CheckCheckCodeResponseBean bean);

    void onCheckCodeFailed(int code, String message);
}
