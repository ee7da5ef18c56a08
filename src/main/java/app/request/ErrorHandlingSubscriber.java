/*
 * Logs the code of each API error, wraps the error in a new ApiException and passes it to the
 * subclass's handleError. For codes -20, -21 and -22, it also posts a reset to the PageManager
 * handler, but only while a top activity exists and is not finishing. The reset asks closeRoom to
 * close the room and clear the session in its callback, then finishes all activities with
 * launchPage as the callback, which opens the login intent.
 */
package app.request;

import android.app.Activity;

import com.app.business.app.APPModuleService;
import com.basic.NavManager;
import com.basic.PageManager;
import com.basic.util.KLog;
import com.zhouyou.http.exception.ApiException;

import kotlin.coroutines.CoroutineContext;

import base.ItemAdapter;

import app.callback2.FragmentProvider;

import app.list.result.UnitValue;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;


import app.user.nav.UserModuleHolder;
import app.user.nav.UserNavHolder;

public abstract class ErrorHandlingSubscriber<T> extends ItemAdapter<T> {
    @Override
    public void onError(ApiException e) {
        // The superclass handling runs first, before logging and before any reset is scheduled.
        super.onError(e);
        KLog.logError("Jordan", "返回的错误码 = " + e.getCode());
        ApiException apiException;
        // Codes -20, -21 and -22 also reset the session and navigate again from the current page
        if (-22 == e.getCode()
                || -20 == e.getCode()
                || -21 == e.getCode()) {
            // Both branches build the same wrapper; only the posted reset differs between them.
            apiException = new ApiException(e, e.getCode());

            Activity activity = PageManager.INSTANCE.getTopActivity();
            // With no top activity, or one that is finishing, the reset is skipped, but
            // handleError still runs below.
            if (null != activity && !activity.isFinishing()) {
                // Posting defers the reset until after onError returns, so handleError always runs
                // before it.
                PageManager.INSTANCE.getHandler().post(() -> retry());
            }
        } else {
            apiException = new ApiException(e, e.getCode());
        }
        handleError(apiException);
    }


    /**
     * Receives the wrapped exception for every error code, including the reset codes.
     */
    public abstract void handleError(ApiException throwable);

    public ErrorHandlingSubscriber(FragmentProvider provider) {
        super(provider);
    }

    private void retry() {
        closeRoomAndClearSession();
        // closeRoom is called before finishAllActivities, and the session clear happens inside
        // closeRoom's callback, not here.
        PageManager.INSTANCE.finishAllActivities(this::launchPage);
    }

    /**
     * The navigation result is ignored; Unit is returned to satisfy the callback's type.
     */
    private Unit launchPage(Activity activity) {
        NavManager.INSTANCE.navTo(activity,
                UserNavHolder.INSTANCE.getUserNavService().intentForLogin(activity), new Continuation<Unit>() {
                    @Override
                    public CoroutineContext getContext() {
                        // The navigation continuation reports Dispatchers.Default as its context.
                        return Dispatchers.getDefault();
                    }

                    @Override
                    public void resumeWith(Object o) {

                    }
                });
        return Unit.INSTANCE;
    }

    public final void closeRoomAndClearSession() {
        APPModuleService.Companion.getInstance().closeRoom(false, () -> clearSession());
    }

    /**
     * This is static so it can be passed as the closeRoom callback.
     */
    public static Unit clearSession() {
        UserModuleHolder.INSTANCE.getUserModuleService().clearSession();

        return Unit.INSTANCE;
    }
}
