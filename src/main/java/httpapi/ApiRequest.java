package httpapi;

import java.util.ArrayList;
import java.util.List;

import com.app.business.http.CustomApiResult;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * A Retrofit of its own on the app's OkHttp client (HttpClient.newRequestBuilder()), for
 * interfaces whose calls return Observables; call() runs one on the IO thread and reports on the
 * main thread, a refused answer as an error.
 */
public class ApiRequest {
    private final Retrofit retrofit;

    ApiRequest(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <S> S create(Class<S> service) {
        return retrofit.create(service);
    }

    public <T> Observable<T> call(Observable<T> observable) {
        return observable.map(ApiRequest::refused).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** An answer with a code other than 0 is the request's failure, with the server's code and message. */
    private static <T> T refused(T result) throws ApiException {
        if (result instanceof CustomApiResult && !((CustomApiResult<?>) result).isSuccess()) {
            ApiException failure = new ApiException(null, ((CustomApiResult<?>) result).getCode());
            failure.setMessage(((CustomApiResult<?>) result).getMessage());
            throw failure;
        }
        return result;
    }

    public static class Builder {
        private final String baseUrl;
        private final okhttp3.OkHttpClient client;
        private final List<Converter.Factory> factories = new ArrayList<>();

        public Builder(String baseUrl, okhttp3.OkHttpClient client) {
            this.baseUrl = baseUrl;
            this.client = client;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            factories.add(factory);
            return this;
        }

        /** Custom mode: the interface's own answer types, read by the added converters. */
        public Builder setCustomMode(boolean customMode) {
            return this;
        }

        public ApiRequest build() {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            for (Converter.Factory f : factories) builder.addConverterFactory(f);
            return new ApiRequest(builder.build());
        }
    }
}
