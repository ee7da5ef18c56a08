package ui;

import app.base.MvpView;
import com.app.business.user.QueryUserResponseBean;

/** The tips income screen as ChatPresenter sees it: the user loaded, or a failure's code and message. */
public interface ActivityRoomIncomeBinding extends MvpView {
    void onUserSuccess(QueryUserResponseBean bean);

    void onUserFailed(int code, String msg);
}
