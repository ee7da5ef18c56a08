/*
 * Loads room income for a range and page through IncomePresenter and forwards the response to the
 * view; initModel must create and attach the model before queryRange.
 */
package app.presenter;

import android.content.Context;

import com.app.room.bean.GetRoomIncomeResponseBean;

import app.base.BaseMvpPresenter;
import app.identity.IncomePresenter;
import app.identity.IncomeView;

import ui.ActivityQuickLoginBinding;

public class RoomIncomePresenter extends BaseMvpPresenter<ActivityQuickLoginBinding, IncomePresenter<String>> implements IncomeView {



    public void initModel(Context context) {
        presenter = new IncomePresenter<>(context);
        presenter.attachView(this);
    }


    public void queryRange(String roomId, int range,int page){
        presenter.loadRoomIncome(roomId, range,page);
    }

    @Override
    public void onIncomeLoaded(GetRoomIncomeResponseBean successResponseBean) {
        getView().onIncomeLoaded(successResponseBean);
    }

    @Override
    public void onIncomeFailed(int code, String msg) {
        // The view's onError receives only the message; the code is not passed on.
        getView().onError(msg);
    }


    @Override
    public void onDestroy() {
        // Base teardown runs first, then this detaches from the model if initModel ever created
        // it.
        super.onDestroy();
        if(presenter!=null){
            presenter.detachView(this);
        }
    }
}
