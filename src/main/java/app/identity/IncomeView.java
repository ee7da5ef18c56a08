/*
 * Callbacks for a room income load: the response bean, or an error code and message.
 */
package app.identity;

import app.base.MvpView;
import com.app.room.bean.GetRoomIncomeResponseBean;

public interface IncomeView extends MvpView {
    void onIncomeLoaded(GetRoomIncomeResponseBean bean);

    void onIncomeFailed(int code, String msg);
}
