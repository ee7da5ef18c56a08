package com.app.user.dynamic.ui.list

import com.app.business.BaseResponseBean

/**
 * One page of moments.
 */
class GetDynamicListResponseBean : BaseResponseBean() {
    var array: List<DynamicBean>? = null
}
