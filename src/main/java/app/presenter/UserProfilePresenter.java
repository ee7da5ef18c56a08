/*
 * Sends a profile update through the model and, when the model returns the user record, stores it
 * with the user manager before handing it to the view.
 */
package app.presenter;

import android.content.Context;

import com.app.business.user.QueryUserResponseBean;
import com.app.business.user.UpdateUserProfileRequestBean;

import app.base.BaseMvpPresenter;
import app.basic.event.UserManagerProvider;
import app.identity.ProfileView;
import callback.ProfileSaveCallback;

/**
 * Wraps a model class with the same simple name from app.identity, hence the qualified type.
 */
public class UserProfilePresenter extends BaseMvpPresenter<ProfileSaveCallback, app.identity.UserProfilePresenter<String>> implements ProfileView {
    public void initModel(Context context) {
        presenter = new app.identity.UserProfilePresenter<>(context);
        presenter.attachView(this);
    }

    public void updateProfile(UpdateUserProfileRequestBean updateUserProfileRequestBean){
        presenter.updateProfile(updateUserProfileRequestBean);
    }

    @Override
    public void onUserLoaded(QueryUserResponseBean queryUserResponseBean) {
        //更新用户信息
        UserManagerProvider.getUserManager().saveUserInfo(queryUserResponseBean);

        // The view is notified only after the save, so anything it reads from the user manager is
        // current.
        getView().onUserInfoSaved(queryUserResponseBean);
    }

    @Override
    public void onUserError(String msg) {
        getView().onError(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView(this);
        }
    }
}
