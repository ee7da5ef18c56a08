/*
 * Exposes the user module service, calling getInstance on every read.
 */
package app.user.nav

import com.app.business.user.UserModuleService

object UserModuleHolder {

    val userModuleService
        get() = UserModuleService.getInstance()
}
