/*
 * Receives the outcome NavHelper.navigate picks for a NavBean, one method per branch.
 */
package app.nav

import com.app.nav.NavBean

interface NavCallback {
    fun onOpenUserHome(bean: NavBean, userId: String?) // 跳转他人主页
    fun onRedirectH5(bean: NavBean, redirectUrl: String?) // 跳转H5
    fun onOpenApp(bean: NavBean) // 打开APP
    fun onNoJump()

}
