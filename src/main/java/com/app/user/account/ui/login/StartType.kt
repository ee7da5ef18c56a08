/*
 * Names the screens a login flow can be sent to, as chosen by navTo.
 */
package com.app.user.account.ui.login

enum class StartType {
    Login,
    Main,
    PhoneLogin,
    Verification,
    PassWordLogin,
    ForgetPassWord, Register,
}
