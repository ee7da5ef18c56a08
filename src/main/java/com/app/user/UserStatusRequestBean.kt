/*
 * Request bean adding a mobile number, empty by default, to BaseRequestBean.
 */
package com.app.user

import com.app.business.BaseRequestBean

data class UserStatusRequestBean(var mobile: String = "") : BaseRequestBean()
