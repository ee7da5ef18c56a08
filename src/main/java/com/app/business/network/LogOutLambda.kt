/*
 * A no-argument function object that clears the user session through UserModuleService when
 * invoked.
 */
package com.app.business.network

import com.app.business.user.UserModuleService

class LogOutLambda : () -> Unit {

    override fun invoke() {
        UserModuleService.getInstance().clearSession()
    }
}
