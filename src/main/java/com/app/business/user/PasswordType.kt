/*
 * Names the two password change flows, login and forgotten password.
 */
package com.app.business.user

/**
 * 密码修改类型(0登录1忘记密码)
 */
enum class PasswordType {
    PasswordLogin,
    ForgetPassword
}
