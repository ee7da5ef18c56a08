package app.request;

import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import observer.ApiObserver;

/**
 * Hands a request's answer to its callback. Made as an anonymous subclass
 * ({@code new ResultObserver<CustomApiResult<X>, X>(callback) {}}) so that the answer's type can
 * be read from the subclass and the JSON parsed into it.
 */
public abstract class ResultObserver<R, T> {
    public final ApiObserver<T> callback;

    public ResultObserver(ApiObserver<T> callback) {
        this.callback = callback;
    }

    /** CustomApiResult&lt;X&gt;, as the subclass names it. */
    public Type resultType() {
        Type type = getClass().getGenericSuperclass();
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    public void onStart() {
        if (callback != null) callback.onStart();
    }

    public void onSuccess(T data) {
        if (callback != null) callback.onSuccess(data);
    }

    public void onError(ApiException e) {
        if (callback != null) callback.onError(e);
    }

    public void onCompleted() {
        if (callback != null) callback.onCompleted();
    }
}
