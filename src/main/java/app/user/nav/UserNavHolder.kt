/*
 * Exposes the user navigation service, calling getInstance on every read.
 */
package app.user.nav

import com.app.business.user.UserNavModuleService

object UserNavHolder {

    val userNavService
        get() = UserNavModuleService.getInstance()
}
