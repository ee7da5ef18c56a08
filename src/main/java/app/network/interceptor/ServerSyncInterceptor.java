package app.network.interceptor;

import UUVVVUUu.VUUUUUvvVu_2;
import UUVVVUUu.VVvVUuUUv_2;
import UUVVVUUu.uuvuuvu_2;
import UUVVVUUu.vuvvVVUVUu_2;

import com.app.business.network.ServiceTimeManager;
import com.app.business.runtime_parameter.RuntimeParametersUtil;

import java.io.IOException;

/**
 * 时间和版本同步
 */
public class ServerSyncInterceptor implements uuvuuvu_2 {

    @Override
    public VVvVUuUUv_2 intercept(uuvuuvu_2.vVUuuuu_2 chain) throws IOException {
        VUUUUUvvVu_2 request = chain.request();
        VVvVUuUUv_2 response = chain.vVUuuuu(request);
        String url = request.VUuUvVU().toString();
        // Headers are only read when uUVV() is non-null.
        if (response.uUVV() != null) {
            vuvvVVUVUu_2 headers = response.uUVV().vuVUuVvuU();
            String current_time = headers.vVUuuuu("current-time");// 服务器时间
            // Server time is only taken from app_update responses.
            if (url.contains("api/v1/none_jwt/app_update")) {
                ServiceTimeManager.INSTANCE.updateServiceTime(current_time);
            }

            // 运行参数版本
            String version = headers.vVUuuuu("runtime-parameter-version");
            // This version check runs on every response, not just app_update.
            RuntimeParametersUtil.INSTANCE.checkAndUpdate(version);

        }
        return response;
    }
}
