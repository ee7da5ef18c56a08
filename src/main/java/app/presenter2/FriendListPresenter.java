package app.presenter2;

import app.base.PresenterBase;
import app.view.RoomInviteFriendView;

import android.content.Context;

import app.presenter3.FriendListLoader;
import app.presenter3.FriendListView;

import com.app.user.beans.GetFriendListResponseBean;

/**
 * Forwards friend-list loader callbacks to the view. Call attachContext before saveSessionToken,
 * because model is assigned only in attachContext.
 */
public class FriendListPresenter extends PresenterBase<RoomInviteFriendView, FriendListLoader<String>> implements FriendListView {
    @Override
    public void onFriendsError(int i, String str) {
        getView().showFriendsError(str);
    }

    public void saveSessionToken(String str) {
        model.loadFriends(str);
    }

    @Override
    public void onFriendsLoaded(GetFriendListResponseBean getFriendListResponseBean) {
        getView().onFriendsLoaded(getFriendListResponseBean);
    }

    /**
     * The loader gets this presenter as its view, so its results come back through onFriendsError
     * and onFriendsLoaded.
     */
    public void attachContext(Context context) {
        FriendListLoader<String> friendListLoader = new FriendListLoader<>(context);
        this.model = friendListLoader;
        friendListLoader.attachView(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        FriendListLoader<String> loader = this.model;
        // Null if attachContext never ran.
        if (loader != null) {
            loader.detachView(this);
        }
    }
}
