package callback;

import app.base.MvpView;
import com.mitezo.blind.date.bean.response.WechatAuthenticationResponseBean;

/**
 * The verification centre, as its presenter tells it the outcome: WeChat verified, verifying
 * failed, loading the user failed, the user's info refreshed.
 */
public interface AuthCallback extends MvpView {
    void onWechatAuthSuccess(WechatAuthenticationResponseBean bean);

    void onRequestFailed(int code, String message);

    void onLoadFailed(int code, String message);

    void onUserInfoUpdated();
}
