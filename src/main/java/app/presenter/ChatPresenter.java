/*
 * Loads a user record through UserPresenter and passes success or failure straight to the bound
 * view; initModel must run before loadData, since it creates the model held in the inherited
 * presenter field.
 */
package app.presenter;

import android.content.Context;

import com.app.business.user.QueryUserResponseBean;

import app.base.BaseMvpPresenter;
import app.identity.UserInfoView;
import app.identity.UserPresenter;

import ui.ActivityRoomIncomeBinding;

public class ChatPresenter extends BaseMvpPresenter<ActivityRoomIncomeBinding,UserPresenter<String>> implements UserInfoView {



    public void initModel(Context context) {
        presenter = new UserPresenter<>(context);
        presenter.attachView(this);
    }


    /**
     * The room id is what loadUser receives; results return through onUserSuccess or onUserFailed.
     */
    public void loadData(String roomId){
        presenter.loadUser(roomId);
    }

    @Override
    public void onUserSuccess(QueryUserResponseBean responseBean) {
        getView().onUserSuccess(responseBean);
    }

    @Override
    public void onUserFailed(int code,String msg) {
        getView().onUserFailed(code,msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null)
            presenter.detachView(this);
    }

}
