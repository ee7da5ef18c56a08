package http;

import android.content.Context;

import com.basic.network.RetrofitClient;

import httpapi.ApiRequest;
import httprequest.GetRequest;
import httprequest.PostRequest;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import request.HttpRequest;

/**
 * Requests by path under api/v1/ of the app's server, on the same OkHttp client as the Retrofit
 * interfaces (RetrofitClient): HttpClient.get("users/42").execute(observer) and so on.
 */
public final class HttpClient {
    private static Context context;

    private HttpClient() {
    }

    public static void init(Context context) {
        HttpClient.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static GetRequest get(String path) {
        return new GetRequest(path);
    }

    public static GetRequest newRequest(String path) {
        return get(path);
    }

    public static PostRequest post(String path) {
        return new PostRequest(path);
    }

    public static HttpRequest patch(String path) {
        return new HttpRequest("PATCH", path);
    }

    public static HttpRequest delete(String path) {
        return new HttpRequest("DELETE", path);
    }

    /** A Retrofit for Observable-returning interfaces, on this client (ApiClient). */
    public static ApiRequest.Builder newRequestBuilder() {
        return new ApiRequest.Builder(RetrofitClient.INSTANCE.getRetrofit().baseUrl().toString(), okHttpClient());
    }

    public static OkHttpClient okHttpClient() {
        return (OkHttpClient) RetrofitClient.INSTANCE.getRetrofit().callFactory();
    }

    /** The full address of a path, e.g. "users/42" -> http://server/api/v1/users/42 */
    public static String apiUrl(String path) {
        return RetrofitClient.INSTANCE.getRetrofit().baseUrl().resolve("api/v1/" + path).toString();
    }

    public static void cancel(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    public static void cancelSubscription(Disposable disposable) {
        cancel(disposable);
    }

    public static void dispose(Disposable disposable) {
        cancel(disposable);
    }
}
