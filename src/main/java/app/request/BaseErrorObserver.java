/*
 * Handles HTTP API errors in one place. Every ApiException is wrapped in a new one with the same
 * code and passed to the subclass's handleError. Codes -20, -21 and -22 mean the token has
 * expired. For these the wrapper also gets text from ErrorMessages, and if the top activity is
 * still live a re-login is posted to PageManager's handler. The re-login closes the room, clears
 * the session in the close callback, finishes all activities and opens the login screen.
 */
package app.request;

import android.app.Activity;

import kotlin.Unit;
import app.user.nav.UserModuleHolder;
import app.user.nav.UserNavHolder;

import com.app.business.app.APPModuleService;
import com.basic.NavManager;
import com.basic.PageManager;
import com.zhouyou.http.exception.ApiException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

import observer.ApiObserver;

/**
 * http请求错误处理
 */
public abstract class BaseErrorObserver<T> extends ApiObserver<T> {

    @Override //处理所有http默认异常重写此方法
    public void onApiError(ApiException apiException) {
        ApiException returnException;
        // ErrorMessages has text only for -20 and -21. A -22 therefore carries the generic default
        // message.
        if (-22 == apiException.getCode() || -20 == apiException.getCode() || -21 == apiException.getCode()) {//代表后台token过期
            returnException = new ApiException(apiException, apiException.getCode());
            returnException.setMessage(ErrorMessages.getErrorMessage(returnException.getCode()));
            Activity activity = PageManager.INSTANCE.getTopActivity();
            if (activity != null && !activity.isFinishing()) {
                //重新登录
                PageManager.INSTANCE.getHandler().post(this::showInActivity);
            }
        } else {
            returnException = new ApiException(apiException, apiException.getCode());
        }
        handleError(returnException);
    }

    public abstract void handleError(ApiException apiException);

    private void showInActivity() {
        //需要重新登录：关闭房间并清除用户信息，再跳转登录页
        closeRoomAndClearSession();
        // Each top activity handed to the callback navigates to login. The Continuation ignores
        // its result and uses Dispatchers.Default as its context.
        PageManager.INSTANCE.finishAllActivities(topActivity -> {
            NavManager.INSTANCE.navTo(topActivity, UserNavHolder.INSTANCE.getUserNavService().intentForLogin(topActivity), new Continuation<Unit>() {
                @Override
                public CoroutineContext getContext() {
                    return Dispatchers.getDefault();
                }

                @Override
                public void resumeWith(Object o) {

                }
            });
            return Unit.INSTANCE;
        });
    }

    public final void closeRoomAndClearSession() {

        //关闭房间后清除用户信息
        APPModuleService.Companion.getInstance().closeRoom(false, () -> clearSession());
    }

    /**
     * Returns Unit so it can serve as a Kotlin function-type callback.
     */
    public static Unit clearSession() {
        UserModuleHolder.INSTANCE.getUserModuleService().clearSession();
        return Unit.INSTANCE;
    }
}
