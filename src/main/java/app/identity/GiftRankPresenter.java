/*
 * Loads a user's received-gift ranking over HTTP and passes the result to an attached
 * GiftRankView. loadGiftRank sends the request, stores its Disposable in subscription and, on
 * completion, looks up the view through findView, so a view that is detached or collected by then
 * receives nothing. dispose runs the base cleanup, then cancels the stored request.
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
import com.mitezo.blind.date.bean.response.GiftReceiveRankResponseBean;
import com.zhouyou.http.exception.ApiException;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class GiftRankPresenter<T> extends BasePresenterImpl<T> {
    public Disposable subscription;
    public Context context;

    public GiftRankPresenter() {
    }

    public GiftRankPresenter(Context context) {
        this.context = context;
    }

    /**
     * Scans the base class's weak view references while holding this presenter's lock and returns
     * the first live one that implements GiftRankView, or null if none is attached.
     */
    public final GiftRankView findView() {
        synchronized (this) {
            for (WeakReference<MvpView> ref : viewRefs) {
                MvpView view = ref.get();
                if (view instanceof GiftRankView) {
                    return (GiftRankView) view;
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

    public void loadGiftRank(String user_id, int limit, int skip) {
        // The ":id" placeholder is replaced by user_id as given.
        String url = "presentations/users/:id/received/rank".replace(":id", user_id);
        // limit and skip go as string query parameters. The Disposable overwrites subscription,
        // and the optional context supplies the error subscriber's dialog provider.
        subscription = HttpClient.get(url).addParam("limit", "" + limit).addParam("skip", "" + skip).setSilent(true).execute(new ResultObserver<CustomApiResult<GiftReceiveRankResponseBean>, GiftReceiveRankResponseBean>(new ErrorHandlingSubscriber<GiftReceiveRankResponseBean>(DialogHelper.dialogProvider(context)) {
            @Override
            public void onSuccess(GiftReceiveRankResponseBean data) {
                GiftRankView view = findView();
                if (view != null) {
                    view.onGiftRankLoaded(data);
                }
            }

            @Override
            public void handleError(ApiException exception) {
                GiftRankView view = findView();
                if (view != null) {
                    view.onGiftRankFailed(exception.getCode(), exception.getMessage());
                }
            }
        }){});
    }
}
