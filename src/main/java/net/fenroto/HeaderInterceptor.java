package net.fenroto;

import UUVVVUUu.VUUUUUvvVu_2;
import UUVVVUUu.VVvVUuUUv_2;
import UUVVVUUu.uuvuuvu_2;

import app.network.RequestConfig;

import java.io.IOException;
import java.util.Map;

public class HeaderInterceptor implements uuvuuvu_2 {
    public final RequestConfig config;

    public HeaderInterceptor(RequestConfig config) {
        this.config = config;
    }

    @Override
    public VVvVUuUUv_2 intercept(uuvuuvu_2.vVUuuuu_2 chain) throws IOException {
        VUUUUUvvVu_2 original = chain.request();
        VUUUUUvvVu_2.vVUuuuu_2 builder = original.vVvvVVvvv();
        // Headers are looked up per VUuUvVU() of the incoming request. A null or empty map adds
        // nothing before the chain proceeds.
        Map<String, String> headers = config.headersFor(original.VUuUvVU());
        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                builder.vVUuuuu(key, headers.get(key)).vvVvvuv();
            }
        }
        return chain.vVUuuuu(builder.vvVvvuv());
    }
}
