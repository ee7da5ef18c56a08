package com.app.user.dynamic

import com.app.business.BaseRequestBean

/**
 * A like: the moment liked and the user who likes it.
 */
class CreateDynamicLikesRequestBean : BaseRequestBean() {
    var moment: String? = null
    var owner: String? = null
}
