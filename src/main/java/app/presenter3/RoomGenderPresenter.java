/*
 * Fetches gender data for a room's users over HTTP and passes it, or the failure, to the attached
 * RoomGenderView. The reply callbacks resolve the view only when they run and skip delivery if it
 * is gone. dispose cancels the stored call as well as the base disposable.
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
import com.app.room.bean.GetRoomUsersGenderResponseBean;
import com.zhouyou.http.exception.ApiException;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class RoomGenderPresenter<T> extends BasePresenterImpl<T> {
    public Context context;
    public Disposable request;

    @Override
    public void dispose() {
        super.dispose();
        HttpClient.cancel(request);
    }

    public RoomGenderPresenter() {
    }

    // 携带参数的构造函数  
    public RoomGenderPresenter(Context context) {
        this.context = context;
    }

    /**
     * Returns the first live RoomGenderView among the attached views, or null, scanning under the
     * same lock that attach and detach take.
     */
    public final RoomGenderView getView() {
        synchronized (this) {
            Iterator<WeakReference<MvpView>> iter = viewRefs.iterator();
            MvpView mvpView;
            while (iter.hasNext()) {
                mvpView = iter.next().get();
                if (mvpView instanceof RoomGenderView) {
                    return (RoomGenderView) mvpView;
                }
            }
            return null;
        }
    }

    public void loadRoomGender(String roomId) {
        // roomId fills the ':id' slot, so '15' yields 'rooms/15/users/gender'. A second call
        // replaces request.
        request = HttpClient.newRequest("rooms/:id/users/gender".replace(":id", roomId))
                .configure(true)
                .subscribe(new ResultObserver<CustomApiResult<GetRoomUsersGenderResponseBean>, GetRoomUsersGenderResponseBean>(new ApiCallback<GetRoomUsersGenderResponseBean>() {

                    @Override
                    public void onSuccess(GetRoomUsersGenderResponseBean response) {
                        RoomGenderView view = getView();

                        if (view != null) {
                            view.onGenderLoaded(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // An error reaches the view as the ApiException's code and message.
                        RoomGenderView view = getView();

                        if (view != null) {
                            view.onGenderError(e.getCode(), e.getMessage());
                        }
                    }
                }) {
                });
    }
}
