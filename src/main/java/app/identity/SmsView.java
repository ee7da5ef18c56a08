/*
 * Callbacks for a password update and for an SMS code request, each success or failure.
 */
package app.identity;

import app.base.MvpView;

public interface SmsView extends MvpView {
    void onSmsSuccess();

    void onSmsFailed(int code, String msg);

    void onCodeSuccess();

    void onCodeFailed(int code, String msg);
}
