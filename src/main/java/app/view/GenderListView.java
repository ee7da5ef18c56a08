package app.view;

import app.base.MvpView;
import com.app.room.bean.GetRoomUsersGenderResponseBean;

/** A page of a room's online users of one gender, as GenderListPresenter reports to it. */
public interface GenderListView extends MvpView {
    void showToast(String s);

    void onUsersLoaded(GetRoomUsersGenderResponseBean bean);
}
