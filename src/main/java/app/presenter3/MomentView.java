/*
 * Receives the results of the new-like count and user lookups, each with its own success and error
 * callback.
 */
package app.presenter3;

import app.base.MvpView;

import com.app.business.user.QueryUserResponseBean;
import com.mitezo.blind.date.bean.response.GetMyDynamicNewLikesCountResponseBean;

public interface MomentView extends MvpView {

    void onLikesCountError(int errorCode, String errorMsg);

    void onNewLikesCount(GetMyDynamicNewLikesCountResponseBean response);

    void onUserLoaded(QueryUserResponseBean response);

    void onUserError(int errorCode, String errorMsg);
}
