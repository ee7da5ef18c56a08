/*
 * Unpacks the bean's mobile, code and sign, in that order, as separate checkSmsCode arguments.
 */
package com.app.user

import com.app.user.beans.CheckSMSCodeRequestBean

suspend fun checkSmsCodeRequest(requestBean: CheckSMSCodeRequestBean) = UserApi.instance.checkSmsCode(
        requestBean.mobile,
        requestBean.code,
        requestBean.sign
)
