/*
 * Connects a room-gender loader to a gender-list view. The loader reports through the
 * RoomGenderView callbacks, and each callback is handed to the view held by the base presenter.
 * attachContext creates the loader and registers this object as its listener, loadRoomGender
 * passes the room id on, and onDestroy unregisters this object after the base cleanup.
 */
package app.presenter2;

import app.base.BaseMvpPresenter;
import app.view.GenderListView;

import android.content.Context;

import app.presenter3.RoomGenderPresenter;
import app.presenter3.RoomGenderView;

import com.app.room.bean.GetRoomUsersGenderResponseBean;

/**
 * Forwards room-gender loader callbacks to the view. Call attachContext before loadRoomGender,
 * which uses model without a null check.
 */
public class GenderListPresenter extends BaseMvpPresenter<GenderListView, RoomGenderPresenter<String>> implements RoomGenderView {
    public void loadRoomGender(String roomId) {
        presenter.loadRoomGender(roomId);
    }

    public void attachContext(Context context) {
        RoomGenderPresenter<String> roomGenderPresenter = new RoomGenderPresenter<>(context);
        this.presenter = roomGenderPresenter;
        roomGenderPresenter.attachView(this);
    }

    @Override
    public void onGenderError(int errorCode, String errorMsg) {
        // Only the message reaches the user, as a toast; errorCode is not shown.
        getView().showToast(errorMsg);
    }

    @Override
    public void onGenderLoaded(GetRoomUsersGenderResponseBean getRoomUsersGenderResponseBean) {
        getView().onUsersLoaded(getRoomUsersGenderResponseBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RoomGenderPresenter<String> presenter = this.presenter;
        // Skipped when attachContext never ran, because presenter is then still unset.
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}
