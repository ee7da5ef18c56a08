/*
 * Builds one API call with a chain of setters, then execute runs it. call assembles the URL, the
 * body and an optional bearer token, blocks on OkHttp on an io thread and parses the text into the
 * observer's result type. execute then reports success, a non-success answer or a transport
 * failure to the observer on the main thread. The aliases addParameter, params, setBody, configure
 * and subscribe each forward to one setter or to execute. The fields are public and mutable, and
 * call reads them on the io thread when it runs.
 */
package request;

import android.text.TextUtils;

import com.app.business.http.CustomApiResult;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.network.NetworkErrorCodes;
import app.request.ResultObserver;
import http.HttpClient;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import token.TokenManager;

/**
 * One call of HttpClient: a method and a path under api/v1/, its query parameters or JSON body,
 * run on the app's OkHttp client (so the app's interceptors add the token and the headers). The
 * answer is parsed into the observer's CustomApiResult type and reported on the main thread.
 */
public class HttpRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final String method;
    public final String path;
    /**
     * Insertion order is kept, so query parameters and JSON keys come out in the order they were
     * added. Adding a key twice keeps its first position with the last value.
     */
    public final Map<String, String> params = new LinkedHashMap<>();
    public Object body;
    /**
     * Off by default: the Authorization header is added only when this is set and a token exists.
     */
    public boolean withToken;
    public boolean showLoading = true;

    public HttpRequest(String method, String path) {
        this.method = method;
        this.path = path;
    }

    public HttpRequest addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public HttpRequest addParameter(String key, String value) {
        return addParam(key, value);
    }

    public HttpRequest params(String key, String value) {
        return addParam(key, value);
    }

    public HttpRequest body(Object body) {
        this.body = body;
        return this;
    }

    public HttpRequest setBody(Object body) {
        return body(body);
    }

    public HttpRequest withToken(boolean withToken) {
        this.withToken = withToken;
        return this;
    }

    /** A silent request shows no loading dialog. */
    public HttpRequest setSilent(boolean silent) {
        this.showLoading = !silent;
        return this;
    }

    public HttpRequest configure(boolean silent) {
        return setSilent(silent);
    }

    public HttpRequest setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public <T> Disposable subscribe(ResultObserver<? extends CustomApiResult<T>, T> observer) {
        return execute(observer);
    }

    public <T> Disposable execute(ResultObserver<? extends CustomApiResult<T>, T> observer) {
        // onStart runs on the calling thread before the request is sent, and only when loading is
        // shown. onCompleted follows a success only, never an error.
        if (showLoading) observer.onStart();
        return Observable.fromCallable(() -> this.<T>call(observer))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A parsed answer that is not a success becomes an ApiException carrying the
                    // answer's own code and message.
                    if (result.isSuccess()) {
                        observer.onSuccess(result.getData());
                        observer.onCompleted();
                    } else {
                        ApiException e = new ApiException(new IOException(result.getMessage()), result.getCode());
                        e.setMessage(result.getMessage());
                        observer.onError(e);
                    }
                }, error -> observer.onError(toApiException(error)));
    }

    private <T> CustomApiResult<T> call(ResultObserver<? extends CustomApiResult<T>, T> observer) throws IOException {
        HttpUrl.Builder url = HttpUrl.get(HttpClient.apiUrl(path)).newBuilder();
        Request.Builder request = new Request.Builder();
        // Only GET or DELETE without a body put params in the query string. Every other case sends
        // JSON: the body if set, else the params map. For example, a POST with params a=1 sends
        // {"a":"1"}.
        if (body == null && ("GET".equals(method) || "DELETE".equals(method))) {
            for (Map.Entry<String, String> p : params.entrySet()) url.addQueryParameter(p.getKey(), p.getValue());
            request.method(method, null);
        } else {
            String json = body != null ? new Gson().toJson(body) : new Gson().toJson(params);
            request.method(method, RequestBody.create(json, JSON));
        }
        String token = TokenManager.INSTANCE.getToken();
        if (withToken && !TextUtils.isEmpty(token)) request.header("Authorization", "Bearer " + token);
        try (Response response = HttpClient.okHttpClient().newCall(request.url(url.build()).build()).execute()) {
            // Gson returns null for empty text, which is turned into a JsonParseException naming
            // the HTTP status. The try block closes the response either way.
            String text = response.body() == null ? "" : response.body().string();
            CustomApiResult<T> result = new Gson().fromJson(text, observer.resultType());
            if (result == null) throw new JsonParseException("empty answer, HTTP " + response.code());
            return result;
        }
    }

    private static ApiException toApiException(Throwable error) {
        // JsonParseException is checked first because it is unchecked and not an IOException. Any
        // other throwable gets the CANCELED code.
        int code = error instanceof JsonParseException ? NetworkErrorCodes.INSTANCE.getPARSE_ERROR()
                : error instanceof IOException ? NetworkErrorCodes.INSTANCE.getNETWORK_ERROR()
                : NetworkErrorCodes.INSTANCE.getCANCELED();
        ApiException e = new ApiException(error, code);
        e.setMessage(NetworkErrorCodes.INSTANCE.messageFor(code));
        return e;
    }
}
