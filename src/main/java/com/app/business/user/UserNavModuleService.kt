/*
 * Declares the user module's navigation contract: each intentFor method takes a Context plus the
 * arguments for one screen and returns an Intent for the caller to start. The annotation names the
 * implementing class, and the companion looks it up once and hands it out through getInstance.
 */
package com.app.business.user

import android.content.Context
import android.content.Intent
import app.module.ModuleAnnotation
import com.basic.ModuleService

/**
 * 用户模块导航service接口类
 */
@ModuleAnnotation(moduleClassName = "com.app.user.UserNavModuleServiceImpl")
interface UserNavModuleService : ModuleService {
    fun intentForLogin(context: Context): Intent

    /**
     * smsCode defaults to null so callers without a code can leave it out; type is a PasswordType,
     * a different type from the VerificationType taken by intentForVerification.
     */
    fun intentForPasswordLogin(
        context: Context,
        phoneNum: String,
        type: PasswordType,
        smsCode: String? = null
    ): Intent

    fun intentForEditProfile(context: Context): Intent

    fun intentForBindPhone(context: Context): Intent

    fun intentForUserProfile(context: Context): Intent

    /** 跳转消息主页 */
    fun intentForMessages(context: Context): Intent

    fun intentForAddress(context: Context): Intent
    fun intentForOrders(context: Context): Intent
    fun intentForCoupons(context: Context): Intent

    /**
     * Unlike every intentFor method it returns Unit, so the caller gets no Intent back to add
     * extras to or start in its own way.
     */
    fun navigateForResult(context: Context, selectedLabelIds: Int, currentSelectedLabelIds: Int)

    /** 跳转用户主页 */
    fun intentForUserHome(context: Context, userId: String): Intent

    fun intentForPostDetail(context: Context, postsId: String): Intent

    /**
     * 跳转验证码输入页面
     * @param context 上下文
     * @param phoneNum 手机号
     * @param type 类型，用于判断登录 或者忘记密码
     * @return Intent 跳转Intent
     */
    fun intentForVerification(
        context: Context,
        phoneNum: String,
        type: VerificationType
    ): Intent

    fun intentForAccountSecurity(context: Context): Intent

    fun intentForSettings(context: Context): Intent

    fun intentForWebView(context: Context, title: String): Intent

    /**
     * 跳转充值页面
     *
     * @param context 上下文
     * @param rechargeSource 充值来源.
     * @return 跳转Intent
     */
    fun intentForRecharge(context: Context, rechargeSource: Int): Intent

    fun intentForForgetPassword(context: Context): Intent
    fun intentForRegister(context: Context): Intent

    companion object {
        /**
         * Resolved on the first getInstance call and reused after that, the same lazy lookup
         * UserModuleService uses.
         */
        private val lazyInstance = lazy {
            ModuleService.getInstanceByAnnotation(
                UserNavModuleService::class
            )
        }

        fun getInstance() = lazyInstance.value
    }
}
