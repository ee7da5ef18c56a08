package ui;

import app.base.MvpView;
import com.app.room.bean.GetRoomIncomeResponseBean;

/** The room income screen as its presenter sees it: a loaded page, or a failure's message. */
public interface ActivityQuickLoginBinding extends MvpView {
    void onIncomeLoaded(GetRoomIncomeResponseBean responseBean);

    void onError(String message);
}
