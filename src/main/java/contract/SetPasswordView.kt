package contract

import app.base.MvpView

/**
 * The set-login-password screen as its presenter (SmsLoginPresenter) sees it: the code was sent,
 * the password was set, or a message to show.
 */
interface SetPasswordView : MvpView {
    fun onCodeSuccess()

    fun onSmsSuccess()

    fun showError(s: String?)

    fun showMessage(s: String?)
}
