package app.presenter2;

import app.base.PresenterBase;
import app.view.GenderListView;

import android.content.Context;

import app.presenter3.RoomGenderPresenter;
import app.presenter3.RoomGenderView;

import com.app.room.bean.GetRoomUsersGenderResponseBean;

/**
 * Forwards room-gender loader callbacks to the view. Call attachContext before saveSessionToken,
 * which uses model without a null check.
 */
public class GenderListPresenter extends PresenterBase<GenderListView, RoomGenderPresenter<String>> implements RoomGenderView {
    public void saveSessionToken(String str) {
        model.loadRoomGender(str);
    }

    public void attachContext(Context context) {
        RoomGenderPresenter<String> roomGenderPresenter = new RoomGenderPresenter<>(context);
        this.model = roomGenderPresenter;
        roomGenderPresenter.attachView(this);
    }

    @Override
    public void onGenderError(int i, String str) {
        getView().showGenderError(str);
    }

    @Override
    public void onGenderLoaded(GetRoomUsersGenderResponseBean getRoomUsersGenderResponseBean) {
        getView().onGenderLoaded(getRoomUsersGenderResponseBean);
    }

    @Override
    public void detachView() {
        super.detachView();
        RoomGenderPresenter<String> presenter = this.model;
        // Null if attachContext never ran. Otherwise the loader's link back to this presenter is
        // dropped.
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}
