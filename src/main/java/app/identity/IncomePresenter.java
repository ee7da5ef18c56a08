/*
 * Loads one room's income page over HTTP and passes the result to an attached IncomeView.
 * loadRoomIncome stores its Disposable in subscription, which dispose cancels after the base
 * cleanup. Both callbacks resolve the view through findView only when the response arrives, so
 * nothing is delivered once no IncomeView is attached.
 */
package app.identity;

import android.content.Context;

import app.base.BasePresenterImpl;
import app.base.MvpView;
import http.HttpClient;
import app.request.BaseErrorObserver;
import app.request.ResultObserver;
import com.app.business.http.CustomApiResult;
import com.app.room.bean.GetRoomIncomeResponseBean;
import com.zhouyou.http.exception.ApiException;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class IncomePresenter<T> extends BasePresenterImpl<T> {
    public Disposable subscription;
    public Context context;

    public IncomePresenter() {
    }

    public IncomePresenter(Context context) {
        this.context = context;
    }

    /**
     * Returns the first still-referenced attached view that implements IncomeView, or null, while
     * holding this presenter's lock over the base's view list.
     */
    public final IncomeView findView() {
        synchronized (this) {
            for (WeakReference<MvpView> ref : viewRefs) {
                MvpView view = ref.get();
                if (view instanceof IncomeView) {
                    return (IncomeView) view;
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

    public void loadRoomIncome(String roomId, int limit, int skip){
        // roomId is substituted for the ":id" placeholder in the path.
        String url = "incomes/my/rooms/:id".replace(":id", roomId);
        // skip and limit are sent as string query parameters. Errors go through BaseErrorObserver,
        // which takes no dialog provider here.
        subscription = HttpClient.get(url).addParam("skip", "" + skip).addParam("limit", "" + limit).setSilent(true).execute(new ResultObserver<CustomApiResult<GetRoomIncomeResponseBean>, GetRoomIncomeResponseBean>(new BaseErrorObserver<GetRoomIncomeResponseBean>() {
            @Override
            public void onSuccess(GetRoomIncomeResponseBean data) {
                IncomeView view = findView();
                if (view != null) {
                    view.onIncomeLoaded(data);
                }
            }

            @Override
            public void handleError(ApiException exception) {
                IncomeView view = findView();
                if (view != null) {
                    view.onIncomeFailed(exception.getCode(), exception.getMessage());
                }
            }
        }){});
    }
}
