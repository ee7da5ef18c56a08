/*
 * View contract with a success and an error method for a WeChat authorization and for a user
 * query; each error method carries a code and a message.
 */
package app.identity;

import app.base.MvpView;
import com.app.business.user.QueryUserResponseBean;
import com.mitezo.blind.date.bean.response.WechatAuthenticationResponseBean;

public interface WechatAuthCallback extends MvpView {
    void onAuthSuccess(WechatAuthenticationResponseBean bean);

    void onAuthError(int code, String message);

    void onUserQuerySuccess(QueryUserResponseBean bean);

    void onUserQueryError(int code, String message);
}
