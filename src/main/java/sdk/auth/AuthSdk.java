/*
 * Lazily created singleton that forwards authorization calls to AuthManager's singleton and keeps
 * no state of its own beyond its instance. Most methods pass their arguments through unchanged.
 * prefetchNumber and login fix the leading argument to 0, and prefetchNumber passes the
 * application context in place of the caller's. setDebug writes the same flag to SdkConfig and to
 * three helper libraries.
 */
package sdk.auth;

import authcore.AuthManager;

import app.callback.IntIntStringListener;
import app.callback.IntStringHandler;
import app.callback.IntStringListener;
import app.callback.IntStringObserver;
import app.callback.IntStringSink;

import com.basic.util.KLog;
import uiconfig.ActivityBlindDateFinishBinding;

import android.content.Context;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.module.manager.SDKManager;
import com.unikuwei.mianmi.account.shield.UniAccountHelper;

/**
 * 类描述：代理 授权页 调用类
 */

public class AuthSdk {
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    public static volatile AuthSdk instance;

    public static AuthSdk getInstance() {
        // The outer check avoids the lock once the instance exists. The inner check, made under
        // the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AuthSdk.class) {
                if (instance == null) {
                    instance = new AuthSdk();
                }
            }
        }
        return instance;
    }

    public void setAuthEnabled(boolean enabled) {
        AuthManager.getInstance().setEnabled(enabled);
    }

    public void prefetchNumber(Context context, String token, IntStringHandler handler) {
        // Any reference kept downstream is then to the application, not to a short-lived context
        // such as an Activity.
        AuthManager.getInstance().prefetch(0, context.getApplicationContext(), token, handler);
    }

    public void login(IntStringListener listener) {
        AuthManager.getInstance().login(0, listener);
    }

    public void requestAuth(boolean useModule, IntStringObserver listener, IntStringSink entry) {
        AuthManager.getInstance().requestAuth(useModule, listener, entry);
    }

    public void dismissAuthPage() {
        AuthManager.getInstance().dismiss();
    }

    public void setDebug(boolean debug) {
        // The static flag is set first, and the three helper calls follow with the same value.
        SdkConfig.debug = debug;
        SDKManager.setDebug(debug);
        UniAccountHelper.getInstance().setLogEnable(debug);
        AuthnHelper.setDebugMode(debug);
    }

    public void setUiListener(IntIntStringListener listener) {
        AuthManager.getInstance().setUiListener(listener);
    }

    public void setAuthThemeConfig(ActivityBlindDateFinishBinding portraitConfig, ActivityBlindDateFinishBinding landscapeConfig) {
        // portraitConfig must be non-null, because toString() is called on it for the log before
        // delegation. The third theme argument is passed as null.
        KLog.logInfo("UIShanYanTask", "setAuthThemeConfig shanPortraitYanUIConfig " + portraitConfig.toString());
        AuthManager.getInstance().setThemeConfig(portraitConfig, landscapeConfig, null);
    }

    public void setSdkEnabled(boolean enabled) {
        AuthManager.getInstance().setSdkEnabled(enabled);
    }
}
