/*
 * Connects a friend-list loader to a room-invite view. The loader reports back through the
 * FriendListView callbacks, and each callback is passed on to the view held by the base presenter.
 * attachContext builds the loader and registers this object with it, and onDestroy unregisters it
 * after the base cleanup has run.
 */
package app.presenter2;

import app.base.BaseMvpPresenter;
import app.view.RoomInviteFriendView;

import android.content.Context;

import app.presenter3.FriendListView;

import com.app.user.beans.GetFriendListResponseBean;

/**
 * Forwards friend-list loader callbacks to the view. Call attachContext before loadFriends,
 * because model is assigned only in attachContext.
 */
public class FriendListPresenter extends BaseMvpPresenter<RoomInviteFriendView, app.presenter3.FriendListPresenter<String>> implements FriendListView {
    @Override
    public void onFriendsError(int errorCode, String errorMsg) {
        getView().showToast(errorMsg);
    }

    public void loadFriends(String userId) {
        presenter.loadFriends(userId);
    }

    @Override
    public void onFriendsLoaded(GetFriendListResponseBean getFriendListResponseBean) {
        getView().showFriendList(getFriendListResponseBean);
    }

    public void attachContext(Context context) {
        app.presenter3.FriendListPresenter<String> friendListLoader = new app.presenter3.FriendListPresenter<>(context);
        this.presenter = friendListLoader;
        // Registering this object routes the loader's results to onFriendsLoaded and
        // onFriendsError.
        friendListLoader.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where attachContext never ran and presenter is still
        // unset.
        app.presenter3.FriendListPresenter<String> loader = this.presenter;
        if (loader != null) {
            loader.detachView(this);
        }
    }
}
