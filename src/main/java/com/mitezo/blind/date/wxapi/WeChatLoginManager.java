/*
 * Wraps one WeChat API handle for the app, registering the app with the SDK, sending authorization
 * and other requests, and routing results back. Callers start a request through login, sendRequest
 * or sendRequestWithListener, which store their listener in pendingCallback. An entry activity
 * then passes the returned intent to handleIntent, which gives the request or response first to
 * the bound WxResponseCallback and then to pendingCallback. Only one pending listener is held, so
 * a new request replaces any earlier unanswered one.
 */
package com.mitezo.blind.date.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.basic.util.APP;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;

import app.basic.toast.AppContextHolder;
import app.basic.toast.PackageChecker;
import app.basic.toast.ToastUtil;

import callback.WxApiCallback;

public class WeChatLoginManager {

    public Context context;
    public IWXAPI wxApi;
    /**
     * Listener for the request in flight; set when a request is sent and cleared once a result is
     * delivered to it.
     */
    public WxApiCallback pendingCallback;

    public static WeChatLoginManager instance;

    public interface WxResponseCallback {
        void onResponse(BaseReq baseReq, BaseResp baseResp);
    }

    /**
     * Activity-level hook, separate from pendingCallback; it receives the request in onReq or the
     * response in onResp, with the other argument null.
     */
    public WxResponseCallback responseCallback;

    public WeChatLoginManager(Context context) {
        this.context = context;
        initWxApi();
    }

    /**
     * 获取单例实例
     */
    public static WeChatLoginManager getInstance(Context activity) {
        if (instance == null) {
            synchronized (WeChatLoginManager.class) {
                if (instance == null) {
                    // Keeps the application context rather than the passed one, so the long-lived
                    // instance holds no activity.
                    instance = new WeChatLoginManager(activity.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 绑定响应回调
     */
    public WeChatLoginManager bindCallback(WxResponseCallback callback) {
        this.responseCallback = callback;
        return this;
    }

    /**
     * 解绑响应回调
     */
    public WeChatLoginManager unbindCallback(WxResponseCallback callback) {
        if (this.responseCallback == callback) {
            this.responseCallback = null;
        }
        return this;
    }

    public final void initWxApi() {
        if (wxApi == null) {
            // The constructor calls this, so wxApi is non-null once an instance exists.
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    public void login(WxApiCallback callback) {
        pendingCallback = callback;
        // Runs on a new thread; the failure callback is posted back to the main looper so the
        // listener runs on the main thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!PackageChecker.INSTANCE.isPackageInstalled(AppContextHolder.INSTANCE.getContext(), APP.WX.getPackageName())) {
                    ToastUtil.show("请先安装微信");
                }

                // 构建请求
                SendAuth.Req req = new SendAuth.Req();
                // The millisecond timestamp suffix gives each login its own transaction string.
                req.transaction = "WX_LOGIN_TRANSACTION" + System.currentTimeMillis();
                req.scope = "snsapi_userinfo";
                // The state is a random signed 64-bit value in decimal, so it may be negative.
                req.state = "" + new SecureRandom().nextLong();

                // 发送请求
                boolean sendResult = wxApi.sendReq(req);


                if (!sendResult) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // Failure code 1 marks a send that the SDK refused.
                                callback.onFailure(1, "调用微信Api失败");
                                pendingCallback = null;
                            }
                        }
                    });
                }
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }

    public void handleIntent(Intent intent) {
        // Each event goes to the activity hook first, then to pendingCallback, which is cleared so
        // that listener gets at most one result.
        wxApi.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                if (responseCallback != null) {
                    responseCallback.onResponse(baseReq, null);
                }
                if (pendingCallback != null) {
                    pendingCallback.onReq(baseReq);
                    pendingCallback = null; // 清除当前回调
                }
            }

            @Override
            public void onResp(BaseResp baseResp) {
                if (responseCallback != null) {
                    responseCallback.onResponse(null, baseResp);
                }
                if (pendingCallback != null) {
                    pendingCallback.onResp(baseResp);
                    pendingCallback = null; // 清除当前回调
                }
            }
        });
    }

    public void sendRequest(BaseReq req, WxApiCallback listener) {
        if (!PackageChecker.INSTANCE.isPackageInstalled(AppContextHolder.INSTANCE.getContext(), APP.WX.getPackageName())) {
            ToastUtil.show("请先安装微信");
        }
        // Unlike login, this runs on the caller's thread and reports a failed send synchronously.
        pendingCallback = listener; // 保存当前回调
        boolean sendResult = wxApi.sendReq(req); // 发送请求

        // 如果发送请求失败，回调失败结果
        if (!sendResult) {
            if (listener != null) {
                listener.onFailure(1, "调用微信Api失败");
            }
            pendingCallback = null; // 清除回调
        }
    }

    /**
     * Same as sendRequest, except that a failed send only drops the listener without calling
     * onFailure.
     */
    public void sendRequestWithListener(BaseReq req, WxApiCallback listener) {
        if (!PackageChecker.INSTANCE.isPackageInstalled(AppContextHolder.INSTANCE.getContext(), APP.WX.getPackageName())) {
            ToastUtil.show("请先安装微信");
        }
        pendingCallback = listener; // 保存当前回调
        boolean sendResult = wxApi.sendReq(req); // 发送请求

        // 如果发送请求失败，清除回调
        if (!sendResult) {
            pendingCallback = null; // 清除回调
        }
    }
}
