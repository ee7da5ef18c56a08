package net.fenroto;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.network.RequestConfig;

import java.io.IOException;
import java.util.Map;

public class HeaderInterceptor implements Interceptor {
    public final RequestConfig config;

    public HeaderInterceptor(RequestConfig config) {
        this.config = config;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        // Headers are looked up per url() of the incoming request. A null or empty map adds
        // nothing before the chain proceeds.
        Map<String, String> headers = config.headersFor(original.url());
        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                builder.header(key, headers.get(key)).build();
            }
        }
        return chain.proceed(builder.build());
    }
}
