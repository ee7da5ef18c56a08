package contract;

import app.base.MvpView;
import com.app.room.bean.ExposeResponseBean;

/**
 * The report screen, as its view model tells it the report was filed.
 */
public interface ActivityInputBinding extends MvpView {
    void onComplainSuccess(ExposeResponseBean bean);
}
