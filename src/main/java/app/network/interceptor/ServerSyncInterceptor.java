/*
 * OkHttp interceptor that lets each request proceed and then reads two headers from the network
 * response to update shared singletons. The server time comes from "current-time" and is applied
 * only on the app-update endpoint, while the runtime-parameter version is checked on every
 * response that came from the network. The response itself is returned unchanged.
 */
package app.network.interceptor;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.app.business.network.ServiceTimeManager;
import com.app.business.runtime_parameter.RuntimeParametersUtil;

import java.io.IOException;

/**
 * 时间和版本同步
 */
public class ServerSyncInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String url = request.url().toString();
        // Headers are only read when networkResponse() is non-null.
        if (response.networkResponse() != null) {
            Headers headers = response.networkResponse().headers();
            String current_time = headers.get("current-time");// 服务器时间
            // This is a substring match, so any URL containing this path also qualifies, and an
            // absent header passes null through.
            if (url.contains("api/v1/none_jwt/app_update")) {
                ServiceTimeManager.INSTANCE.updateServiceTime(current_time);
            }

            // 运行参数版本
            String version = headers.get("runtime-parameter-version");
            RuntimeParametersUtil.INSTANCE.checkAndUpdate(version);

        }
        return response;
    }
}
