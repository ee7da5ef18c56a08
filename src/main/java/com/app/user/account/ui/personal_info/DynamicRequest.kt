/*
 * Loads one page of posts through requestPaging, using the own list when viewing oneself and
 * otherwise the list of userId2.
 */
package com.app.user.account.ui.personal_info

import com.app.user.dynamic.ui.list.GetDynamicListResponseBean
import com.basic.network.NetworkResult

suspend fun UserPersonalInfoAVM.dynamicRequest(isRefresh: Boolean): NetworkResult<GetDynamicListResponseBean> {
    // The first lambda argument is ignored; only the page number is used.
    return requestPaging(isRefresh) { _, page ->
        if (isSelf) {
            userRepository.getMyDynamicList(pageSize, page)
        } else {
            userRepository.getUserDynamicList(userId2, pageSize, page)
        }
    }
}
