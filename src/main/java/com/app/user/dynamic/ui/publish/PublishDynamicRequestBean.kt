package com.app.user.dynamic.ui.publish

import com.app.business.BaseRequestBean

/**
 * The body of POST api/v1/moments: the text, the uploaded images and the owner (the current user).
 */
class PublishDynamicRequestBean : BaseRequestBean() {
    var content: String? = null
    var images: List<PublishDynamicImageAdapterBean>? = null
    var owner: String? = null
}
