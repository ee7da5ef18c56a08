/*
 * OkHttp interceptor that adds uuid and bearer-token headers, proceeds, and after a
 * SocketException tries once more with rebuilt headers. For requests other than the refresh
 * endpoint it reads a copy of the JSON body. If the token is expired locally, the code is -22, or
 * the code is -21 while a refresh token exists, it refreshes through TokenManager when it can,
 * closes the first response and resends with the current token.
 */
package app.network.interceptor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.text.TextUtils;

import com.basic.network.NetworkResult;
import com.basic.util.KLog;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.value.SdkModuleHolder;
import token.TokenManager;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 根据情况 刷新token
 * 接口返回-22，或返回-21且有refresh_token
 */
public class TokenAuthInterceptor implements Interceptor {
    //网络异常时只重试一次
    public Boolean retried = false;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The refresh endpoint is detected by URL substring; such calls get no token header and
        // skip the body check below.
        boolean isRefresh = chain.request().url().toString().contains("auth/refresh");
        Response proceed = null;
        //重新获取请求
        Request originalRequest = attachAuthHeaders(isRefresh, chain.request());
        boolean retried = false;
        //保护代码
        try {
            proceed = chain.proceed(originalRequest);
        } catch (SocketException e) {
            e.printStackTrace();
            // The flag is local to this call, so each request is retried at most once.
            if (!retried) {
                // The headers are rebuilt from chain.request() so they pick up the current token;
                // a second SocketException propagates out of intercept.
                proceed = chain.proceed(attachAuthHeaders(isRefresh, chain.request()));
            }
            retried = true;
        }
        if (proceed == null) {
            //重试失败，不再尝试
            throw new IOException("响应异常");
        }

        if (!isRefresh) {
            //refresh接口不需要额外过程

            ResponseBody responseBody = proceed.body();
            if (responseBody != null) {
                BufferedSource source = responseBody.source();
                // Buffers the whole body so it can be read here while the caller still receives
                // the full, unconsumed body.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                Charset UTF8 = StandardCharsets.UTF_8;
                MediaType contentType = responseBody.contentType();
                Charset charset = UTF8;
                if (contentType != null) {
                    // 检查contentType是否为null
                    charset = contentType.charset(StandardCharsets.UTF_8);
                    // 如果charset为null，则使用默认的UTF8
                }
                // Reads a clone so the source's buffer stays intact for whoever reads the response
                // next.
                String result = buffer.clone().readString(charset);

                // Any failure while checking the body, such as a non-JSON body or a null result from
                // an empty body, falls through and the first response is returned.
                boolean resending = false;
                try {
                    NetworkResult response = new Gson().fromJson(result, NetworkResult.class);
                    // 检查是否token过期、失效、不合法
                    //-22 后台返回失效，-21 后台返回不合法
                    boolean flagExpired = (-22 == response.getCode());
                    boolean flagIllegal = (-21 == response.getCode());
                    boolean refreshToken = TokenManager.INSTANCE.hasRefreshToken();

                    KLog.logDebug("[http]", "---------token" + (flagExpired ? "失效" : (flagIllegal ? "非法" : "正常")));
                    //isTokenExpired 本地判断过期
                    if (TokenManager.INSTANCE.isTokenExpired() || flagExpired || (flagIllegal && refreshToken)) {
                        resending = true;
                        if (refreshToken) {
                            KLog.logDebug("[http]", "---------token 去刷新");
                            // This runs before getToken below, so the resend carries whatever
                            // token the refresh stored.
                            TokenManager.INSTANCE.refreshToken();
                        }
                        // The request is built from the chain's request rather than
                        // originalRequest, so no uuid header is added on the resend.
                        Request.Builder requestBuilder = chain.request().newBuilder();
                        KLog.logDebug("[http]", "---------token 获取");
                        String token = TokenManager.INSTANCE.getToken();
                        //避免null值传递
                        if (!TextUtils.isEmpty(token)) {
                            requestBuilder.header("Authorization", "Bearer " + token); // 添加访问令牌的Header
                        }
                        Request request = requestBuilder.build();
                        proceed.close();
                        // The resent response is returned without checking its body, so each call
                        // resends at most once.
                        return chain.proceed(request); // 重新发起请求
                    }
                } catch (Exception e) {
                    // Only errors raised after deciding to resend, such as from the refresh or the
                    // second call, are rethrown as IOException.
                    if (resending) {
                        if (e instanceof IOException) {
                            throw (IOException) e;
                        }
                        throw new IOException(e);
                    }
                }
            }
        }
        return proceed; // 正常返回响应
    }

    public final Request attachAuthHeaders(boolean isRefresh, Request request) {
        Request.Builder builder = request.newBuilder();
        // The app_review endpoint, matched by URL substring, is the only one that gets no uuid
        // header.
        if (!request.url().toString().contains("api/v1/none_jwt/app_review")) {
            // review信息不添加uuid
            String uuid = SdkModuleHolder.INSTANCE.getSdkModuleService().getNiuDataId();
            if (uuid != null && !TextUtils.isEmpty(uuid)) {
                builder.header("uuid", uuid);
            }
        }
        if (!isRefresh) {
            //refresh接口不需要额外过程

            //设置一次请求的Token（可能是刷新前的，也可能是刷新后的）
            final String token = TokenManager.INSTANCE.getToken();
            //避免null值传递
            if (!TextUtils.isEmpty(token)) {
                // header() replaces any existing Authorization value instead of adding a second
                // one.
                builder.header("Authorization", "Bearer " + token); // 添加访问令牌的Header
            }
        }
        return builder.build();
    }
}
