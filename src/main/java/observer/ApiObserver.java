package observer;

import com.zhouyou.http.exception.ApiException;

/**
 * What a request made through HttpClient reports to: start, the data of a successful answer, an
 * error (the answer's non-zero code, or a transport failure), then completion.
 */
public abstract class ApiObserver<T> {
    public void onStart() {
    }

    public abstract void onSuccess(T t);

    /** Every failure arrives here first; by default it goes on to onApiError. */
    public void onError(ApiException e) {
        onApiError(e);
    }

    public void onApiError(ApiException e) {
    }

    public void onCompleted() {
    }
}
