/*
 * Fetches the profile of the user identified by userId2 from the user repository.
 */
package com.app.user.account.ui.personal_info

import com.app.business.user.QueryUserResponseBean
import com.basic.network.NetworkResult

suspend fun UserPersonalInfoAVM.userRequest(): NetworkResult<QueryUserResponseBean> {
    return userRepository.getUserInfo(userId2)
}
