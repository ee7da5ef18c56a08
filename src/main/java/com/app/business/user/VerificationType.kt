package com.app.business.user

/**
 *
 * 验证码界面类型
 * @property Login 登录
 * @property Forget 忘记密码
 */
enum class VerificationType {
    /**
     * Passed to intentForVerification to pick the verification page's flow.
     */
    Login,  // 登录
    Forget  // 忘记密码
}
