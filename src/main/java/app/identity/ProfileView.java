/*
 * Callbacks for a profile update: the returned user bean, or an error message alone.
 */
package app.identity;

import app.base.MvpView;
import com.app.business.user.QueryUserResponseBean;

public interface ProfileView extends MvpView {
    void onUserLoaded(QueryUserResponseBean bean);

    void onUserError(String msg);
}
