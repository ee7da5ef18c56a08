/*
 * Fetches one user's details over HTTP and hands them to an attached UserInfoView. loadUser stores
 * the request's Disposable in subscription, which dispose cancels after the base cleanup. The
 * callbacks resolve the view via findView when the response arrives, so results are dropped if no
 * UserInfoView is attached then.
 */
package app.identity;

import android.content.Context;

import app.base.BasePresenterImpl;
import app.base.MvpView;
import http.HttpClient;
import app.request.DialogHelper;
import app.request.ErrorHandlingSubscriber;
import app.request.ResultObserver;
import com.app.business.http.CustomApiResult;
import com.app.business.user.QueryUserResponseBean;
import com.zhouyou.http.exception.ApiException;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class UserPresenter<T> extends BasePresenterImpl<T> {
    public Disposable subscription;
    public Context context;

    public UserPresenter() {
    }

    public UserPresenter(Context context) {
        this.context = context;
    }

    /**
     * Returns the first still-reachable attached view implementing UserInfoView, or null, scanning
     * under this presenter's lock.
     */
    public final UserInfoView findView() {
        synchronized (this) {
            for (WeakReference<MvpView> ref : viewRefs) {
                MvpView view = ref.get();
                if (view instanceof UserInfoView) {
                    return (UserInfoView) view;
                }
            }
        }
        return null;
    }

    @Override
    public void dispose() {
        super.dispose();
        HttpClient.cancel(subscription);
    }

    public void loadUser(String user_id){
        String url = "users/:id".replace(":id", user_id);
        // The GET is silent, and failures pass through a subscriber whose dialog provider comes
        // from the optional context.
        subscription = HttpClient.get(url).setSilent(true).execute(new ResultObserver<CustomApiResult<QueryUserResponseBean>, QueryUserResponseBean>(new ErrorHandlingSubscriber<QueryUserResponseBean>(DialogHelper.dialogProvider(context)) {
            @Override
            public void onSuccess(QueryUserResponseBean data) {
                UserInfoView view = findView();
                if (view != null) {
                    view.onUserSuccess(data);
                }
            }

            @Override
            public void handleError(ApiException exception) {
                UserInfoView view = findView();
                if (view != null) {
                    view.onUserFailed(exception.getCode(), exception.getMessage());
                }
            }
        }){});
    }
}
