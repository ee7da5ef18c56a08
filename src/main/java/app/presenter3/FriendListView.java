/*
 * Callbacks that give a friend-list screen the loaded data, or an error code and message.
 */
package app.presenter3;

import com.app.user.beans.GetFriendListResponseBean;

import app.base.MvpView;

public interface FriendListView extends MvpView {

    void onFriendsLoaded(GetFriendListResponseBean response);

    void onFriendsError(int errorCode, String errorMsg);
}
