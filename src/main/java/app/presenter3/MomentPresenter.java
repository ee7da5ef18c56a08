/*
 * Runs two independent HTTP queries, the new-like count and a user lookup, and relays each outcome
 * to the attached MomentView. Both loads store their call in the same request field, so the later
 * call replaces the earlier one and dispose cancels only the later. The callbacks fetch the view
 * when they fire and do nothing if no view is attached.
 */
package app.presenter3;

import app.request.ApiCallback;

import io.reactivex.disposables.Disposable;

import android.content.Context;

import app.base.BasePresenterImpl;
import app.base.MvpView;
import http.HttpClient;
import app.request.ResultObserver;

import com.app.business.http.CustomApiResult;
import com.app.business.user.QueryUserResponseBean;
import com.mitezo.blind.date.bean.response.GetMyDynamicNewLikesCountResponseBean;
import com.zhouyou.http.exception.ApiException;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class MomentPresenter<T> extends BasePresenterImpl<T> {
    public Context context;
    public Disposable request;

    @Override
    public void dispose() {
        super.dispose();
        HttpClient.cancel(request);
    }

    public MomentPresenter() {
    }

    // 携带参数的构造函数  
    public MomentPresenter(Context context) {
        this.context = context;
    }

    /**
     * Scans the attached views under the presenter lock and returns the first MomentView, or null
     * if none is live.
     */
    public final MomentView getView() {
        synchronized (this) {
            Iterator<WeakReference<MvpView>> iter = viewRefs.iterator();
            MvpView mvpView;
            while (iter.hasNext()) {
                mvpView = iter.next().get();
                if (mvpView instanceof MomentView) {
                    return (MomentView) mvpView;
                }
            }
            return null;
        }
    }

    public void loadNewLikesCount() {
        // Uses a fixed path with no parameters and passes true to configure, as the other loads
        // do.
        request = HttpClient.newRequest("moments/likes/my/new")
                .configure(true)
                .subscribe(new ResultObserver<CustomApiResult<GetMyDynamicNewLikesCountResponseBean>, GetMyDynamicNewLikesCountResponseBean>(new ApiCallback<GetMyDynamicNewLikesCountResponseBean>() {

                    @Override
                    public void onSuccess(GetMyDynamicNewLikesCountResponseBean response) {
                        // The view is looked up per callback rather than captured, so a view
                        // detached before the reply arrives is not called.
                        MomentView view = getView();

                        if (view != null) {
                            view.onNewLikesCount(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        MomentView view = getView();

                        if (view != null) {
                            view.onLikesCountError(e.getCode(), e.getMessage());
                        }
                    }
                }) {
                });
    }

    public void loadUser(String roomId) {
        // roomId replaces ':id', so 'r7' requests 'users/r7'. This call overwrites request, which
        // leaves a pending likes-count call out of reach of dispose.
        request = HttpClient.newRequest("users/:id".replace(":id", roomId))
                .configure(true)
                .subscribe(new ResultObserver<CustomApiResult<QueryUserResponseBean>, QueryUserResponseBean>(new ApiCallback<QueryUserResponseBean>() {

                    @Override
                    public void onSuccess(QueryUserResponseBean response) {
                        MomentView view = getView();

                        if (view != null) {
                            view.onUserLoaded(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        MomentView view = getView();

                        // The ApiException's code and message are passed to the view as they are.
                        if (view != null) {
                            view.onUserError(e.getCode(), e.getMessage());
                        }
                    }
                }) {
                });
    }
}
