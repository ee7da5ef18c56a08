/*
 * Loads a user's friend list over HTTP and forwards the result or the error to whichever attached
 * view implements FriendListView. Each callback looks the view up when it fires, so a view that
 * was detached or collected in the meantime is skipped rather than called. dispose also cancels
 * the stored request. The context is handed to DialogHelper.dialogProvider when the subscriber is
 * built.
 */
package app.presenter3;

import app.request.DialogHelper;

import io.reactivex.disposables.Disposable;

import android.content.Context;

import app.base.BasePresenterImpl;
import app.base.MvpView;
import http.HttpClient;
import app.request.ResultObserver;
import app.request.ErrorHandlingSubscriber;

import com.app.business.http.CustomApiResult;
import com.app.user.beans.GetFriendListResponseBean;
import com.zhouyou.http.exception.ApiException;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class FriendListPresenter<T> extends BasePresenterImpl<T> {
    public Context context;
    /**
     * Holds only the latest call, because each load overwrites it, so dispose cancels just that
     * one.
     */
    public Disposable request;

    @Override
    public void dispose() {
        super.dispose();
        HttpClient.cancel(request);
    }

    public FriendListPresenter() {
    }

    // 携带参数的构造函数  
    public FriendListPresenter(Context context) {
        this.context = context;
    }

    /**
     * Returns the first attached FriendListView, or null when none is attached or all matching
     * references are cleared. Holding the presenter lock keeps attach and detach out during the
     * scan.
     */
    public final FriendListView getView() {
        synchronized (this) {
            Iterator<WeakReference<MvpView>> iter = viewRefs.iterator();
            MvpView mvpView;
            while (iter.hasNext()) {
                mvpView = iter.next().get();
                if (mvpView instanceof FriendListView) {
                    return (FriendListView) mvpView;
                }
            }
            return null;
        }
    }

    public void loadFriends(String userId) {
        // The user id replaces the ':id' placeholder, so 'u42' gives 'users/u42/friends', and
        // results are requested sorted by created_at.
        request = HttpClient.newRequest("users/:id/friends".replace(":id", userId))
                .addParam("sort", "created_at")
                .configure(true)
                .subscribe(new ResultObserver<CustomApiResult<GetFriendListResponseBean>, GetFriendListResponseBean>(
                        new ErrorHandlingSubscriber<GetFriendListResponseBean>(DialogHelper.dialogProvider(context)) {

                            @Override
                            public void handleError(ApiException exception) {
                                FriendListView view = getView();

                                if (view != null) {
                                    // The code and message from the ApiException go to the view
                                    // unchanged.
                                    view.onFriendsError(exception.getCode(), exception.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(GetFriendListResponseBean response) {
                                FriendListView view = getView();

                                if (view != null) {
                                    view.onFriendsLoaded(response);
                                }
                            }
                        }) {
                });
    }
}
