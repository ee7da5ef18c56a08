package com.app.user.account.ui.login.one_key

/**
 * What the one-key login service hands over on success: {"token": ...}, the carrier token that
 * the backend exchanges for a login.
 */
class QuickLoginTokenBean {
    var token: String = ""
}
