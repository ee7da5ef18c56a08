package app.view;

import app.base.MvpView;
import com.app.user.beans.GetFriendListResponseBean;

/** A page of the friends a host can invite into a room, as FriendListPresenter reports to it. */
public interface RoomInviteFriendView extends MvpView {
    void showToast(String s);

    void showFriendList(GetFriendListResponseBean bean);
}
