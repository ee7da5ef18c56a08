/*
 * Callbacks for a user lookup: the user bean, or an error code and message.
 */
package app.identity;

import app.base.MvpView;
import com.app.business.user.QueryUserResponseBean;

public interface UserInfoView extends MvpView {
    void onUserSuccess(QueryUserResponseBean bean);
    void onUserFailed(int code,String msg);
}
