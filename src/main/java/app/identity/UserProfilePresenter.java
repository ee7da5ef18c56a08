/*
 * Submits a profile update through ApiClient's reactive call and reports the outcome to an
 * attached ProfileView. updateProfile stores the Disposable in subscription, which dispose cancels
 * after the base cleanup. The handlers look up the view via getView as they run.
 */
package app.identity;

import android.content.Context;

import app.base.BasePresenterImpl;
import app.base.MvpView;
import http.HttpClient;
import app.request.ApiClient;
import com.app.business.http.CustomApiResult;
import com.app.business.user.QueryUserResponseBean;
import com.app.business.user.UpdateUserProfileRequestBean;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class UserProfilePresenter<T> extends BasePresenterImpl<T> {
    public Disposable subscription;
    public Context context;

    public UserProfilePresenter() {
    }

    public UserProfilePresenter(Context context) {
        this.context = context;
    }

    public void updateProfile(UpdateUserProfileRequestBean request) {
        subscription = ApiClient.updateProfile(request).subscribe(
                this::onProfileLoaded,
                this::onProfileError);
    }

    /**
     * Casts the result's data to QueryUserResponseBean; any other data type throws
     * ClassCastException here.
     */
    private void onProfileLoaded(CustomApiResult result) throws Exception {
        ProfileView view = getView();
        if (null != view) {
            view.onUserLoaded((QueryUserResponseBean) result.getData());
        }
    }

    private void onProfileError(Throwable throwable) throws Exception {
        ProfileView view = getView();
        if (null != view) {
            // Only the message is passed; ProfileView has no error code parameter.
            view.onUserError(throwable.getMessage());
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        HttpClient.cancel(subscription);
    }

    /**
     * Returns the first live attached ProfileView from the base's weak references, or null, under
     * this presenter's lock.
     */
    public final ProfileView getView() {
        synchronized (this) {
            for (WeakReference<MvpView> ref : viewRefs) {
                MvpView view = ref.get();
                if (view instanceof ProfileView) {
                    return (ProfileView) view;
                }
            }
        }
        return null;
    }
}
